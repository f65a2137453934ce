package auth.internal;

/**
 * The mode of a key-derivation Config.
 */
public final class Mode {
}
