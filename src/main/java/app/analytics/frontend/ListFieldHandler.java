package app.analytics.frontend;

/** Freezes and merges the list fields of messages. */
public abstract class ListFieldHandler {
    public ListFieldHandler(EmptyHolder2 unused) {
    }

    public abstract void makeImmutableListAt(Object message, long offset);

    public abstract void mergeListsAt(Object message, Object other, long offset);
}
