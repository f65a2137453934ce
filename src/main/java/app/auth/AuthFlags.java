/*
 * Carries two mutable flags, new-user and anonymous, both initially false.
 */
package app.auth;

import app.auth.credential.AuthCredentialFactory;

public final class AuthFlags extends AuthCredentialFactory {
    public boolean newUser = false;
    public boolean anonymous = false;
}
