package auth.internal;

public final class HashKeyBuilder extends GeneratedBuilder implements MessageLiteOrBuilder {
    public HashKeyBuilder() {
        super(HashKeyProto.newBuilder());
    }

    public HashKeyBuilder(HashKeyProtoAccess access) {
        super(HashKeyProto.newBuilder());
    }

    public final HashKeyBuilder setParams(SessionProto params) {
        copyOnWrite();
        HashKeyProto.setParams((HashKeyProto) instance, params);
        return this;
    }

}
