/*
 * Holds a key's version and payload as a generated message; static setters fill the fields, and
 * dynamicMethod answers the GeneratedMessage calls for initialization, a new instance and the
 * shared default.
 */
package auth.internal;

/**
 * A key: its version and its key bytes.
 */
public final class DataMessageA extends GeneratedMessage {
    public static final DataMessageA DEFAULT_INSTANCE = new DataMessageA();
    public UserCreator payload;
    public int version;

    static {
        // Registers the shared default under its class in defaultInstances when the class loads.
        GeneratedMessage.registerDefaultInstance(DataMessageA.class, DEFAULT_INSTANCE);
    }

    public static DataMessageA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DataMessageA createDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes in place without copying, so passing DEFAULT_INSTANCE alters the shared default.
     */
    public static void setPayload(DataMessageA message, UserCreator value) {
        message.payload = value;
    }

    public static void setVersion(DataMessageA message, int value) {
        message.version = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new DataMessageA();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
