package modules;

import core.Config;

import provider.LazyProvider;

/** What the builder of app.di2.AppComponentImpl must be given: the labels and the configuration. */
public interface StorageConfig {
    LazyProvider<String> labels();

    Config config();
}
