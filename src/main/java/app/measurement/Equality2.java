/*
 * Null-tolerant equality: identical references, including two nulls, are equal, and a null left
 * side is unequal to any non-null right side.
 */
package app.measurement;

public final class Equality2 {
    public static boolean equalsNullable(Object left, Object right) {
        if (left == right) {
            return true;
        }
        if (left == null) {
            return false;
        }
        return left.equals(right);
    }
}
