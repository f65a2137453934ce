package app.util;

import android.util.Base64;

import androidx.annotation.NonNull;

/** Base64 in its URL-safe form, without padding or line breaks, for bytes carried as text. */
public final class Base64Utils {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private Base64Utils() {
    }

    @NonNull
    public static String encode(@NonNull byte[] data) {
        return Base64.encodeToString(data, FLAGS);
    }

    @NonNull
    public static byte[] decode(@NonNull String encoded) {
        return Base64.decode(encoded, FLAGS);
    }
}
