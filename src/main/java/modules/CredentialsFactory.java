package modules;

import credentials.Credentials;
import inject.Provider2;

/** Provides the credentials credentials made by the module. */
public final class CredentialsFactory {

    public static Provider2<Credentials> create(AuthCredentialCreator module) {
        return module::credentials;
    }
}
