package app.auth;

/**
 * Told when a sign-in yields a token and its user.
 */
public interface AuthStateListener extends SuccessCallback {
}
