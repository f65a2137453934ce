/*
 * Message with no fields of its own. Its default instance is registered when the class loads.
 * dynamicMethod answers operation 5 with an AnalyticsRequest constructed with a null argument as
 * the builder; the other operations match those of the other messages.
 */
package app.analytics;

/**
 * Analytics message.
 */
public final class ProtoChecker extends GeneratedMessageBase implements RequestOrBuilder {
    private static final ProtoChecker DEFAULT_INSTANCE = new ProtoChecker();

    static {
        registerDefaultInstance(ProtoChecker.class, DEFAULT_INSTANCE);
    }

    public static ProtoChecker getDefaultInstance() {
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
                return new ProtoChecker();
            case 5:
                return new AnalyticsRequest(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
