/*
 * Builds EventItem messages from the shared default; each setter calls ensureMutable before
 * writing and returns the builder so calls chain.
 */
package app.analytics.frontend;

/** Builds a filter timestamp. */
public final class EventItemBuilder extends BuilderBase implements MessageMarker {
    public EventItemBuilder(BuilderOptions unused) {
        super(EventItem.getDefaultInstance());
    }

    public final EventItemBuilder setKey(int key) {
        ensureMutable();
        EventItem.setKey((EventItem) message, key);
        return this;
    }

    public final EventItemBuilder setValue(long value) {
        ensureMutable();
        EventItem.setValue((EventItem) message, value);
        return this;
    }
}
