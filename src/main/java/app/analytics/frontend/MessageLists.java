package app.analytics.frontend;

import java.util.List;

/** Adds values to a repeated field, refusing nulls. */
public final class MessageLists {
    private MessageLists() {}

    public static void addAll(Iterable values, List list) {
        int start = list.size();
        for (Object value : values) {
            if (value == null) {
                int index = list.size() - start;
                // Leave the field as it was before the call.
                list.subList(start, list.size()).clear();
                throw new NullPointerException("Element at index " + index + " is null.");
            }
            list.add(value);
        }
    }
}
