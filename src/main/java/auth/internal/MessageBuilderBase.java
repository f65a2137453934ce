package auth.internal;

/**
 * Base of the builders of GeneratedMessages: it edits its own copy of the message, made on the
 * first change, so the default instance stays untouched.
 */
public abstract class MessageBuilderBase {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public MessageBuilderBase(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    public final void copyOnWrite() {
        if (instance == defaultInstance) {
            instance = (GeneratedMessage) defaultInstance.dynamicMethod(4, null, null);
        }
    }
}
