/*
 * A message pairing an int key with a long value; EventItemBuilder fills it through the static
 * setters, and dynamicMethod answers the base class's generic requests.
 */
package app.analytics.frontend;

/** A filter id with its latest timestamp. */
public final class EventItem extends MessageBase implements MessageMarker {
    private static final EventItem DEFAULT_INSTANCE;
    private int key_;
    private long value_;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes map as: 1 gives byte 1, 3 message info with no fields, 4 a new item, 5 a builder,
        // 6 the default instance; 2 and any other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EventItem();
            case 4:
                return new EventItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EventItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventItemBuilder newBuilder() {
        return (EventItemBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * The setters write fields directly; the builder calls ensureMutable before using them.
     */
    public static void setKey(EventItem item, int key) {
        item.key_ = key;
    }

    public static void setValue(EventItem item, long value) {
        item.value_ = value;
    }

    static {
        DEFAULT_INSTANCE = new EventItem();
        MessageBase.registerDefaultInstance(EventItem.class, DEFAULT_INSTANCE);
    }
}
