/*
 * Iterates a SortedArrayMap by walking its sorted array entries by position first and then its
 * overflow map's entry set, with remove supported on either part.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a SortedArrayMap's array entries, then its overflow entries. */
public final class EntryIterator implements Iterator {
    private final SortedArrayMap map;
    /**
     * Position of the last entry returned; it keeps counting past the array size while overflow
     * entries are served, so index < array size tells which part the last entry came from.
     */
    private int index = -1;
    private boolean removable;
    private Iterator overflow;

    public EntryIterator(SortedArrayMap map, ProtoConstants unused) {
        this.map = map;
    }

    /**
     * Fetched once and reused, so its position survives between calls.
     */
    private Iterator overflow() {
        if (overflow == null) {
            overflow = SortedArrayMap.overflowOf(map).entrySet().iterator();
        }
        return overflow;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < SortedArrayMap.arrayOf(map).size() || overflow().hasNext();
    }

    @Override
    public Object next() {
        removable = true;
        if (++index < SortedArrayMap.arrayOf(map).size()) {
            return SortedArrayMap.arrayOf(map).get(index);
        }
        if (!overflow().hasNext()) {
            throw new NoSuchElementException();
        }
        return overflow().next();
    }

    @Override
    public void remove() {
        if (!removable) {
            throw new IllegalStateException("remove() was called before next()");
        }
        // Cleared so a second remove without a next in between throws.
        removable = false;
        SortedArrayMap.checkMutableOf(map);
        if (index < SortedArrayMap.arrayOf(map).size()) {
            // Removing shifts later array entries down one, so the index steps back and the next
            // call returns the entry that moved into this slot.
            SortedArrayMap.removeAt(map, index--);
        } else {
            overflow().remove();
        }
    }
}
