/*
 * Keeps events, user properties and conditional properties on the device as marshalled parcels in
 * one SQLite table, tagged by type. The store methods append rows, and loadBatch reads the oldest
 * rows by rowid, rebuilds each parcel and deletes what it read. The database opens lazily on first
 * use.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.parcel.AbstractSafeParcelable;

/**
 * Events, user properties and conditional properties kept on the device until the service takes
 * them, oldest first.
 */
public final class LocalDatabase extends InitializableComponent2 {
    /**
     * Changing the name starts a new, empty database file.
     */
    static final String DATABASE_NAME = "google_app_measurement_local.db";
    private static final int TYPE_EVENT = 0;
    private static final int TYPE_USER_PROPERTY = 1;
    /**
     * The type codes are stored in each row; loadBatch maps them back to creators, so an existing
     * code must not change.
     */
    private static final int TYPE_CONDITIONAL_PROPERTY = 2;

    private SQLiteOpenHelper helper;

    public LocalDatabase(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    private synchronized SQLiteDatabase database() {
        if (helper == null) {
            // Version 1 with an empty onUpgrade, so there are no schema migrations.
            helper = new SQLiteOpenHelper(app.getContext(), DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS messages (type INTEGER NOT NULL, entry BLOB NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // Synchronized, so concurrent callers create only one helper.
        return helper.getWritableDatabase();
    }

    private boolean store(int type, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            // The row holds the marshalled parcel bytes; loadBatch unmarshalls them with the
            // matching CREATOR.
            value.writeToParcel(parcel, 0);
            ContentValues row = new ContentValues();
            row.put("type", type);
            row.put("entry", parcel.marshall());
            // insert returns -1 on failure, which becomes false.
            return database().insert("messages", null, row) != -1;
        } catch (SQLiteException e) {
            app.getLogger().getErrorLogger().log("Error writing entry to local database", e);
            return false;
        } finally {
            // The parcel is returned to the pool on every path, including failures.
            parcel.recycle();
        }
    }

    public final boolean canSendEvent(EventParcel event) {
        return store(TYPE_EVENT, event);
    }

    public final boolean canStoreUserProperty(UserAttributeParcel property) {
        return store(TYPE_USER_PROPERTY, property);
    }

    public final boolean canSetConditionalProperty(ConditionalUserPropertyParcel property) {
        return store(TYPE_CONDITIONAL_PROPERTY, property);
    }

    /** Opens the database, so a fetch after it finds the stored entries ready. */
    public final void prepareFetch() {
        try {
            database();
        } catch (SQLiteException e) {
            app.getLogger().getErrorLogger().log("Error opening local database", e);
        }
    }

    /** Takes up to limit of the oldest entries out of the database. */
    public final List<AbstractSafeParcelable> loadBatch(int limit) {
        List<AbstractSafeParcelable> entries = new ArrayList<>();
        try {
            SQLiteDatabase db = database();
            long lastRow = -1;
            // Oldest first by rowid, at most limit rows.
            try (Cursor cursor = db.query("messages", new String[] {"rowid", "type", "entry"}, null, null, null, null, "rowid ASC", String.valueOf(limit))) {
                while (cursor.moveToNext()) {
                    // Tracks the highest rowid read, whether or not its entry loads.
                    lastRow = cursor.getLong(0);
                    byte[] bytes = cursor.getBlob(2);
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.unmarshall(bytes, 0, bytes.length);
                        // Rewinds after unmarshall, so createFromParcel reads from the start.
                        parcel.setDataPosition(0);
                        switch (cursor.getInt(1)) {
                            case TYPE_EVENT:
                                entries.add(EventParcel.CREATOR.createFromParcel(parcel));
                                break;
                            case TYPE_USER_PROPERTY:
                                entries.add((AbstractSafeParcelable) UserAttributeParcel.CREATOR.createFromParcel(parcel));
                                break;
                            case TYPE_CONDITIONAL_PROPERTY:
                                entries.add((AbstractSafeParcelable) ConditionalUserPropertyParcel.CREATOR.createFromParcel(parcel));
                                break;
                            default:
                                app.getLogger().getErrorLogger().log("Unknown record type in local database");
                        }
                    } catch (RuntimeException e) {
                        app.getLogger().getErrorLogger().log("Failed to load entry from local database", e);
                    } finally {
                        parcel.recycle();
                    }
                }
            }
            if (lastRow != -1) {
                // Deletes every row up to the last one read, including rows that failed to load or
                // had an unknown type; with rows 4, 5 and 9 read, all rows with rowid at most 9
                // go.
                db.delete("messages", "rowid <= ?", new String[] {String.valueOf(lastRow)});
            }
        } catch (RuntimeException e) {
            // Any failure while reading returns the entries loaded so far; if it happens before
            // the delete, no rows are removed.
            app.getLogger().getErrorLogger().log("Error reading entries from local database", e);
        }
        return entries;
    }

    public final void resetData() {
        try {
            // Removes every row of every type.
            database().delete("messages", null, null);
        } catch (SQLiteException e) {
            app.getLogger().getErrorLogger().log("Error resetting local analytics data", e);
        }
    }
}
