package app.analytics;

import java.util.AbstractList;

/**
 * Base of the immutable array-backed lists.
 */
public abstract class FixedList extends AbstractList<Object> {

    /** An immutable list of the given elements, none of which may be null. */
    public static FixedList of(Object... elements) {
        Object[] copy = elements.clone();
        for (Object element : copy) {
            if (element == null) {
                throw new NullPointerException("null element");
            }
        }
        return new ImmutableObjectArray(copy, copy.length);
    }

    /** Copies the elements into dst starting at offset; returns the next offset. */
    public abstract int copyInto(Object[] dst, int offset);

    public abstract int size2();

    public abstract int offset();

    public abstract Object[] internalArray();
}
