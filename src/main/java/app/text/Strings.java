package app.text;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * String helpers for parsed JSON values.
 */
public final class Strings {
    @Nullable
    public static String emptyToNull(@Nullable String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }
}
