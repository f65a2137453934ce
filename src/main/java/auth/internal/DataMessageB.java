/*
 * Carries one payload of key-format parameters as a generated message; a static setter fills it,
 * and dynamicMethod serves initialization, new instances and the default.
 */
package auth.internal;

/**
 * A key format: its parameters.
 */
public final class DataMessageB extends GeneratedMessage {
    public static final DataMessageB DEFAULT_INSTANCE = new DataMessageB();
    public DataPayload payload;

    static {
        GeneratedMessage.registerDefaultInstance(DataMessageB.class, DEFAULT_INSTANCE);
    }

    public static DataMessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DataMessageB createDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(DataMessageB message, DataPayload value) {
        message.payload = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes other than 1, 4 and 6, such as 3 for the schema and 5 for a builder, fall through
        // to null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new DataMessageB();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
