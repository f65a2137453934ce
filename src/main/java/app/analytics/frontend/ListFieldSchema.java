/*
 * Freezes and merges list fields stored inside message objects at raw offsets, which are read and
 * written through MemoryAccess. Both methods choose what to do from the list's runtime type:
 * LazyStringList, the JDK unmodifiable wrapper class, a list that is both ImmutableMarker and
 * ReadonlyList, or any other List.
 */
package app.analytics.frontend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends ListFieldHandler {
    /**
     * Class of Collections.unmodifiableList over a random-access list; a list of this class or a
     * subclass is treated as already frozen.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ListFieldSchema(EmptyHolder2 marker) {
        super(null);
    }

    @Override
    public final void makeImmutableListAt(Object message, long offset) {
        List list = (List) MemoryAccess.getObject(message, offset);
        if (list instanceof LazyStringList) {
            list = ((LazyStringList) list).getUnmodifiableView();
        } else {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            // A list that is both ImmutableMarker and ReadonlyList is frozen in place, so nothing
            // is stored back.
            if ((list instanceof ImmutableMarker) && (list instanceof ReadonlyList)) {
                ReadonlyList readonlyList = (ReadonlyList) list;
                if (readonlyList.isMutable()) {
                    readonlyList.makeImmutable();
                    return;
                }
                return;
            }
            list = Collections.unmodifiableList(list);
        }
        MemoryAccess.putObject(message, offset, list);
    }

    @Override
    public final void mergeListsAt(Object msg, Object otherMsg, long offset) {
        List list = (List) MemoryAccess.getObject(otherMsg, offset);
        int size = list.size();
        List list2 = (List) MemoryAccess.getObject(msg, offset);
        // An empty target is replaced by a new list of the matching kind, sized for the source.
        // Because that list stays empty, the final store below puts the source list itself into
        // msg.
        if (list2.isEmpty()) {
            if (list2 instanceof LazyStringList) {
                list2 = new ArrayLazyStringList(size);
            } else if ((list2 instanceof ImmutableMarker) && (list2 instanceof ReadonlyList)) {
                list2 = ((ReadonlyList) list2).getImmutableAt(size);
            } else {
                list2 = new ArrayList(size);
            }
            MemoryAccess.putObject(msg, offset, list2);
        } else {
            // A non-empty frozen target is first copied into a writable list with room for both
            // lists, and the copy is stored before appending.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list2.getClass())) {
                ArrayList arrayList = new ArrayList(list2.size() + size);
                arrayList.addAll(list2);
                MemoryAccess.putObject(msg, offset, arrayList);
                list2 = arrayList;
            } else if (list2 instanceof UnmodifiableLazyStringList) {
                ArrayLazyStringList lazyStringArrayList = new ArrayLazyStringList(list2.size() + size);
                lazyStringArrayList.addAll(lazyStringArrayList.size(), (UnmodifiableLazyStringList) list2);
                MemoryAccess.putObject(msg, offset, lazyStringArrayList);
                list2 = lazyStringArrayList;
            } else if ((list2 instanceof ImmutableMarker) && (list2 instanceof ReadonlyList)) {
                ReadonlyList readonlyList = (ReadonlyList) list2;
                if (!readonlyList.isMutable()) {
                    list2 = readonlyList.getImmutableAt(list2.size() + size);
                    MemoryAccess.putObject(msg, offset, list2);
                }
            }
        }
        // Example: target [a] and source [b, c] give size2 1 and size3 2, so msg ends up holding
        // [a, b, c]. An empty target leaves msg sharing otherMsg's list object.
        int size2 = list2.size();
        int size3 = list.size();
        if (size2 > 0 && size3 > 0) {
            list2.addAll(list);
        }
        if (size2 > 0) {
            list = list2;
        }
        MemoryAccess.putObject(msg, offset, list);
    }
}
