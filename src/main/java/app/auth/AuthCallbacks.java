package app.auth;

/**
 * Combines {@link AuthStateListener} and {@link IdTokenListener}.
 */
public interface AuthCallbacks extends AuthStateListener, IdTokenListener {
}
