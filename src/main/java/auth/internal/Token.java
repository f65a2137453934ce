package auth.internal;

/**
 * A token a TokenFactory makes.
 */
public final class Token {
}
