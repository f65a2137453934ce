package app.session;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Makes the log session id that each sign-in client's options carry.
 */
public final class SignInDefaults {
    public static final SecureRandom RANDOM = new SecureRandom();

    private SignInDefaults() {
    }

    /**
     * A new random id on each call: 16 bytes, URL-safe Base64 without padding.
     */
    public static String get() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
