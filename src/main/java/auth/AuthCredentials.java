package auth;

/**
 * The signed-in user's credentials as other services ask for them.
 */
public interface AuthCredentials {
}
