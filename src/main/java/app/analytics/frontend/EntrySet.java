/*
 * Entry-set view over a SortedArrayMap; every operation reads or writes the backing map directly,
 * so changes on either side show in both.
 */
package app.analytics.frontend;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
    public final SortedArrayMap backing;

    public EntrySet(SortedArrayMap backing, ProtoConstants constants) {
        this.backing = backing;
    }

    @Override
    public final boolean add(Object o) {
        Map.Entry e = (Map.Entry) o;
        // An entry with the same key and an equal value counts as a duplicate and leaves the map
        // untouched.
        if (contains(e)) {
            return false;
        }
        // Keys must be Comparable, or this cast throws ClassCastException.
        backing.putIntoArray((Comparable) e.getKey(), e.getValue());
        return true;
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object value = backing.get(entry.getKey());
        Object entryValue = entry.getValue();
        // Two nulls match; otherwise the stored value's equals decides.
        return (value == entryValue || (value != null && value.equals(entryValue)));
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(backing, null);
    }

    @Override
    public final boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        // Removes only when both key and value match, so a key holding a different value stays.
        if (contains(entry)) {
            backing.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return backing.size();
    }
}
