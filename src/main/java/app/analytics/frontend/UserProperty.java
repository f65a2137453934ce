/*
 * Holds a user property message with origin name and origin value strings and an optional value,
 * and exposes it through its registered default instance and builder.
 */
package app.analytics.frontend;

public final class UserProperty extends MessageBase implements MessageMarker {

    private static final UserProperty DEFAULT_INSTANCE;
    private int bitField0_;
    private String originName_ = "";
    private String originValue_ = "";
    private UserValue value_;

    public UserProperty() {
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifted by one: method 1 returns 1, 3 the message info, 4 a new property, 5 a new
        // builder and 6 the default instance; method 2 and any others return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new UserProperty();
            case 4:
                return new UserPropertyBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static UserProperty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new UserProperty();
        MessageBase.registerDefaultInstance(UserProperty.class, DEFAULT_INSTANCE);
    }
}
