/*
 * Carries key options as a generated message with a shared default instance registered at class
 * load; size starts at 0 and format at null.
 */
package auth.internal;

/**
 * Key options: a format and a size.
 */
public final class OptionsProto extends GeneratedMessage {
    public static final OptionsProto DEFAULT_INSTANCE = new OptionsProto();
    public OptionsFormat format;
    public int size;

    static {
        GeneratedMessage.registerDefaultInstance(OptionsProto.class, DEFAULT_INSTANCE);
    }

    public static OptionsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Setters write into the message passed in, so pass a builder's copy rather than the shared
     * DEFAULT_INSTANCE.
     */
    public static void setFormat(OptionsProto message, OptionsFormat value) {
        message.format = value;
    }

    public static void setSize(OptionsProto message, int value) {
        message.size = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 4 makes the fresh instance copyOnWrite edits, 6 returns the default, 1 returns the
        // byte 1, anything else null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new OptionsProto();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
