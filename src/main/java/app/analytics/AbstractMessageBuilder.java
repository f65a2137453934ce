package app.analytics;

/**
 * Builds a message on a private copy of its type's default instance.
 */
public abstract class AbstractMessageBuilder {
    public final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase instance;
    public boolean built;

    protected AbstractMessageBuilder(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    /** Copies the message before the first change, and again after a build. */
    protected final void copyOnWrite() {
        if (this.instance == this.defaultInstance || this.built) {
            this.instance = this.instance.copy();
            this.built = false;
        }
    }

    public final AbstractMessageBuilder mergeFrom(GeneratedMessageBase message) {
        copyOnWrite();
        this.instance.copyFieldsFrom(message);
        return this;
    }

    public final GeneratedMessageBase build() {
        this.built = true;
        return this.instance;
    }
}
