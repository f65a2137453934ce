package modules;

import credentials.Credentials;
import inject.Provider2;

/** Provides the user info credentials made by the module. */
public final class UserInfoCreator {

    public static Provider2<Credentials> create(AuthCredentialCreator module) {
        return module::credentials;
    }
}
