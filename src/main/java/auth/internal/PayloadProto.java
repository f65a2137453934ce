/*
 * Carries an encrypted payload and its metadata as a generated message; its default instance is
 * registered once when the class loads, and both fields start null.
 */
package auth.internal;

/**
 * An encrypted payload with its metadata.
 */
public final class PayloadProto extends GeneratedMessage {
    public static final PayloadProto DEFAULT_INSTANCE = new PayloadProto();
    public UserCreator payload;
    public PayloadMetadata metadata;

    static {
        GeneratedMessage.registerDefaultInstance(PayloadProto.class, DEFAULT_INSTANCE);
    }

    public static PayloadProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the field on the given message in place; aim it at a builder's copy so the shared
     * default stays untouched.
     */
    public static void setPayload(PayloadProto message, UserCreator value) {
        message.payload = value;
    }

    public static void setMetadata(PayloadProto message, PayloadMetadata value) {
        message.metadata = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 4 yields the fresh instance copyOnWrite edits, 6 the shared default, 1 the byte 1,
        // other codes null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new PayloadProto();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
