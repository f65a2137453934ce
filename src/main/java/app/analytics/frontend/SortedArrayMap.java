/*
 * Keeps a map of Comparable keys in two tiers: a sorted ArrayList holding at most maxSize of the
 * smallest keys, and a TreeMap overflow for the rest. Every overflow key is greater than every
 * array key. Inserts past the last array slot go to the overflow, a full array evicts its last
 * entry into the overflow, and a removal from the array pulls the smallest overflow entry back.
 * Lookups binary-search the array, then consult the overflow. Both tiers start as shared empty
 * placeholders, and makeImmutable makes every mutator throw via checkMutable.
 */
package app.analytics.frontend;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * sparse array, up to maxSize containing sorted keys in an ArrayList, the rest are placed in a TreeMap
 */
public class SortedArrayMap extends AbstractMap {
    /**
     * Capacity of the array tier: the ArrayList is created with this capacity, and putIntoArray
     * never lets it hold more.
     */
    public final int maxSize;
    /**
     * Once true, checkMutable throws UnsupportedOperationException on every mutating path. Nothing
     * here sets it back to false.
     */
    public boolean immutable;
    public List array;
    public Map overflow;
    /**
     * Descending view of the same TreeMap as overflow, so it changes with it. overflowSortedMap
     * sets both together.
     */
    public Map descendingOverflow;
    /**
     * Created lazily by entrySet and reused on every later call.
     */
    public volatile EntrySet entrySetCache;

    public SortedArrayMap(int maxSize, EmptyPlaceholder marker) {
        this.maxSize = maxSize;
        this.array = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    /**
     * Wraps a non-empty overflow, and its descending view, in unmodifiable views and replaces
     * empty ones with the shared empty map. The array list itself is not wrapped here, so only
     * checkMutable keeps it from changing.
     */
    public void makeImmutable() {
        if (!this.immutable) {
            this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
            this.descendingOverflow = this.descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingOverflow);
            this.immutable = true;
        }
    }

    public final int arraySize() {
        return this.array.size();
    }

    public final Iterable entries() {
        // Yields nothing while the overflow is empty, which also covers the placeholder state
        // before the first overflow entry.
        return this.overflow.isEmpty() ? EmptyIterable.empty() : this.overflow.entrySet();
    }

    public final Object putIntoArray(Comparable key, Object value) {
            this.checkMutable();
            int i = this.indexOfKey(key);
            if (i >= 0) {
                return ((ArrayEntry)this.array.get(i)).setValue(value);
            } else {
                this.checkMutable();
                // The starting emptyList cannot be added to, so the first insertion replaces it
                // with an ArrayList sized to maxSize.
                if (this.array.isEmpty() && !(this.array instanceof ArrayList)) {
                    this.array = new ArrayList(this.maxSize);
                }

                // Turns the encoded miss into an insertion point. For example, -3 becomes 2.
                i = -(i + 1);
                // An insertion point of maxSize means the array is full and the key is larger than
                // all of it. The key goes to the overflow to keep every array key below every
                // overflow key.
                if (i >= this.maxSize) {
                    return this.overflowSortedMap().put(key, value);
                } else {
                    int congestion = this.array.size();
                    // With maxSize 4 and array [1,3,5,7], putting 4 evicts 7 into the overflow and
                    // inserts 4 at index 2, giving [1,3,4,5]. The evicted key was the largest in
                    // the array, so it is still below every overflow key.
                    if (congestion == this.maxSize) {
                        ArrayEntry last = (ArrayEntry)this.array.remove(this.maxSize - 1);
                        this.overflowSortedMap().put(last.getKey(), last.getValue());
                    }

                    this.array.add(i, new ArrayEntry(this, key, value));
                    return null;
                }
            }
        }

    public final Map.Entry arrayEntry(int index) {
        return (Map.Entry)this.array.get(index);
    }

    public final boolean isImmutable() {
        return this.immutable;
    }

    // Returns the index of the key in the array, or -(insertion point + 1) if it is not there.
    public final int indexOfKey(Comparable k) {
        // Fast path for ascending inserts: only the last key is compared. With [1,3,5] and key 9
        // the result is -(2+2) = -4, an insertion point of 3.
        int high = this.array.size() - 1;
        if (high >= 0) {
            int arrayEntry = k.compareTo(((ArrayEntry)this.array.get(high)).getKey());
            if (arrayEntry > 0) {
                return -(high + 2);
            }

            if (arrayEntry == 0) {
                return high;
            }
        }

        int low = 0;

        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = k.compareTo(((ArrayEntry)this.array.get(mid)).getKey());
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }

        // With [1,3,5,7] and key 4, low ends at 2, so the result is -3.
        return -(low + 1);
    }

    public final Object removeArrayIndex(int index) {
        this.checkMutable();
        Object result = ((ArrayEntry)this.array.remove(index)).getValue();
        // The TreeMap's first entry is the smallest overflow key and larger than every array key.
        // Appending it keeps the array sorted and full.
        if (!this.overflow.isEmpty()) {
            Iterator iterator = this.overflowSortedMap().entrySet().iterator();
            Map.Entry next = (Map.Entry)iterator.next();
            this.array.add(new ArrayEntry(this, (Comparable)next.getKey(), next.getValue()));
            iterator.remove();
        }

        return result;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMap overflowSortedMap() {
        this.checkMutable();
        // Swaps the empty placeholder for a TreeMap and rebuilds the descending view over it. An
        // emptied TreeMap is reused, because only a non-TreeMap empty map is replaced. Because
        // checkMutable runs first, even a read through this method fails once the map is
        // immutable.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            this.overflow = new TreeMap();
            this.descendingOverflow = ((TreeMap)this.overflow).descendingMap();
        }

        return (SortedMap)this.overflow;
    }

    public final void clear() {
        this.checkMutable();
        if (!this.array.isEmpty()) {
            this.array.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    /**
     * A key that is not Comparable throws ClassCastException at the cast.
     */
    public final boolean containsKey(Object o) {
        Comparable k = (Comparable)o;
        return this.indexOfKey(k) >= 0 || this.overflow.containsKey(k);
    }

    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySet(this, null);
        }
        return this.entrySetCache;
    }

    /**
     * When both maps are SortedArrayMap with equal array sizes, compares array entries position by
     * position, then the overflows. Unequal array sizes fall back to entry-set comparison, and any
     * other map goes to AbstractMap's equality.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (!(o instanceof SortedArrayMap)) {
            return super.equals(o);
        }
        else {
            SortedArrayMap other = (SortedArrayMap)o;
            int size = this.size();
            if (size != other.size()) {
                return false;
            }
            int thisArraySize = this.arraySize();
            Object mine;
            Object theirs;
            if (thisArraySize == other.arraySize()) {
                int i;
                if (thisArraySize > 0) {
                    for(i = 0; i < thisArraySize; ++i) {
                        if (!this.arrayEntry(i).equals(other.arrayEntry(i))) {
                            return false;
                        }
                    }
                }
                // Equal sizes and equal array sizes mean both overflows are empty, so there is
                // nothing left to compare.
                if (thisArraySize == size) {
                    return true;
                }
                mine = this.overflow;
                theirs = other.overflow;
            } else {
                mine = this.entrySet();
                theirs = other.entrySet();
            }
            return mine.equals(theirs);
        }
    }

    public final Object get(Object o) {
        Comparable k = (Comparable)o;
        int i = this.indexOfKey(k);
        if (i >= 0) {
            return ((ArrayEntry)this.array.get(i)).getValue();
        } else {
            return this.overflow.get(k);
        }
    }

    /**
     * Sums the array entry hashes and adds the overflow's hash, which for a TreeMap is the sum of
     * its entry hashes, as Map.hashCode requires.
     */
    public final int hashCode() {
        int h = 0;

        int i;
        for(i = 0; i < this.arraySize(); ++i) {
            h += ((ArrayEntry)this.array.get(i)).hashCode();
        }

        if (this.overflow.size() > 0) {
            h += this.overflow.hashCode();
        }

        return h;
    }

    public final Object put(Object key, Object value) {
        return this.putIntoArray((Comparable)key, value);
    }

    /**
     * A hit in the array refills it from the overflow via removeArrayIndex. A miss searches only
     * the overflow.
     */
    public final Object remove(Object key) {
        this.checkMutable();
        Comparable k = (Comparable)key;
        int i = this.indexOfKey(k);
        if (i >= 0) {
            return this.removeArrayIndex(i);
        } else {
            return this.overflow.isEmpty() ? null : this.overflow.remove(k);
        }
    }

    public final int size() {
        return this.array.size() + this.overflow.size();
    }

    public static void checkMutableOf(SortedArrayMap instance) {
        instance.checkMutable();
    }

    public static Object removeAt(SortedArrayMap instance, int i) {
        return instance.removeArrayIndex(i);
    }

    /**
     * arrayOf and overflowOf return the live collections, not copies. Changes made through them
     * skip the ordering and capacity rules that putIntoArray keeps.
     */
    public static List arrayOf(SortedArrayMap instance) {
        return instance.array;
    }

    public static Map overflowOf(SortedArrayMap instance) {
        return instance.overflow;
    }

}
