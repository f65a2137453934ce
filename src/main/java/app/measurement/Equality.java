/*
 * Null-tolerant equality: identical references or two nulls are equal, and a null left side
 * against a non-null right side is unequal. Otherwise lhs.equals decides.
 */
package app.measurement;

public final class Equality {

    public static boolean areEqual(Object lhs, Object other) {
        if (lhs == other) {
            return true;
        }
        if (lhs == null) {
            return false;
        }
        return lhs.equals(other);
    }
}
