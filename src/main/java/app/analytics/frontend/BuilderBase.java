package app.analytics.frontend;

/** Builds a message on a private copy of the default instance. */
public abstract class BuilderBase implements MessageMarker {
    public final MessageBase defaultInstance;
    public MessageBase message;
    private boolean shared = true;

    protected BuilderBase(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance;
    }

    /** Makes the message this builder's own before a write. */
    protected final void ensureMutable() {
        if (shared) {
            message = message.mutableCopy();
            shared = false;
        }
    }

    public final MessageBase build() {
        message.makeImmutable();
        shared = true;
        return message;
    }
}
