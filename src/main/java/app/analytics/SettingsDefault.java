/*
 * An analytics message with no fields and one shared default instance registered at class load;
 * dynamicMethod returns a marker byte, message info, fresh instances, a ResponseBuilder or the
 * default by code.
 */
package app.analytics;

/**
 * Analytics message.
 */
public final class SettingsDefault extends GeneratedMessageBase implements MessageLiteOrBuilder {
    /**
     * Declared ahead of the static block, so registration always receives the built instance
     * rather than null.
     */
    private static final SettingsDefault DEFAULT_INSTANCE = new SettingsDefault();

    static {
        registerDefaultInstance(SettingsDefault.class, DEFAULT_INSTANCE);
    }

    public static SettingsDefault getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new SettingsDefault();
            case 5:
                return new ResponseBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
