/*
 * Presents a ProtoList as a random-access java.util list. Size, getRaw and asList are forwarded to
 * the wrapped delegate, while iterators are built over the wrapper itself. Element reads cast the
 * delegate to LazyList, so the wrapped list must be one.
 */
package app.analytics;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List wrapper.
 */
public final class ProtoListWrapper extends AbstractList implements RandomAccess, ProtoList {
  /** Underlying list. */
  public final ProtoList delegate;

  /**
   * Constructor.
   *
   * @param delegate The list.
   */
  public ProtoListWrapper(ProtoList delegate) {
    this.delegate = delegate;
  }

  public static ProtoList getDelegate(ProtoListWrapper wrapper) {
    return wrapper.delegate;
  }

  @Override
  public List asList() {
    return delegate.asList();
  }

  @Override
  public Object getRaw(int position) {
    return delegate.getRaw(position);
  }

  @Override
  public ProtoList mutableCopy() {
    // Returns this same wrapper, not a new list.
    return this;
  }

  @Override
  public Object get(int position) {
    return ((LazyList) delegate).get(position);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public Iterator iterator() {
    return new ProtoIterator(this);
  }

  @Override
  public ListIterator listIterator(int index) {
    return new ProtoListIterator(this, index);
  }
}
