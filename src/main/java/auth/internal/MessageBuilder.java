package auth.internal;

/**
 * A MessageBuilderBase whose generated code calls ensureMutable before each change.
 */
public abstract class MessageBuilder extends MessageBuilderBase {
    public MessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }

    public final void ensureMutable() {
        copyOnWrite();
    }
}
