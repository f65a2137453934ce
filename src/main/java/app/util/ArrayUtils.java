/*
 * Linear membership tests over object and int arrays. A null array counts as empty, so both
 * methods return false for it.
 */
package app.util;

import androidx.annotation.Nullable;

import java.util.Objects;

/** Membership checks on arrays. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> boolean contains(@Nullable T[] array, @Nullable T value) {
        if (array != null) {
            for (T item : array) {
                // Objects.equals matches a null value against null elements and otherwise uses
                // equals, not identity.
                if (Objects.equals(item, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean contains(@Nullable int[] array, int value) {
        if (array != null) {
            for (int item : array) {
                if (item == value) {
                    return true;
                }
            }
        }
        return false;
    }
}
