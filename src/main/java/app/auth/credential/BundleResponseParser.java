package app.auth.credential;

/**
 * Base of credentials that come back from an OAuth provider's sign-in.
 */
public abstract class BundleResponseParser extends AuthCredential {
}
