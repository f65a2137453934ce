package modules;

import core.Config;
import inject.Provider2;

/** Provides the configuration that the storage configuration hands in. */
public final class ConfigFactory {

    public static Provider2<Config> create(StorageConfig module) {
        return module::config;
    }
}
