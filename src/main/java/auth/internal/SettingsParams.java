/*
 * Settings parameters message with no fields of its own. The static block registers its shared
 * default instance with GeneratedMessage.
 */
package auth.internal;

/**
 * Settings parameters.
 */
public final class SettingsParams extends GeneratedMessage {
    public static final SettingsParams DEFAULT_INSTANCE = new SettingsParams();

    static {
        GeneratedMessage.registerDefaultInstance(SettingsParams.class, DEFAULT_INSTANCE);
    }

    public static SettingsParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 gives the byte 1, 4 gives a new empty message and 6 gives the shared default;
        // any other number returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SettingsParams();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
