package auth.internal;

/**
 * The context a primitive is made in.
 */
public final class Strings {
}
