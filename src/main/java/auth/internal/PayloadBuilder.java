/*
 * Builder for PayloadProto that starts from its default instance. Each chained setter calls
 * copyOnWrite before writing the payload bytes or metadata into this.instance, and the second
 * constructor ignores its argument.
 */
package auth.internal;

public final class PayloadBuilder extends MessageBuilderBase implements MessageView {
    public PayloadBuilder() {
        super(PayloadProto.getDefaultInstance());
    }

    public PayloadBuilder(PayloadMessage marker) {
        super(PayloadProto.getDefaultInstance());
    }

    public final PayloadBuilder setPayload(UserCreator bytes) {
        copyOnWrite();
        PayloadProto.setPayload((PayloadProto) this.instance, bytes);
        return this;
    }

    public final PayloadBuilder setMetadata(PayloadMetadata metadata) {
        copyOnWrite();
        PayloadProto.setMetadata((PayloadProto) this.instance, metadata);
        return this;
    }
}
