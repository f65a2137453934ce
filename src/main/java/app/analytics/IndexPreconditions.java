/*
 * Checks that an index lies in [0, size) and returns it; for example, index 5 with size 5 throws
 * IndexOutOfBoundsException.
 */
package app.analytics;

/**
 * Index checks of the immutable lists.
 */
public final class IndexPreconditions {

    private IndexPreconditions() {
    }

    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
