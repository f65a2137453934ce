package auth.internal;

/**
 * The format of the keys a primitive factory takes.
 */
public final class KeyFormat {
}
