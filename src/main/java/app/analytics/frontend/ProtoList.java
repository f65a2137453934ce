/*
 * An ArrayList-backed list for repeated fields. set, add and remove throw
 * UnsupportedOperationException once makeImmutable has been called. getImmutableAt always returns
 * a fresh writable copy, and MessageBase.mutableCopy relies on that to replace a frozen list
 * before writing. EMPTY is shared by every message and is frozen as the class loads.
 */
package app.analytics.frontend;

import java.util.AbstractList;
import java.util.ArrayList;

/** The list behind repeated fields; writes are refused once it is made immutable. */
public final class ProtoList extends AbstractList implements LongListView, MutableListView, ImmutableMarker {
    static final ProtoList EMPTY = new ProtoList(0);

    static {
        // EMPTY is frozen at once because every message shares it: a write through any one field
        // must not change the others.
        EMPTY.makeImmutable();
    }

    private final ArrayList elements;
    private boolean mutable = true;

    ProtoList(int capacity) {
        elements = new ArrayList(capacity);
    }

    @Override
    public void makeImmutable() {
        mutable = false;
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    /** A mutable copy with room for the given number of elements. */
    @Override
    public ProtoList getImmutableAt(int capacity) {
        // The copy's capacity is never below the current size. For example, 3 elements with a
        // requested capacity of 1 gives capacity 3.
        ProtoList copy = new ProtoList(Math.max(capacity, elements.size()));
        copy.elements.addAll(elements);
        return copy;
    }

    @Override
    public long getLongAt(int index) {
        // Throws ClassCastException when the element is not a Number.
        return ((Number) elements.get(index)).longValue();
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        elements.add(index, element);
        // add and remove bump modCount so that AbstractList's iterators fail fast. set changes no
        // structure and leaves it alone.
        modCount++;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        modCount++;
        return elements.remove(index);
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
