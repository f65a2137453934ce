package app.analytics;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries of a sorted map in key order; removal goes through to the map.
 */
public final class EntryIterator implements Iterator<Map.Entry<Comparable, Object>> {
    private final Iterator<Map.Entry<Comparable, Object>> entries;

    public EntryIterator(SortedEntryMap map, SyntheticMarker marker) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Map.Entry<Comparable, Object> next() {
        return this.entries.next();
    }

    @Override
    public void remove() {
        this.entries.remove();
    }
}
