/*
 * Keeps the app's local settings and saved login in one private SharedPreferences file, reached
 * through a lazily created shared instance. Every setter writes through the single Editor made in
 * the constructor and commits with apply. Email, password and backup token are encrypted with
 * CipherUtil before storage, and email and password are decrypted on read. The playlist URL is
 * stored UTF-16 Base64 encoded. clearSession wipes session values but rewrites the remember flag
 * and both encrypted credentials with their current values.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.solveno.dvex.clientes.model.User;

import crypto.CipherUtil;

public class PreferencesStore {

    /**
     * Set on the first getInstance call and reused afterwards.
     */
    public static  PreferencesStore instance;
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * The editor is created once here and shared by all setters, so uncommitted puts from one
     * method are committed by the next apply.
     */
    public PreferencesStore(Context context) {
        this.context = context;
        prefs=context.getSharedPreferences("com.google.android.gms.appinvite", Context.MODE_PRIVATE);
        editor=prefs.edit();
    }

    // Singleton
    public static synchronized PreferencesStore getInstance(Context context) {
        // Only the first caller's context is kept; later calls ignore their argument. The method
        // is synchronized, so two concurrent first calls still create just one instance.
        if (instance == null) {
            instance = new PreferencesStore(context);
        }
        return instance;
    }


    public void clearSession() {
                // Putting null removes a key, so after this call getPlaylistUrl falls back to its
                // built-in default and getPlaylistVersion returns 0. The remember flag and both
                // credential keys are written back with their current values, so a remembered
                // login survives.
                editor.putString("AVXCDF", null);
        editor.putBoolean("SADAS", prefs.getBoolean("SADAS",false));
        editor.putString("XCVDFSFEWFGFD", null);
        editor.putString("FADSFDSGSG", null);
        editor.putString("GSGS_DSAF",null);
        editor.putString("SFGDSFSDFSDFH", null);
        editor.putInt("DFRSDFDSFSDFG", 0);
                editor.putString("GFHFFFSDFGS", prefs.getString("GFHFFFSDFGS",null));
        editor.putString("TRUDSFDSFKGF",  prefs.getString("TRUDSFDSFKGF",null));
        editor.apply();
    }


    public Boolean getAdultContentEnabled() {
        // Defaults to true when never set.
        return this.prefs.getBoolean("FSDGDSFA", true);
    }

    public String getDeviceMode() {
        return this.prefs.getString("AJDWFDG", null);
    }


    public String getActiveProfile() {
        return this.prefs.getString("GSGS_DSAF", null);
    }


    /**
     * If email decryption throws, both values stay null. If only password decryption throws, the
     * decrypted email is kept. The remember flag and id are read outside the try, so they are
     * returned either way.
     */
    public User getSavedUser() {
        String email = null;
        String password = null;
        try {
            email = CipherUtil.decryptToString(this.prefs.getString("TRUDSFDSFKGF", null));
            password = CipherUtil.decryptToString(this.prefs.getString("GFHFFFSDFGS", null));
        } catch (Exception e) {
            e.printStackTrace();
            password = null;
        }
        return new User(prefs.getBoolean("SADAS", false),email, password, this.prefs.getString("XCVDFSFEWFGFD", null));
    }


    public String getPlaylistUrl() {
                // setPlaylistUrl stores the URL through encodeUtf16Base64, so it is decoded here.
                // When nothing is stored, the built-in fallback is decoded instead.
                return CipherUtil.decodeUtf16Base64(this.prefs.getString("SFGDSFSDFSDFH", "\u6e62\u7356\u4162\u3d3d\ufffd"));
    }


    public int getPlaylistVersion() {
        return this.prefs.getInt("DFRSDFDSFSDFG", 0);
    }


    public Boolean getSyncEnabled() {
        // Defaults to true when never set.
        return this.prefs.getBoolean("SADSDFSDFDF", true);
    }

    // ---------- Setters ----------

    public void setBackupToken(String value) {
        // If encryption throws, null is stored, which removes the key.
        String encryptedValue;
        try {
            encryptedValue = CipherUtil.encryptToBase64(value);
        } catch (Exception e) {
            e.printStackTrace();
            encryptedValue = null;
        }
        this.editor.putString("FADSFDSGSG", encryptedValue);
        this.editor.apply();
    }
    public void setActiveProfile(String profile) {
        this.editor.putString("GSGS_DSAF", profile);
        this.editor.apply();
    }

    /**
     * The remember flag and id are queued before the try, so an encryption failure still saves
     * them. If the email encryption throws, neither credential changes. If only the password
     * encryption throws, the new email is kept.
     */
    public void saveUser(User user) {
        this.editor.putBoolean("SADAS", user.getRecordar());
        this.editor.putString("XCVDFSFEWFGFD", user.getId());

        try {
            this.editor.putString("TRUDSFDSFKGF", CipherUtil.encryptToBase64(user.getEmail()));
            this.editor.putString("GFHFFFSDFGS", CipherUtil.encryptToBase64(user.getPassword()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.editor.apply();
    }

    public void setDeviceMode(String deviceMode) {
        this.editor.putString("AJDWFDG", deviceMode);
        this.editor.apply();
    }

    public void setAdultContentEnabled(boolean value) {
        this.editor.putBoolean("FSDGDSFA", value);
        this.editor.apply();
    }


    public void setPlaylistUrl(String playlistUrl) {

        // The encoding is reversed by decodeUtf16Base64 in getPlaylistUrl.
        this.editor.putString("SFGDSFSDFSDFH", CipherUtil.encodeUtf16Base64(playlistUrl));
        this.editor.apply();
    }

    public void setPlaylistVersion(int version) {
        // clearSession resets this value to 0, which is also the default on read.
        this.editor.putInt("DFRSDFDSFSDFG", version);
        this.editor.apply();
    }

    public void setSyncEnabled(Boolean value) {
        this.editor.putBoolean("SADSDFSDFDF", value);
        this.editor.apply();
    }
}
