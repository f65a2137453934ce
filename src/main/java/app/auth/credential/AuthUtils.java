package app.auth.credential;

/** Placeholder argument type for the {@link IdpResponse.IdpResponseBuilder} constructor. */
public final class AuthUtils {}
