package core;

import android.app.Application;
import database.Database;

/** The session of the application, with its logger values and database. */
public final class Session {
    public final ValueSupplier logger;
    public final Application application;
    public final Database database;

    public Session(ValueSupplier logger, Application application, Database database) {
        this.logger = logger;
        this.application = application;
        this.database = database;
    }
}
