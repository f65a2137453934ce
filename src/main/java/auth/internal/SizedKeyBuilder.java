/*
 * Builder for KeyData that starts from the default instance. setVersion and setKeyData each call
 * copyOnWrite before writing and return this for chaining.
 */
package auth.internal;

public final class SizedKeyBuilder extends GeneratedBuilder implements MessageLiteOrBuilder {
    public SizedKeyBuilder() {
        super(KeyData.getDefaultInstance());
    }

    /**
     * The access argument is ignored; both constructors are equivalent.
     */
    public SizedKeyBuilder(KeyDataAccess access) {
        super(KeyData.getDefaultInstance());
    }

    public final SizedKeyBuilder setVersion(int value) {
        copyOnWrite();
        KeyData.setVersion((KeyData) instance, value);
        return this;
    }

    public final SizedKeyBuilder setKeyData(SizedKeyData value) {
        copyOnWrite();
        KeyData.setKeyData((KeyData) instance, value);
        return this;
    }

}
