/*
 * Carries a key's policy, key bytes and version as a generated message, with its default instance
 * registered at class load. The static setters change the message passed in, so calling them on
 * DEFAULT_INSTANCE would change it for every caller.
 */
package auth.internal;

/**
 * A key: its version, its parameters and its key bytes.
 */
public final class ConfigProto extends GeneratedMessage {
    public static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    public ConfigPolicy policy;
    public UserCreator key;
    public int version;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPolicy(ConfigProto message, ConfigPolicy value) {
        message.policy = value;
    }

    public static void setKey(ConfigProto message, UserCreator value) {
        message.key = value;
    }

    public static void setVersion(ConfigProto message, int value) {
        message.version = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only case 4 allocates; 1 reports initialized, 6 returns the shared default, and all
        // other numbers, the builder request 5 among them, give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ConfigProto();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
