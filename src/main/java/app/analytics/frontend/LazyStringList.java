/*
 * A List that also takes ByteString entries, exposes raw elements and returns an unmodifiable
 * view.
 */
package app.analytics.frontend;

import java.util.List;

public interface LazyStringList extends List {
    void addByteSequence(ByteString bytes);

    Object getRaw(int i);

    LazyStringList getUnmodifiableView();

    List getUnderlyingElements();
}
