package display;

import inject.Provider2;

/** Provides a new cache on every get(). */
public final class CacheFactory {

    public static Provider2<Cache> create() {
        return Cache::new;
    }
}
