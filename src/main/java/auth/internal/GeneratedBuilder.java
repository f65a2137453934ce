package auth.internal;

/**
 * A MessageBuilderBase whose generated code calls ensureMutable before each change.
 */
public abstract class GeneratedBuilder extends MessageBuilderBase {
    public GeneratedBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }

    public final void ensureMutable() {
        copyOnWrite();
    }
}
