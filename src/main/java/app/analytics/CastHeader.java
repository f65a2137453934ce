/*
 * A message with a version and an application id, both empty by default, and one shared default
 * instance registered when the class loads. dynamicMethod answers requests by number: 4 gives a
 * new empty message, 5 a new builder, 6 the default instance, 3 its message info and 1 the byte 1.
 * Any other number gives null.
 */
package app.analytics;

/**
 * Analytics message.
 */
public final class CastHeader extends GeneratedMessageBase implements MessageView {
    private static final CastHeader DEFAULT_INSTANCE = new CastHeader();
    String version = "";
    String applicationId = "";

    static {
        registerDefaultInstance(CastHeader.class, DEFAULT_INSTANCE);
    }

    public static CastHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CastHeaderBuilder newBuilder() {
        return (CastHeaderBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new CastHeader();
            case 5:
                return new CastHeaderBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
