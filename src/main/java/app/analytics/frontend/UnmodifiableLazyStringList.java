/*
 * Presents a LazyStringList as a read-only RandomAccess view. size, getRaw and
 * getUnderlyingElements delegate to the wrapped list, while addByteSequence and the mutators
 * inherited from AbstractList throw UnsupportedOperationException.
 */
package app.analytics.frontend;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList implements RandomAccess, LazyStringList {
    public final LazyStringList list;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.list = lazyStringList;
    }

    /**
     * Gives LazyStringIterator access to the wrapped list behind the view.
     */
    public static LazyStringList unwrap(UnmodifiableLazyStringList unmodifiableLazyStringList) {
        return unmodifiableLazyStringList.list;
    }

    @Override
    public final void addByteSequence(ByteString bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.getRaw(i);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final List getUnderlyingElements() {
        return this.list.getUnderlyingElements();
    }

    @Override
    public final Object get(int i) {
        // get works only when the wrapped list is an ArrayLazyStringList; any other LazyStringList
        // makes it throw ClassCastException.
        return ((ArrayLazyStringList) this.list).get(i);
    }

    @Override
    public final Iterator iterator() {
        return new LazyStringIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new LazyStringListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
