package modules;

import inject.Provider2;

/** Provides a token made by the module. */
public final class TokenModule {

    public static Provider2<String> create(OneWayRequest module) {
        return module::token;
    }
}
