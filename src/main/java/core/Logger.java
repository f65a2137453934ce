package core;

import database.Database;

/** The logger, writing the supplied values to the database. */
public final class Logger {
    public final ValueSupplier values;
    public final Database database;

    public Logger(ValueSupplier values, Database database) {
        this.values = values;
        this.database = database;
    }
}
