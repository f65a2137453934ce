/*
 * Gathers static helpers for the cast protocol. They build and check namespaces under the
 * "urn:x-cast:" prefix, convert between seconds as doubles and milliseconds as longs, read
 * optional JSON fields as null instead of defaults, and convert between arrays and lists. Several
 * methods are aliases that delegate to one implementation, so changing the base method changes all
 * of them.
 */
package cast.media;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Helpers of the cast protocol: namespaces, times (the receiver speaks seconds, the app
 * milliseconds), JSON fields and value comparison.
 */
public final class ArrayUtils {
    public static final String NAMESPACE_PREFIX = "urn:x-cast:";

    private ArrayUtils() {
    }

    /** The full namespace of a cast channel name. */
    public static String intern(String name) {
        return NAMESPACE_PREFIX + name;
    }

    /**
     * Accepts a namespace of at most 128 characters that starts with the prefix and has something
     * after it. "urn:x-cast:" alone (11 characters) fails, while "urn:x-cast:media" passes.
     */
    public static void validateNamespace(String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException("Namespace cannot be null or empty");
        }
        if (namespace.length() > 128) {
            throw new IllegalArgumentException("Invalid namespace length");
        }
        if (!namespace.startsWith(NAMESPACE_PREFIX) || namespace.length() == NAMESPACE_PREFIX.length()) {
            throw new IllegalArgumentException("Namespace must begin with the prefix \"urn:x-cast:\" and have a suffix");
        }
    }

    /**
     * Throws NullPointerException for null and otherwise returns the value unchanged, so it can
     * wrap an argument inline.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Namespace cannot be null");
        }
        return value;
    }

    public static boolean areEqual(@Nullable Object a, @Nullable Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areObjectsEqual(@Nullable Object a, @Nullable Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equals(@Nullable Object a, @Nullable Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Divides by 1000.0 so the fraction survives: 1500 ms gives 1.5 seconds.
     */
    public static double toSeconds(long millis) {
        return millis / 1000.0;
    }

    public static double millisToSeconds(long millis) {
        return millis / 1000.0;
    }

    public static long secondsToMillis(double seconds) {
        // The cast to long truncates toward zero, so 1.9999 seconds gives 1999 ms and -0.5 gives
        // 0. Values beyond the long range saturate at Long.MAX_VALUE or Long.MIN_VALUE, and NaN
        // gives 0.
        return (long) (seconds * 1000.0);
    }

    public static long toMillis(double seconds) {
        return secondsToMillis(seconds);
    }

    public static long timeToMillis(double seconds) {
        return secondsToMillis(seconds);
    }

    public static long timeFromDouble(double seconds) {
        return secondsToMillis(seconds);
    }

    public static long timeFromLong(long seconds) {
        // Multiplies whole seconds by 1000 with no overflow check, so 5 gives 5000.
        return seconds * 1000L;
    }

    /** The string field, or null when it is absent or JSON null. */
    @Nullable
    public static String optString(JSONObject json, String name) {
        // The has and isNull checks make a missing key and a JSON null both give null, where plain
        // optString would always return some string. A non-string value comes back in its string
        // form.
        return json.has(name) && !json.isNull(name) ? json.optString(name) : null;
    }

    @Nullable
    public static String optStringOrNull(JSONObject json, String name) {
        return optString(json, name);
    }

    @Nullable
    public static JSONObject optJsonObject(JSONObject json, String name) {
        // Returns null when the key is missing or holds anything other than a JSON object.
        return json.optJSONObject(name);
    }

    /** Parses JSON text; null for null or malformed text. */
    @Nullable
    public static JSONObject fromString(@Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    @Nullable
    public static JSONObject toJsonObject(@Nullable String text) {
        return fromString(text);
    }

    @Nullable
    public static long[] toLongArray(@Nullable JSONArray array) {
        if (array == null) {
            return null;
        }
        long[] values = new long[array.length()];
        for (int i = 0; i < values.length; i++) {
            // optLong gives 0 for an entry that can't be read as a number, so a bad entry becomes
            // 0 instead of throwing.
            values[i] = array.optLong(i);
        }
        return values;
    }

    public static int[] toIntArray(Collection<Integer> values) {
        int[] result = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            // Unboxing throws NullPointerException if the collection holds a null.
            result[i++] = value;
        }
        return result;
    }

    public static List<Integer> toList(@Nullable int[] values) {
        List<Integer> list = new ArrayList<>();
        // A null array yields an empty list, never null.
        if (values != null) {
            for (int value : values) {
                list.add(value);
            }
        }
        return list;
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    public static long randomLong() {
        return new SecureRandom().nextLong();
    }
}
