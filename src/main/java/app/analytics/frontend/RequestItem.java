/*
 * A message for one request item, with no fields of its own and a default instance registered in
 * the static block. dynamicMethod answers initialized, schema, new-instance and default-instance
 * requests, and returns null for the rest, including the builder request.
 */
package app.analytics.frontend;

/** One item of a request config. */
public final class RequestItem extends MessageBase implements MessageMarker {
    private static final RequestItem DEFAULT_INSTANCE;


    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RequestItem();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RequestItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new RequestItem();
        MessageBase.registerDefaultInstance(RequestItem.class, DEFAULT_INSTANCE);
    }
}
