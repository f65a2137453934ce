/*
 * Message that holds a key request's payload bytes, options and level. The static block registers
 * the shared default instance with GeneratedMessage under this class.
 */
package auth.internal;

/**
 * A key request: its payload, options and level.
 */
public final class Request extends GeneratedMessage {
    public static final Request DEFAULT_INSTANCE = new Request();
    public UserCreator payload;
    public Options options;
    public int level;

    static {
        GeneratedMessage.registerDefaultInstance(Request.class, DEFAULT_INSTANCE);
    }

    public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The static setters write straight into the fields, so a Request can change after it is
     * built.
     */
    public static void setPayload(Request message, UserCreator value) {
        message.payload = value;
    }

    public static void setOptions(Request message, Options value) {
        message.options = value;
    }

    public static void setLevel(Request message, int value) {
        message.level = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Answers by method number: 1 gives the byte 1, 4 gives a fresh empty Request and 6 gives
        // the shared default; any other number returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Request();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
