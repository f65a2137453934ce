/*
 * Reads one Bundle entry with a type check and a default, and writes one object under the fixed
 * key "value", picking the put method from its runtime type.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BundleUtils {

    public static Object getTypedValue(@NonNull Bundle bundle, String key, Class<?> type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }

        // A present value whose class is neither the requested type nor a subtype throws instead
        // of being returned.
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }

        return value;
    }

    public static void putValue(@NonNull Bundle bundle, @NonNull Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            // Any other type, an Integer included, is stored as its toString text.
            bundle.putString("value", value.toString());
        }
    }
}
