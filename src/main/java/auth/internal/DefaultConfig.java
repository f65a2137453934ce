/*
 * A field-less generated message for a key format with default settings, registered once by class
 * and answering dynamicMethod calls.
 */
package auth.internal;

/**
 * A key format with default settings.
 */
public final class DefaultConfig extends GeneratedMessage {
    public static final DefaultConfig DEFAULT_INSTANCE = new DefaultConfig();

    static {
        GeneratedMessage.registerDefaultInstance(DefaultConfig.class, DEFAULT_INSTANCE);
    }

    public static DefaultConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                // Code 4, which GeneratedMessage.parseFrom uses, returns a new empty instance
                // whatever the input bytes held.
                return new DefaultConfig();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
