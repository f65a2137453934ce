/*
 * Stores each element either as given or, through addByteSequence, as a ByteString. get turns
 * bytes into a UTF-8 String on every read, while getRaw returns the stored object untouched.
 * modCount is raised on adds and removes so that AbstractList's iterators can notice the
 * structural change.
 */
package app.analytics.frontend;

import java.util.ArrayList;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** A growable list of strings, each held as a String or as its UTF-8 bytes until read. */
public final class ArrayLazyStringList extends AbstractList implements LazyStringList, RandomAccess {
    private final List<Object> list;

    public ArrayLazyStringList(int capacity) {
        list = new ArrayList<>(capacity);
    }

    @Override
    public Object get(int index) {
        Object element = list.get(index);
        // The decoded string is not stored back, so every get of a byte element decodes it again.
        if (element instanceof ByteString) {
            return ((ByteString) element).toStringUtf8();
        }
        return element;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object set(int index, Object element) {
        // A replacement keeps the size, so modCount is left unchanged.
        return list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        modCount++;
        return list.remove(index);
    }

    @Override
    public void addByteSequence(ByteString bytes) {
        list.add(bytes);
        modCount++;
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        return new UnmodifiableLazyStringList(this);
    }

    @Override
    public List getUnderlyingElements() {
        return java.util.Collections.unmodifiableList(list);
    }
}
