/*
 * Builds Event results from the shared default instance, calling ensureMutable before each write
 * and returning the builder for chaining.
 */
package app.analytics.frontend;

/** Builds a filter result. */
public final class EventResultBuilder extends BuilderBase implements MessageMarker {
    public EventResultBuilder(BuilderOptions unused) {
        super(Event.getDefaultInstance());
    }

    public final EventResultBuilder setIndex(int index) {
        ensureMutable();
        Event.setIndex((Event) message, index);
        return this;
    }

    public final EventResultBuilder setUseDefault(boolean useDefault) {
        ensureMutable();
        Event.setUseDefault((Event) message, useDefault);
        return this;
    }

    /**
     * A null batch throws NullPointerException from Event.setSettings.
     */
    public final EventResultBuilder setSettings(EventBatch settings) {
        ensureMutable();
        Event.setSettings((Event) message, settings);
        return this;
    }

    public final EventResultBuilder setValues(FlagValuesBuilder values) {
        ensureMutable();
        // The values builder's build result is stored; the cast throws ClassCastException if that
        // result is not an EventBatch, and a null one throws NullPointerException.
        Event.setValues((Event) message, (EventBatch) values.build());
        return this;
    }
}
