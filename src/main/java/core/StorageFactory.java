package core;

import inject.Provider2;

/** Provides a new storage on every get(). */
public final class StorageFactory {

    public static Provider2<Storage> create(Provider2<ValueSupplier> values) {
        return () -> new Storage(values.get());
    }
}
