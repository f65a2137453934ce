/*
 * Defines a generated-style message holding a version, a parameter message and key bytes. One
 * default instance is created and registered at class load, and builders and parsing start from
 * it. Static setters write the fields, and dispatchMethod answers the base class's numbered
 * requests.
 */
package auth.internal;

/**
 * Message holding a version, parameters and key bytes.
 */
public final class KeyMessage extends GeneratedMessageBase implements MessageAccessor {
    private static final KeyMessage DEFAULT_INSTANCE;
    private ConfigMessage2 keyParams;
    private UserCreator keyData;
    private int version;

    static {
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        GeneratedMessageBase.registerDefaultInstance(KeyMessage.class, keyMessage);
    }

    public KeyMessage() {
        // Starts key data at UserCreator.EMPTY, so a fresh message has non-null key data.
        this.keyData = UserCreator.EMPTY;
    }

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyMessage parseFrom(UserCreator bArr, MessageChannel extRegistry) {
        return (KeyMessage) GeneratedMessageBase.parseFromInternal(DEFAULT_INSTANCE, bArr, extRegistry);
    }

    public static void setVersion(KeyMessage keyMessage, int version) {
        keyMessage.version = version;
    }

    public static void setKeyData(KeyMessage keyMessage, UserCreator userCreator) {
        keyMessage.keyData = userCreator;
    }

    public static void setParams(KeyMessage keyMessage, ConfigMessage2 configMessage2) {
        // getClass() throws NullPointerException for a null argument, so this setter rejects null
        // params.
        configMessage2.getClass();
        keyMessage.keyParams = configMessage2;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object obj, Object obj2) {
        // Codes are shifted down by one. 1 returns the byte 1, 3 builds message info, 4 a new
        // message, 5 a new builder, and 6 the default instance; 2 or any other value returns null.
        // For example, 4 gives i 3 and a new KeyMessage.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new KeyMessageBuilder(null);
                }
                return new KeyMessage();
            }
            Object[] objects = new Object[] {"", "", ""};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ConfigMessage2 getParams() {
        // Unset params fall back to ConfigMessage2's alternate default instead of null.
        if (this.keyParams == null) {
            return ConfigMessage2.getDefaultInstanceAlt();
        }
        return this.keyParams;
    }

    public final UserCreator getKeyData() {
        return this.keyData;
    }
}
