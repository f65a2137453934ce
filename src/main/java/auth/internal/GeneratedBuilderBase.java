package auth.internal;

/**
 * A MessageBuilderBase whose generated code calls ensureWritable before each change.
 */
public abstract class GeneratedBuilderBase extends MessageBuilderBase {
    public GeneratedBuilderBase(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }

    public final void ensureWritable() {
        copyOnWrite();
    }
}
