/*
 * A generated protocol message that holds one int version. A static initializer creates the shared
 * default instance and registers it with GeneratedMessage. newBuilder, getDefaultInstance and
 * parseFrom all start from that default instance, and dynamicMethod answers the generic operations
 * that the base class asks for.
 */
package auth.internal;

public final class ProtoMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int version_;
    private int versionCase_;

    /**
     * Writes the field directly on the given message with no builder or mutability check, so
     * callers must own that instance.
     */
    public static void setVersion(ProtoMessage options, int i) {
        options.version_ = i;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    // The operation code selects which message operation is performed.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one before dispatch; for example, i = 5 reaches case 4 and
        // returns a new ProtoBuilder, while i = 1 returns the byte 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            // Case 1 and any unknown code both return null.
            default:
                return null;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ProtoMessage parseFrom(UserCreator client, MessageChannel extensionRegistry) {
        // Parsing starts from the default instance and uses the given channel as the extension
        // source.
        return (ProtoMessage) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, client, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }
}
