/*
 * Defines a generated-style message with one integer field. The default instance is created and
 * registered at class load, parseFrom starts from it, and dispatchMethod answers the base class's
 * numbered requests.
 */
package auth.internal;

/**
 * Message with a single integer field.
 */
public final class VersionMessage extends GeneratedMessageBase implements MessageAccessor {
    private static final VersionMessage DEFAULT_INSTANCE;
    private int version;

    static {
        VersionMessage versionMessage = new VersionMessage();
        DEFAULT_INSTANCE = versionMessage;
        GeneratedMessageBase.registerDefaultInstance(VersionMessage.class, versionMessage);
    }

    public VersionMessage() {
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared default, the same object as getDefaultInstance.
     */
    public static VersionMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage parseFrom(UserCreator bArr, MessageChannel extRegistry) {
        return (VersionMessage) GeneratedMessageBase.parseFromInternal(DEFAULT_INSTANCE, bArr, extRegistry);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object obj, Object obj2) {
        // methodToInvoke is shifted down by one. 1 gives the byte 1, 3 message info with a single
        // entry, 4 a new message, 5 a new builder, and 6 the default instance; 2 and any other
        // value give null.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new VersionMessageBuilder(null);
                }
                return new VersionMessage();
            }
            Object[] objects = new Object[] {""};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
