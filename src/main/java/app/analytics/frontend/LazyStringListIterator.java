/*
 * Wraps the list iterator of the list inside an UnmodifiableLazyStringList, passing every read
 * through and rejecting every write.
 */
package app.analytics.frontend;

import java.util.ListIterator;

/** A read-only list iterator over an unmodifiable lazy string list. */
public final class LazyStringListIterator implements ListIterator {
    private final ListIterator iterator;

    public LazyStringListIterator(UnmodifiableLazyStringList owner, int index) {
        // The underlying iterator starts at the given index, so the first next returns that
        // element; an out-of-range index fails here as listIterator does.
        this.iterator = UnmodifiableLazyStringList.unwrap(owner).listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        // remove, set and add all throw UnsupportedOperationException, leaving the list unchanged.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
