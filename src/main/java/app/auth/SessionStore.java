/*
 * Stores sign-in event data as string entries whose keys embed an event id. Every method checks
 * its ids with checkNotEmpty and opens the file through getPreferences. Both save methods wipe the
 * file before writing, so it holds one event at a time. consumeAppName and popEvent read the
 * per-event entries and then remove them. Each instance method locks the shared instance, so a
 * save and a read do not interleave.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Iterator;

import app.connection.Preconditions;

/**
 * Keeps pending browser sign-in events in SharedPreferences, one preferences file per key.
 */
public final class SessionStore {
    /**
     * Shared instance; its monitor is the lock that every instance method takes.
     */
    public static final SessionStore instance = new SessionStore();

    public static SessionStore getInstance() {
        return instance;
    }

    /**
     * Collects every key returned by getAll and removes all of them through a single editor
     * committed with one apply call.
     */
    public static void clearPreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Iterator it = sharedPreferences.getAll().keySet().iterator();
        while (it.hasNext()) {
            edit.remove((String) it.next());
        }
        edit.apply();
    }

    /**
     * Example: key "abc" opens the file named
     * com.google.firebase.auth.internal.browserSignInSessionStore.abc; mode 0 makes it private to
     * the app.
     */
    public static final SharedPreferences getPreferences(Context context, String str) {
        return context.getSharedPreferences(String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", new Object[]{str}), 0);
    }

    /**
     * Writes only the operation marker and the app name under event id str2 after clearing the
     * file. A later popEvent for this id therefore returns null because SESSION_ID and PROVIDER_ID
     * are absent, while consumeAppName returns str4.
     */
    public final synchronized void saveRecaptchaEvent(Context context, String str, String str2, String str3, String str4) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        SharedPreferences preferences = getPreferences(context, str);
        clearPreferences(preferences);
        Editor edit = preferences.edit();
        edit.putString(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.OPERATION", new Object[]{str2}), "com.google.firebase.auth.internal.ACTION_SHOW_RECAPTCHA");
        edit.putString(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.FIREBASE_APP_NAME", new Object[]{str2}), str4);
        edit.apply();
    }

    /**
     * Clearing first discards any earlier event in the same file. The tenant id goes under one
     * fixed key rather than a per-event key, and a null str6 leaves it unset because putString
     * with null acts as a removal.
     */
    public final synchronized void saveEvent(Context context, String str, String str2, String str3, String str4, String str5, @Nullable String str6, String str7) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        Preconditions.checkNotEmpty(str3);
        Preconditions.checkNotEmpty(str7);
        SharedPreferences preferences = getPreferences(context, str);
        clearPreferences(preferences);
        Editor edit = preferences.edit();
        edit.putString(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.SESSION_ID", new Object[]{str2}), str3);
        edit.putString(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.OPERATION", new Object[]{str2}), str4);
        edit.putString(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.PROVIDER_ID", new Object[]{str2}), str5);
        edit.putString(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.FIREBASE_APP_NAME", new Object[]{str2}), str7);
        edit.putString("com.google.firebase.auth.api.gms.config.tenant.id", str6);
        edit.apply();
    }

    /**
     * Reads and deletes the operation and app-name entries for event str2 while holding the lock.
     * It returns the app name only when a non-empty operation was stored, and it leaves the
     * session, provider and tenant entries in place.
     */
    @Nullable
    public final String consumeAppName(Context context, String str, String str2) {
        String string2;
        boolean isEmpty;
        synchronized (this) {
            Preconditions.checkNotEmpty(str);
            Preconditions.checkNotEmpty(str2);
            SharedPreferences preferences = getPreferences(context, str);
            String string = preferences.getString(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.OPERATION", new Object[]{str2}), null);
            string2 = preferences.getString(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.FIREBASE_APP_NAME", new Object[]{str2}), null);
            Editor edit = preferences.edit();
            edit.remove(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.OPERATION", new Object[]{str2}));
            edit.remove(String.format("com.google.firebase.auth.internal.EVENT_ID.%s.FIREBASE_APP_NAME", new Object[]{str2}));
            edit.apply();
            isEmpty = TextUtils.isEmpty(string);
        }
        // The check uses the local copied inside the lock, so it sees the values as they were
        // before the removal.
        if (isEmpty) {
            return null;
        }
        return string2;
    }

    /**
     * Removes the four per-event entries whether or not the event is complete, so a second call
     * with the same ids returns null.
     */
    @Nullable
    public final synchronized SignInEvent popEvent(Context context, String str, String str2) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        SharedPreferences preferences = getPreferences(context, str);
        String format = String.format("com.google.firebase.auth.internal.EVENT_ID.%s.SESSION_ID", new Object[]{str2});
        String format2 = String.format("com.google.firebase.auth.internal.EVENT_ID.%s.OPERATION", new Object[]{str2});
        String format3 = String.format("com.google.firebase.auth.internal.EVENT_ID.%s.PROVIDER_ID", new Object[]{str2});
        String format4 = String.format("com.google.firebase.auth.internal.EVENT_ID.%s.FIREBASE_APP_NAME", new Object[]{str2});
        String string = preferences.getString(format, null);
        String string2 = preferences.getString(format2, null);
        String string3 = preferences.getString(format3, null);
        // The tenant key is read but never removed here, so it stays until the next save clears
        // the file.
        String string4 = preferences.getString("com.google.firebase.auth.api.gms.config.tenant.id", null);
        String str3 = string4;
        String string5 = preferences.getString(format4, null);
        String str4 = string5;
        Editor edit = preferences.edit();
        edit.remove(format);
        edit.remove(format2);
        edit.remove(format3);
        edit.remove(format4);
        edit.apply();
        // An event needs a session id, an operation and a provider id; the app name and tenant may
        // still be null in the result.
        if (string == null || string2 == null || string3 == null) {
            return null;
        }
        return new SignInEvent(string, string2, string3, str3, str4);
    }
}
