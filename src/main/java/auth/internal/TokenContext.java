package auth.internal;

/**
 * What a TokenFactory makes its token for.
 */
public final class TokenContext {
}
