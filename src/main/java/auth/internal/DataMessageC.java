/*
 * Holds a key template's secondary parameters, count, details and mode as a generated message;
 * four static setters each write one field in place, and dynamicMethod serves the GeneratedMessage
 * calls.
 */
package auth.internal;

/**
 * A key template: its parameters, size, details and output prefix mode.
 */
public final class DataMessageC extends GeneratedMessage {
    public static final DataMessageC DEFAULT_INSTANCE = new DataMessageC();
    public SecondaryData secondary;
    public int count;
    public DetailsData details;
    public int mode;

    static {
        GeneratedMessage.registerDefaultInstance(DataMessageC.class, DEFAULT_INSTANCE);
    }

    public static DataMessageC getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DataMessageC createDefaultInstance() {
        // Returns the shared DEFAULT_INSTANCE, not a new object; a fresh, mutable one comes from
        // dynamicMethod(4).
        return DEFAULT_INSTANCE;
    }

    public static void setSecondary(DataMessageC message, SecondaryData value) {
        message.secondary = value;
    }

    public static void setCount(DataMessageC message, int value) {
        message.count = value;
    }

    public static void setDetails(DataMessageC message, DetailsData value) {
        message.details = value;
    }

    public static void setMode(DataMessageC message, int value) {
        message.mode = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                // Code 1 asks whether the message is initialized; the answer is always 1, since no
                // field is checked.
                return (byte) 1;
            case 4:
                return new DataMessageC();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
