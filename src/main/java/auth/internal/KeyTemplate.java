package auth.internal;

/**
 * A template new keys are made from.
 */
public final class KeyTemplate {
    public static final KeyTemplate DEFAULT = new KeyTemplate();

    public static KeyTemplate getDefaultTemplate() {
        return DEFAULT;
    }
}
