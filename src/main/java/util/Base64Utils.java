package util;

import android.util.Base64;

/**
 * Decodes URL-safe Base64 without padding, as token segments are written.
 */
public final class Base64Utils {
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        return Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
