/*
 * An analytics message with no fields, backed by one shared default instance that is registered
 * when the class loads; dynamicMethod answers the runtime's numbered requests, and any code it
 * does not list, 2 included, yields null.
 */
package app.analytics;

/**
 * Analytics message.
 */
public final class RequestMessage extends GeneratedMessageBase implements ReadableMessage {
    /**
     * Initialized before the static block below runs, so the instance handed to
     * registerDefaultInstance is never null.
     */
    private static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();

    static {
        registerDefaultInstance(RequestMessage.class, DEFAULT_INSTANCE);
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new RequestMessage();
            case 5:
                return new MediaSessionHolder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
