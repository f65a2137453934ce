/*
 * Walks an UnmodifiableLazyStringList by iterating the list it wraps and returning each element as
 * a String; removal is refused.
 */
package app.analytics.frontend;

import java.util.Iterator;

public final class LazyStringIterator implements Iterator {
    public final Iterator iter;
    public final UnmodifiableLazyStringList owner;

    public LazyStringIterator(UnmodifiableLazyStringList unmodifiableLazyStringList) {
        this.owner = unmodifiableLazyStringList;
        this.iter = UnmodifiableLazyStringList.unwrap(unmodifiableLazyStringList).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iter.hasNext();
    }

    @Override
    public final Object next() {
        // The cast throws ClassCastException if the wrapped list yields a non-String element.
        return (String) this.iter.next();
    }

    @Override
    public final void remove() {
        // Refusing removal keeps the view unmodifiable through its iterator as well.
        throw new UnsupportedOperationException();
    }
}
