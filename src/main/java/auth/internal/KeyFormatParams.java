package auth.internal;

/**
 * The parameters a key format is made from.
 */
public final class KeyFormatParams {
}
