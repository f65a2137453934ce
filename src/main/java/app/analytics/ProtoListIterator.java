/*
 * Bidirectional read-only iterator over a ProtoListWrapper, starting at a given index. The cursor
 * sits between elements: next reads at the cursor and then moves right, while previous moves left
 * and then reads. Example: starting at 2 gives nextIndex 2 and previousIndex 1, and previous
 * returns element 1. Every changing operation throws UnsupportedOperationException.
 */
package app.analytics;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iteration over a wrapped list, from a start index.
 */
public final class ProtoListIterator implements ListIterator {
    private final ProtoListWrapper list;
    private int index;

    public ProtoListIterator(ProtoListWrapper list, int index) {
        this.list = list;
        // The start index is taken without a range check.
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }

    @Override
    public boolean hasPrevious() {
        // At index 0 there is nothing before the cursor, so previous throws
        // NoSuchElementException.
        return this.index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.list.get(--this.index);
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object value) {
        throw new UnsupportedOperationException();
    }
}
