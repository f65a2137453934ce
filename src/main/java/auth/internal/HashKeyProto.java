/*
 * Holds a hash key's session parameters as a generated message, with its default instance
 * registered at class load. setParams writes to the message passed in, so a call on
 * DEFAULT_INSTANCE changes it for every caller.
 */
package auth.internal;

/**
 * A hash key: its session parameters.
 */
public final class HashKeyProto extends GeneratedMessage {
    public static final HashKeyProto DEFAULT_INSTANCE = new HashKeyProto();
    public SessionProto params;

    static {
        GeneratedMessage.registerDefaultInstance(HashKeyProto.class, DEFAULT_INSTANCE);
    }

    public static HashKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(HashKeyProto message, SessionProto value) {
        message.params = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only numbers 1, 4 and 6 are answered; any other gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new HashKeyProto();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
