/*
 * Holds a key type entry as a generated message: version, parameters, type URL and key type. Its
 * default instance is registered with GeneratedMessage at class load. The static setters write
 * fields directly on the message passed in, which can be the shared default.
 */
package auth.internal;

/**
 * A key type entry: its version, parameters, type URL and key type.
 */
public final class FieldMessage extends GeneratedMessage {
    public static final FieldMessage DEFAULT_INSTANCE = new FieldMessage();
    public int version;
    public FieldParams params;
    /**
     * name stays null until setName is called.
     */
    public String name;
    /**
     * keyType is a plain int, 0 until set; nothing here checks its range.
     */
    public int keyType;

    static {
        GeneratedMessage.registerDefaultInstance(FieldMessage.class, DEFAULT_INSTANCE);
    }

    public static FieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(FieldMessage message, int value) {
        message.version = value;
    }

    public static void setParams(FieldMessage message, FieldParams value) {
        message.params = value;
    }

    public static void setName(FieldMessage message, String value) {
        message.name = value;
    }

    public static void setKeyType(FieldMessage message, int value) {
        message.keyType = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Gives byte 1 for 1, a new FieldMessage for 4 and the shared default for 6; every other
        // number gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FieldMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
