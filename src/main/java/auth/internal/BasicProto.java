/*
 * A message type without settings. Its dynamicMethod answers by number: 1 gives (byte) 1, 4 gives
 * a new empty instance, 6 gives the shared default, and any other number gives null. The static
 * block registers the default with GeneratedMessage when the class loads.
 */
package auth.internal;

/**
 * A key format without settings.
 */
public final class BasicProto extends GeneratedMessage {
    public static final BasicProto DEFAULT_INSTANCE = new BasicProto();

    static {
        GeneratedMessage.registerDefaultInstance(BasicProto.class, DEFAULT_INSTANCE);
    }

    public static BasicProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new BasicProto();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
