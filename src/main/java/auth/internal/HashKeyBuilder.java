/*
 * Builder for HashKeyProto that starts from the default instance. setParams calls copyOnWrite
 * before writing params and returns this so calls can be chained.
 */
package auth.internal;

public final class HashKeyBuilder extends GeneratedBuilder implements MessageLiteOrBuilder {
    public HashKeyBuilder() {
        super(HashKeyProto.getDefaultInstance());
    }

    /**
     * The access argument is ignored, so both constructors behave the same.
     */
    public HashKeyBuilder(HashKeyProtoAccess access) {
        super(HashKeyProto.getDefaultInstance());
    }

    public final HashKeyBuilder setParams(SessionProto params) {
        copyOnWrite();
        HashKeyProto.setParams((HashKeyProto) instance, params);
        return this;
    }

}
