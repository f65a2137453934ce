package auth.internal;

/**
 * Tag of the SizedKeyBuilder constructor.
 */
public final class KeyDataAccess {
}
