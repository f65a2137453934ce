/*
 * Message holding one device id string, which starts empty. Its shared default instance is
 * registered with the base class when the class loads. dynamicMethod answers the base's numbered
 * operations: 1 reports the message initialized, 3 gives message info with an empty field table, 4
 * and 5 make a fresh message or builder, and 6 returns the default.
 */
package app.analytics;

/**
 * Analytics message.
 */
public final class DeviceInfo extends GeneratedMessageBase implements MessageView {
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    String deviceId = "";

    static {
        registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new DeviceInfo();
            case 5:
                return new DeviceInfoBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
