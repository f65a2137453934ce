/*
 * Holds a timeout and a Mode as a generated message. The static block registers one shared default
 * instance with GeneratedMessage when the class loads. The static setters write to whatever
 * message they are given, DEFAULT_INSTANCE included, and every getDefaultInstance caller sees that
 * one object.
 */
package auth.internal;

/**
 * Key-derivation settings: a timeout and a mode.
 */
public final class Config extends GeneratedMessage {
    public static final Config DEFAULT_INSTANCE = new Config();
    public int timeout;
    public Mode mode;

    static {
        GeneratedMessage.registerDefaultInstance(Config.class, DEFAULT_INSTANCE);
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimeout(Config message, int value) {
        message.timeout = value;
    }

    public static void setMode(Config message, Mode value) {
        message.mode = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Number 1 gives byte 1 (initialized), 4 a new empty Config and 6 the shared default; any
        // other number, 5 included, gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Config();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
