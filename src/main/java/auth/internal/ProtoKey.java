/*
 * Carries a key's version, parameters and value as a generated message registered at class load;
 * the getters stand in defaults for unset fields.
 */
package auth.internal;

/**
 * A key: its version, its parameters and its key value.
 */
public final class ProtoKey extends GeneratedMessage {
    public static final ProtoKey DEFAULT_INSTANCE = new ProtoKey();
    public UserCreator keyValue;
    public ProtoParams params;
    public int version;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoKey.class, DEFAULT_INSTANCE);
    }

    public static ProtoKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final UserCreator getKeyValue() {
        // An unset value reads as UserCreator.EMPTY, so callers need no null check.
        return keyValue == null ? UserCreator.EMPTY : keyValue;
    }

    public final ProtoParams getParams() {
        // An unset params gives a new ProtoParams on every call, with version 0, so changes made
        // to the returned object are not kept.
        return params == null ? new ProtoParams() : params;
    }

    public static void setKeyValue(ProtoKey message, UserCreator value) {
        message.keyValue = value;
    }

    public static void setParams(ProtoKey message, ProtoParams value) {
        message.params = value;
    }

    /**
     * Writes in place, like the other setters; use it on a builder's copy, not DEFAULT_INSTANCE.
     */
    public static void setVersion(ProtoKey message, int value) {
        message.version = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 4 makes a fresh instance, 6 returns the default, 1 returns the byte 1, other codes
        // null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoKey();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
