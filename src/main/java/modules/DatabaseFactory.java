package modules;

import database.Database;

import inject.Provider2;

/** Provides the module's database, asked again on every get(). */
public final class DatabaseFactory {

    public static Provider2<Database> create(RootProvider module) {
        return () -> provideDatabase(module);
    }

    public static Database provideDatabase(RootProvider module) {
        return module.database();
    }
}
