/*
 * Walks the keys of an EventParams bundle, casting each to String, and refuses removal so the
 * bundle cannot be changed through this iterator.
 */
package app.measurement;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {
    public final EventParams owner;
    public final Iterator keyIterator;

    public StringKeyIterator(EventParams eventParams) {
        this.owner = eventParams;
        this.keyIterator = EventParams.getBundle(eventParams).keySet().iterator();
    }

    @Override
    public final String next() {
        return (String) this.keyIterator.next();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
