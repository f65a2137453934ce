package app.auth.credential;

/**
 * The provider details a ProviderInfoBase credential carries.
 */
public final class ProviderInfo {
}
