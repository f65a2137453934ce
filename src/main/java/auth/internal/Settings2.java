/*
 * Message type that holds an integer flags field and a SettingsParams config. A single default
 * instance is created in the static block and registered with MessageBase. newBuilder and
 * parseFrom both start from that default, so the static block must finish first. The static
 * setters write the fields directly, and dynamicMethod answers MessageBase's numbered requests.
 */
package auth.internal;

public final class Settings2 extends MessageBase implements MessageView {
    private static final Settings2 defaultInstance;
    private int flags_;
    private SettingsParams config_;

    static {
        Settings2 instance = new Settings2();
        defaultInstance = instance;
        MessageBase.registerDefaultInstance(Settings2.class, instance);
    }

    public Settings2() {
    }

    public static SettingsBuilder2 newBuilder() {
        return (SettingsBuilder2) defaultInstance.createBuilder();
    }

    public static Settings2 getDefaultInstance() {
        return defaultInstance;
    }

    public static Settings2 parseFrom(UserCreator byteString, MessageChannel extensionRegistryLite) {
        return (Settings2) MessageBase.parseMessage(defaultInstance, byteString, extensionRegistryLite);
    }

    public static void setFlags(Settings2 settings, int value) {
        settings.flags_ = value;
    }

    public static void setConfig(Settings2 settings, SettingsParams value) {
        // getClass() throws NullPointerException on a null value, so config_ is null only while it
        // has never been set.
        value.getClass();
        settings.config_ = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Request numbers are shifted down by one. So 1 returns byte 1, 3 returns message info, 4
        // a new Settings2, 5 a new SettingsBuilder2 and 6 the default instance; 2 or any other
        // number returns null. For example, methodToInvoke 6 gives i = 5.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objects = {"", ""};
                return MessageBase.newMessageInfo(defaultInstance, "", objects);
            } else if (i == 3) {
                return new Settings2();
            } else {
                if (i == 4) {
                    return new SettingsBuilder2(null);
                }
                if (i != 5) {
                    return null;
                }
                return defaultInstance;
            }
        } else {
            return (byte) 1;
        }
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final SettingsParams getConfig() {
        SettingsParams config = this.config_;
        // An unset config reads as SettingsParams's default instance, so callers never get null.
        return config == null ? SettingsParams.getDefaultInstance() : config;
    }
}
