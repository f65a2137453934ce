/*
 * Holds one process-wide database opened on the application context. getInstance builds it on the
 * first call with a hand-made DatabaseConfiguration. Room's init then calls createOpenHelper and
 * createInvalidationTracker, and the delegate creates both tables from one column list when the
 * file is first created. getDao lazily makes a single DAO bound to this database.
 */
package com.solveno.dvex.clientes.db;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.channel.db.ChannelMovieDaoImpl;
import app.channel.db.MediaDao;

/**
 * The local channel and movie database. Room's annotation processor is not run for this project,
 * so this class does what Room's generated implementation would: it creates the schema of both
 * entities and hands out the app's own DAO implementation, ChannelMovieDaoImpl.
 */
@Database(entities = {ChannelData.class, MovieData.class}, version = 1, exportSchema = false)
public class AppDatabase extends RoomDatabase {

    // Both tables share this column list, so a change here alters channels and movies alike. Every
    // column except uid, last_source and is_favorite may hold null.
    private static final String COLUMNS = "(`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT,"
            + " `logo` TEXT, `positionMs` INTEGER, `category` TEXT, `uri` TEXT, `drm_license_url` TEXT,"
            + " `drm_headers` TEXT, `drm_scheme` TEXT, `temporada` TEXT, `last_source` INTEGER NOT NULL,"
            + " `is_favorite` INTEGER NOT NULL)";

    private static AppDatabase instance;
    private volatile MediaDao dao;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the singleton from holding on to an activity.
            Context appContext = context.getApplicationContext();
            AppDatabase database = new AppDatabase();
            // In order, the arguments give main-thread queries allowed (true), TRUNCATE journal
            // mode, the I/O executor for queries, and requireMigration false. With
            // requireMigration false, a version change that has no migration drops and recreates
            // the tables.
            database.init(new DatabaseConfiguration(appContext, "dvex_media.db", new FrameworkSQLiteOpenHelperFactory(),
                    new MigrationContainer(), null, true, JournalMode.TRUNCATE,
                    ArchTaskExecutor.getIOThreadExecutor(), false, null));
            instance = database;
        }
        return instance;
    }

    public synchronized MediaDao getDao() {
        if (dao == null) {
            dao = new ChannelMovieDaoImpl(this);
        }
        return dao;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the version the open helper compares with the file's
        // stored version. The @Database annotation's version is not read on this path.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `channels` " + COLUMNS);
                db.execSQL("CREATE TABLE IF NOT EXISTS `movies` " + COLUMNS);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `channels`");
                db.execSQL("DROP TABLE IF EXISTS `movies`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database in the base class's field and sets up the
                // invalidation tracker on it. The tracker watches only the two tables named in
                // createInvalidationTracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The same string serves as identity hash and legacy hash. RoomOpenHelper writes it into
        // the file on creation and throws on open when the stored hash differs, so changing it
        // without raising the version makes existing files fail to open.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "channels+movies/12", "channels+movies/12"))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "channels", "movies");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes run in one transaction, so the tables are emptied together or, if either
        // delete fails, not at all.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `channels`");
            db.execSQL("DELETE FROM `movies`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
