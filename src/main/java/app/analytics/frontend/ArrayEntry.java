/*
 * A mutable map entry that keeps its owning SortedArrayMap, so setValue asks the owner whether
 * changes are allowed. Entries sort by key, and equality and hash follow the Map.Entry contract,
 * so an entry can match entries taken from other maps.
 */
package app.analytics.frontend;

import java.util.Map;

/** One key/value pair held in a SortedArrayMap's array part. */
public final class ArrayEntry implements Map.Entry, Comparable {
    public final SortedArrayMap owner;
    public final Comparable key;
    public Object value;

    public ArrayEntry(SortedArrayMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public Comparable getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The check runs before the assignment, so a refused change leaves the old value in place.
        SortedArrayMap.checkMutableOf(owner);
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public int compareTo(Object other) {
        // Casts to ArrayEntry, so comparing with another type throws ClassCastException, and a
        // null key throws NullPointerException.
        return key.compareTo(((ArrayEntry) other).key);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return java.util.Objects.equals(key, entry.getKey()) && java.util.Objects.equals(value, entry.getValue());
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
