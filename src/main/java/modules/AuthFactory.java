package modules;

import credentials.Credentials;
import inject.Provider2;

/** Provides the auth credentials made by the module. */
public final class AuthFactory {

    public static Provider2<Credentials> create(AuthCredentialCreator module) {
        return module::credentials;
    }
}
