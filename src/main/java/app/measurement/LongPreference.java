/*
 * Caches one long entry of the SharedPreferences held by a ClientKey under a fixed key, reading
 * storage once and writing through on every set.
 */
package app.measurement;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import app.connection.Preconditions;

public final class LongPreference {
    public boolean loaded;
    public long cachedValue;
    public final ClientKey prefsHolder;
    public final String key;
    public final long defaultValue;

    public LongPreference(ClientKey clientKey, String key, long defaultValue) {
        this.prefsHolder = clientKey;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    public final long getValue() {
        // Only the first call reads storage; later calls return the cached value without touching
        // preferences.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.prefsHolder.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    @WorkerThread
    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.prefsHolder.getPreferences().edit();
        edit.putLong(this.key, value);
        // apply() writes to disk asynchronously, but the in-memory preferences and the cache both
        // hold the new value at once.
        edit.apply();
        this.cachedValue = value;
    }
}
