/*
 * Caches one boolean SharedPreferences entry. The first read loads it from the client key's
 * preferences, later reads return the cached field, and writes update both storage and the cache.
 */
package app.measurement;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import app.connection.Preconditions;

public final class CachedBooleanPreference {
    public boolean loaded;
    public boolean value;
    public final ClientKey clientKey;
    public final String key;
    public final boolean defaultValue;

    public CachedBooleanPreference(ClientKey clientKey, String key, boolean defaultValue) {
        this.clientKey = clientKey;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    public final boolean getValue() {
        // Loaded is set and the stored value is read only once, so changes made to the same
        // preference elsewhere after that first read are not seen here.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.clientKey.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    @WorkerThread
    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = this.clientKey.getPreferences().edit();
        edit.putBoolean(this.key, z);
        // apply writes to disk asynchronously, but the cached value below changes at once, so
        // reads see the new value right away.
        edit.apply();
        this.value = z;
    }
}
