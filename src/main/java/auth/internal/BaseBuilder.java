package auth.internal;

/**
 * A MessageBuilderBase whose generated code calls ensureMutable or ensureCopied before each change.
 */
public abstract class BaseBuilder extends MessageBuilderBase {
    public BaseBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final void ensureCopied() {
        copyOnWrite();
    }
}
