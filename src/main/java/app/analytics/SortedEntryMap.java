package app.analytics;

import java.util.TreeMap;

/**
 * A map kept in key order.
 */
public class SortedEntryMap extends TreeMap<Comparable, Object> {

    public Object putEntry(Comparable key, Object value) {
        return put(key, value);
    }
}
