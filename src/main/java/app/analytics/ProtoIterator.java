/*
 * Forward iterator over a ProtoListWrapper by index. It reads size and get on every step, so it
 * follows the list's current length. Iterator's default remove throws
 * UnsupportedOperationException.
 */
package app.analytics;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iteration over a wrapped list.
 */
public final class ProtoIterator implements Iterator {
    private final ProtoListWrapper list;
    private int index;

    public ProtoIterator(ProtoListWrapper list) {
        this.list = list;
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
}
