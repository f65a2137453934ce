/*
 * Owns the measurement SharedPreferences file, which is loaded on first access, and the typed
 * preference fields backed by it. hasValueChanged tracks the stored app id. reset clears
 * everything else in the file and clears the loaded flag of each preference field.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.WorkerThread;

/** The measurement preferences kept on the device. */
public final class ClientKey extends InitializableComponent2 {
    /** The client id pair meaning "no id". */
    public static final Pair NONE = new Pair("", 0L);

    /** Supplies the client id pair sent with service requests. */
    public interface ClientIdSource {
        Pair getClientIds();
    }

    public ClientIdSource clientIdSource;
    public final CachedBooleanPreference inBackground = new CachedBooleanPreference(this, "app_backgrounded", false);
    public final CachedBooleanPreference sessionFlag = new CachedBooleanPreference(this, "session_flag", false);
    public final CachedBooleanPreference deepLinkState = new CachedBooleanPreference(this, "deep_link_retrieval_complete", false);
    public final LongPreference deepLinkRetryCount = new LongPreference(this, "deep_link_retrieval_attempts", 0L);
    public final StringPreference referrerCache = new StringPreference(this, "referrer_cache");
    public final LongPreference referrerCacheTimestamp = new LongPreference(this, "referrer_cache_timestamp", 0L);
    /**
     * 1800000 ms is 30 minutes.
     */
    public final LongPreference sessionTimeout = new LongPreference(this, "session_timeout", 1800000L);
    private SharedPreferences preferences;

    public ClientKey(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    @WorkerThread
    public final SharedPreferences getPreferences() {
        // Loads the file first when needed, so callers never receive a null preferences object.
        ensureLoaded();
        return preferences;
    }

    /**
     * Synchronized so that two threads asking at the same time assign the field only once.
     */
    public final synchronized void ensureLoaded() {
        if (preferences == null) {
            // MODE_PRIVATE keeps the file readable only by this app's uid.
            preferences = app.getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
    }

    /** Whether the app id differs from the one stored; stores the new one. */
    @WorkerThread
    public final boolean hasValueChanged(String appId) {
        String stored = getPreferences().getString("gmp_app_id", null);
        // A null id or an unchanged id stores nothing and returns false.
        if (appId == null || appId.equals(stored)) {
            return false;
        }
        getPreferences().edit().putString("gmp_app_id", appId).apply();
        // True only when an earlier id existed. With stored null and appId a, it stores a and
        // returns false; with stored a and appId b, it stores b and returns true.
        return stored != null;
    }

    /** Drops every stored preference but the app id. */
    @WorkerThread
    public final void reset() {
        String appId = getPreferences().getString("gmp_app_id", null);
        SharedPreferences.Editor edit = getPreferences().edit();
        // The apply call below writes to disk asynchronously, while the in-memory preferences
        // change at once.
        edit.clear();
        if (appId != null) {
            edit.putString("gmp_app_id", appId);
        }
        edit.apply();
        // Clears the loaded flag of every preference field declared above, after the file itself
        // has been cleared.
        inBackground.loaded = false;
        sessionFlag.loaded = false;
        deepLinkState.loaded = false;
        deepLinkRetryCount.loaded = false;
        referrerCache.loaded = false;
        referrerCacheTimestamp.loaded = false;
        sessionTimeout.loaded = false;
    }
}
