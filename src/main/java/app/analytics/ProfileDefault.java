/*
 * Message with no fields of its own. Its default instance is registered when the class loads.
 * dynamicMethod answers operation 5 with a ProfileBuilder constructed with a null argument; the
 * other operations match those of the other messages.
 */
package app.analytics;

/**
 * Analytics message.
 */
public final class ProfileDefault extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProfileDefault DEFAULT_INSTANCE = new ProfileDefault();

    static {
        registerDefaultInstance(ProfileDefault.class, DEFAULT_INSTANCE);
    }

    public static ProfileDefault getDefaultInstance() {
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
                return new ProfileDefault();
            case 5:
                return new ProfileBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
