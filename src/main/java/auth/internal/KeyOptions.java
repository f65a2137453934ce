package auth.internal;

/**
 * Options a KeyInfo is made with.
 */
public final class KeyOptions {
}
