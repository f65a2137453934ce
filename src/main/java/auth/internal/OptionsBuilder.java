package auth.internal;

/**
 * Builder for OptionsProto that starts from its default instance. Each chained setter calls
 * copyOnWrite before changing this.instance, and the second constructor ignores its argument.
 */
public final class OptionsBuilder extends MessageBuilderBase implements MessageView {
    public OptionsBuilder() {
        super(OptionsProto.getDefaultInstance());
    }

    public OptionsBuilder(OptionsMessage marker) {
        super(OptionsProto.getDefaultInstance());
    }

    public final OptionsBuilder setFormat(OptionsFormat format) {
        copyOnWrite();
        OptionsProto.setFormat((OptionsProto) this.instance, format);
        return this;
    }

    public final OptionsBuilder setSize(int size) {
        copyOnWrite();
        OptionsProto.setSize((OptionsProto) this.instance, size);
        return this;
    }
}
