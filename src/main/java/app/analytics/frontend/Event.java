/*
 * A filter result message holding an index, a use-default flag, two EventBatch values and a time;
 * EventResultBuilder fills a mutable instance through the static setters, and getWeight estimates
 * its upload size.
 */
package app.analytics.frontend;

/** One filter result: its index, whether it is new, and the stored and current results. */
public final class Event extends MessageBase implements MessageMarker {
    private static final Event DEFAULT_INSTANCE;
    private int index_;
    private boolean useDefault_;
    private EventBatch settings_;
    private EventBatch values_;
    private long timeMillis_;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Event();
            case 4:
                return new EventResultBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventResultBuilder newBuilder() {
        // The cast throws ClassCastException if the base class hands back another builder type.
        return (EventResultBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public long getTimeMillis() {
        return timeMillis_;
    }

    /** The room the result takes in an upload: its fixed fields and 8 bytes per stored value. */
    public long getWeight() {
        // Worked example: settings with 2 hits and 1 event plus values with 3 pages gives 12 + 24
        // + 24 = 60.
        long weight = 12;
        for (EventBatch batch : new EventBatch[] {settings_, values_}) {
            // Batches stay null until set, so an unset one adds nothing.
            if (batch != null) {
                weight += 8L * (batch.getHitsList().size() + batch.getEventsList().size() + batch.getPagesList().size());
            }
        }
        return weight;
    }

    public static void setIndex(Event event, int index) {
        event.index_ = index;
    }

    public static void setUseDefault(Event event, boolean useDefault) {
        event.useDefault_ = useDefault;
    }

    public static void setSettings(Event event, EventBatch settings) {
        // getClass throws NullPointerException on a null batch before the field changes.
        settings.getClass();
        event.settings_ = settings;
    }

    public static void setValues(Event event, EventBatch values) {
        values.getClass();
        event.values_ = values;
    }

    static {
        DEFAULT_INSTANCE = new Event();
        MessageBase.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
    }
}
