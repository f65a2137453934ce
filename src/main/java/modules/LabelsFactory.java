package modules;

import inject.Provider2;
import provider.LazyProvider;

/** Provides the labels that the storage configuration hands in. */
public final class LabelsFactory {

    public static Provider2<LazyProvider<String>> create(StorageConfig module) {
        return module::labels;
    }
}
