package app.measurement;

public final class EqualityUtil {
    /**
     * Returns true immediately if the two objects are identical or if both are null; otherwise returns
     * the result of a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        // Reaching here with a null a means b is non-null, so they differ.
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }
}
