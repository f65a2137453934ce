package auth.internal;

/**
 * Options of a key parse.
 */
public final class KeyParseOptions {
}
