/*
 * Message carrying a session's status: a flag, several int codes, an optional nested DeviceInfo, a
 * 64-bit hash, a session name and session flags. The default instance is registered when the class
 * loads. newBuilder(message) starts a builder from that default and then merges the given message
 * into it. dynamicMethod answers the base's numbered operations the same way DeviceInfo does.
 */
package app.analytics;

/**
 * Analytics message.
 */
public final class PayloadInfo extends GeneratedMessageBase implements MessageView {
    private static final PayloadInfo DEFAULT_INSTANCE = new PayloadInfo();
    boolean flag;
    int changeReason;
    int statusCode;
    int detailCode;
    int sessionError;
    /**
     * Starts null, and no default DeviceInfo is put in its place.
     */
    DeviceInfo deviceInfo;
    long receiverSessionHash;
    /**
     * Starts empty rather than null; the reflection schema writes nothing for an empty string.
     */
    String sessionName = "";
    int sessionFlags;

    static {
        registerDefaultInstance(PayloadInfo.class, DEFAULT_INSTANCE);
    }

    public static PayloadInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PayloadInfoBuilder newBuilder() {
        return (PayloadInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PayloadInfoBuilder newBuilder(PayloadInfo message) {
        PayloadInfoBuilder builder = newBuilder();
        builder.mergeFrom(message);
        return builder;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new PayloadInfo();
            case 5:
                return new PayloadInfoBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
