/*
 * Caches one string preference. getValue reads it from the client's preferences on the first call,
 * giving null when the key is missing, and returns the cached copy after that. setValue writes the
 * new value through with apply and updates the cache.
 */
package app.measurement;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

/** A string kept in the measurement preferences, read once and then cached. */
public final class StringPreference {
    private final ClientKey clientKey;
    private final String key;
    boolean loaded;
    private String value;

    public StringPreference(ClientKey clientKey, String key) {
        this.clientKey = clientKey;
        this.key = key;
    }

    @WorkerThread
    public final String getValue() {
        if (!loaded) {
            // loaded is set even when the read gives null, so a missing key is not looked up
            // again.
            loaded = true;
            value = clientKey.getPreferences().getString(key, null);
        }
        return value;
    }

    @WorkerThread
    public final void setValue(String newValue) {
        SharedPreferences.Editor edit = clientKey.getPreferences().edit();
        edit.putString(key, newValue);
        edit.apply();
        // The cache changes at once, even though apply writes to disk in the background.
        value = newValue;
    }
}
