package auth.internal;

/**
 * A key manager CryptoConfig registers.
 */
public final class KeyManagerC {
}
