/*
 * List with random access plus makeImmutable, an isMutable check and getImmutableAt by index.
 */
package app.analytics.frontend;

import java.util.List;
import java.util.RandomAccess;

public interface ReadonlyList extends List, RandomAccess {
    void makeImmutable();
    boolean isMutable();
    ReadonlyList getImmutableAt(int index);
}
