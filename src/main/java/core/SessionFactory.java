/*
 * Builds a new Session on each get(), asking the logger, application and database providers in
 * that order each time.
 */
package core;

import android.app.Application;
import database.Database;
import inject.Provider2;

/** Provides a new session on every get(). */
public final class SessionFactory {

    public static Provider2<Session> create(Provider2<ValueSupplier> logger, Provider2<Application> application, Provider2<Database> database) {
        return () -> new Session(logger.get(), application.get(), database.get());
    }
}
