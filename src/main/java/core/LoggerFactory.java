package core;

import database.Database;
import inject.Provider2;

/** Provides a new logger on every get(). */
public final class LoggerFactory {

    public static Provider2<Logger> create(Provider2<ValueSupplier> values, Provider2<Database> database) {
        return () -> new Logger(values.get(), database.get());
    }
}
