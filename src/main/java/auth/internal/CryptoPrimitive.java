package auth.internal;

/**
 * A primitive made from a key.
 */
public interface CryptoPrimitive {
}
