package core;

import credentials.Credentials;
import inject.Provider2;

/** Provides a new cache of the three credentials on every get(). */
public final class CacheFactory {

    public static Provider2<Cache> create(Provider2<Credentials> userInfo, Provider2<Credentials> auth, Provider2<Credentials> credentials) {
        return () -> new Cache(userInfo.get(), auth.get(), credentials.get());
    }
}
