/*
 * Read-only list over a backing Object array plus a count, where only the first size slots belong
 * to the list. EMPTY is one shared zero-length instance.
 */
package app.analytics;

import java.util.Objects;

public final class ImmutableObjectArray extends FixedList {
    public static final FixedList EMPTY = new ImmutableObjectArray(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    public ImmutableObjectArray(Object[] asList, int size) {
        // The array is kept by reference, not copied, so later writes to it show through this
        // list.
        this.array = asList;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] objArr, int i) {
        // Writes the first size elements to objArr starting at i and returns the next offset.
        System.arraycopy(this.array, 0, objArr, i, this.size);
        // With size 3 and i 5, slots 5 to 7 of objArr are filled and 8 is returned.
        return i + this.size;
    }

    @Override
    public final int size2() {
        return this.size;
    }

    @Override
    public final int offset() {
        // Zero means the elements start at slot 0 of internalArray.
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final Object get(int i) {
        // Indexes at or past size are rejected even when the backing array is longer.
        IndexPreconditions.checkElementIndex(i, this.size, "index");
        Object[] objArr = this.array;
        // A null slot inside the range throws NullPointerException instead of being returned.
        Objects.requireNonNull(objArr[i]);
        return objArr[i];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
