package database;

/** The database that RootProvider makes; app.di2.AppComponentImpl asks for a new one each time. */
public final class Database {
}
