package auth.internal;

/**
 * The options of a key Request.
 */
public final class Options {
}
