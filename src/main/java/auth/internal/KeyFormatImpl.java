package auth.internal;

/**
 * A key format made from its parameters.
 */
public final class KeyFormatImpl {
    public final KeyFormatParams params;

    public KeyFormatImpl(KeyFormatParams params) {
        this.params = params;
    }
}
