/*
 * Stores a keyset as a hex string in SharedPreferences. The constructor picks the named
 * preferences file, or the default one when no name is given, and keeps one editor for every
 * write. Both write overloads hex-encode the keyset's bytes under the same fixed key and commit
 * synchronously.
 */
package auth.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

/** Writes encoded keysets to Android SharedPreferences under a fixed key. */
public final class PrefsKeysetWriter implements KeysetStore {
    public final SharedPreferences.Editor editor;
    public final String keyName;

    public PrefsKeysetWriter(Context context, String stringName, String preferencesName) {
        this.keyName = "GenericIdpKeyset";

        // Uses the application context, so the writer does not keep the caller's context alive.
        Context prefsContext = context.getApplicationContext();
        SharedPreferences sharedPreferences;
        if (preferencesName != null) {
            sharedPreferences = prefsContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        } else {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(prefsContext);
        }
        this.editor = sharedPreferences.edit();
    }

    @Override
    public final void write(SealedKeyset keyset) throws IOException {
        // commit() returns false when the write fails, and that becomes an IOException. Writing
        // either keyset type replaces whatever was stored under the key.
        if (!this.editor.putString(this.keyName, HexUtil.toHex(keyset.toByteArray())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    @Override
    public final void write(PlainKeyset keyset) throws IOException {
        if (!this.editor.putString(this.keyName, HexUtil.toHex(keyset.toByteArray())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }
}
