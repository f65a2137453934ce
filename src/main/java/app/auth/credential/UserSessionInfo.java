package app.auth.credential;

/**
 * What FirebaseUser.getMetadata() gives: a view on the user's sign-in data.
 */
public interface UserSessionInfo {
}
