/*
 * Builder for KeyProto that starts from the default instance. Each setter calls copyOnWrite before
 * writing into instance and returns this so calls can be chained.
 */
package auth.internal;

public final class KeyBuilder extends GeneratedBuilder implements MessageLiteOrBuilder {
    public KeyBuilder() {
        super(KeyProto.getDefaultInstance());
    }

    /**
     * The access argument is ignored, so both constructors build the same default state.
     */
    public KeyBuilder(KeyProtoAccess access) {
        super(KeyProto.getDefaultInstance());
    }

    public final KeyBuilder setParams(KeyParams params) {
        copyOnWrite();
        KeyProto.setParams((KeyProto) instance, params);
        return this;
    }

    public final KeyBuilder setKeyData(KeyData value) {
        copyOnWrite();
        KeyProto.setKeyData((KeyProto) instance, value);
        return this;
    }

}
