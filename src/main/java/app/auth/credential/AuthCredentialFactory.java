/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.auth.credential;

public abstract class AuthCredentialFactory {}
