/*
 * Carries a key's parameters and key data as a generated message, with one shared default instance
 * registered when the class loads.
 */
package auth.internal;

/**
 * A key: its parameters and its key data.
 */
public final class KeyProto extends GeneratedMessage {
    public static final KeyProto DEFAULT_INSTANCE = new KeyProto();
    public KeyParams params;
    public KeyData keyData;

    static {
        GeneratedMessage.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes straight into the given message, so it should be a builder's copy, not the shared
     * DEFAULT_INSTANCE.
     */
    public static void setParams(KeyProto message, KeyParams value) {
        message.params = value;
    }

    public static void setKeyData(KeyProto message, KeyData value) {
        message.keyData = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 4, which MessageBuilderBase.copyOnWrite asks for, gives a fresh empty instance; 6
        // gives the shared default; 1 gives the byte 1; other codes give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new KeyProto();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
