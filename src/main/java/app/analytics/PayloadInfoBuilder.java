/*
 * Builder for PayloadInfo. Each setter calls copyOnWrite, assigns one field directly on the
 * builder's instance, and returns the builder so calls can chain. No setter validates its
 * argument, so any int code, any hash and any flags value is stored exactly as given.
 */
package app.analytics;

/**
 * Builder of {@link PayloadInfo}.
 */
public final class PayloadInfoBuilder extends AbstractMessageBuilder implements MessageView {
    public PayloadInfoBuilder() {
        super(PayloadInfo.getDefaultInstance());
    }

    public final PayloadInfoBuilder setFlag(boolean value) {
        copyOnWrite();
        ((PayloadInfo) this.instance).flag = value;
        return this;
    }

    public final PayloadInfoBuilder setChangeReason(int value) {
        copyOnWrite();
        ((PayloadInfo) this.instance).changeReason = value;
        return this;
    }

    public final PayloadInfoBuilder setStatusCode(int value) {
        copyOnWrite();
        ((PayloadInfo) this.instance).statusCode = value;
        return this;
    }

    public final PayloadInfoBuilder setDetailCode(int value) {
        copyOnWrite();
        ((PayloadInfo) this.instance).detailCode = value;
        return this;
    }

    public final PayloadInfoBuilder setSessionError(int value) {
        copyOnWrite();
        ((PayloadInfo) this.instance).sessionError = value;
        return this;
    }

    public final PayloadInfoBuilder setDeviceInfo(DeviceInfo value) {
        // null is stored as is; ReflectionSchemaFactory's writeValue then writes nothing for this
        // field.
        copyOnWrite();
        ((PayloadInfo) this.instance).deviceInfo = value;
        return this;
    }

    public final PayloadInfoBuilder setReceiverSessionHash(long value) {
        copyOnWrite();
        ((PayloadInfo) this.instance).receiverSessionHash = value;
        return this;
    }

    public final PayloadInfoBuilder setSessionName(String value) {
        // A null name is stored as is, and ReflectionSchemaFactory's writeValue skips it just like
        // an empty string.
        copyOnWrite();
        ((PayloadInfo) this.instance).sessionName = value;
        return this;
    }

    public final PayloadInfoBuilder setSessionFlags(int value) {
        copyOnWrite();
        ((PayloadInfo) this.instance).sessionFlags = value;
        return this;
    }
}
