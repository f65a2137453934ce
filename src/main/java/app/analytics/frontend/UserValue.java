package app.analytics.frontend;

/** The value of a user property. */
public final class UserValue extends MessageBase implements MessageMarker {
    private static final UserValue DEFAULT_INSTANCE;


    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new UserValue();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static UserValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new UserValue();
        MessageBase.registerDefaultInstance(UserValue.class, DEFAULT_INSTANCE);
    }
}
