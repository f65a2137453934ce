/*
 * Holds a key's version and sized key bytes as a generated message, with its default instance
 * registered at class load. The static setters write directly on the message passed in, so they
 * also work on the shared default.
 */
package auth.internal;

/**
 * Key data: its version and its sized key bytes.
 */
public final class KeyData extends GeneratedMessage {
    public static final KeyData DEFAULT_INSTANCE = new KeyData();
    public int version;
    public SizedKeyData keyData;

    static {
        GeneratedMessage.registerDefaultInstance(KeyData.class, DEFAULT_INSTANCE);
    }

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(KeyData message, int value) {
        message.version = value;
    }

    public static void setKeyData(KeyData message, SizedKeyData value) {
        message.keyData = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Case 4 makes a new empty KeyData; 1 and 6 give byte 1 and the default; the rest give
        // null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new KeyData();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
