/*
 * Message type with a version field and one shared default instance registered when the class
 * loads. newBuilder, the parsers and dynamicMethod all build from that instance, and dynamicMethod
 * uses an integer code to choose what to return.
 */
package auth.internal;

public final class VersionedMessage extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final VersionedMessage defaultInstance = new VersionedMessage();
    private int version_;
    private int reserved_;

    static {
        GeneratedMessage.registerDefaultInstance(VersionedMessage.class, defaultInstance);
    }

    public final int getVersion() {
        return version_;
    }

    public static VersionedMessageBuilder newBuilder() {
        return (VersionedMessageBuilder) defaultInstance.createBuilder();
    }

    public static VersionedMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one. For example, methodToInvoke 4 reaches case 3 and returns
        // a new message. Codes 1, 3, 4, 5 and 6 are handled; any other code returns null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] newArray = {"", ""};
                return GeneratedMessage.newMessageInfo(defaultInstance, "", newArray);
            }
            case 3: {
                return new VersionedMessage();
            }
            case 4: {
                return new VersionedMessageBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
        }
        return null;
    }

    /**
     * Writes straight into the given instance with no copy, so a shared default instance passed
     * here would be changed.
     */
    public static void setVersion(VersionedMessage instance, int value) {
        instance.version_ = value;
    }

    public static VersionedMessage parseFrom(UserCreator data, MessageChannel extensionRegistry) {
        // Parsing uses the default instance as its prototype, and the result is cast back to
        // VersionedMessage.
        return (VersionedMessage) GeneratedMessage.parsePartialFrom(defaultInstance, data, extensionRegistry);
    }
}
