package auth.internal;

/**
 * Tag of the HashKeyBuilder constructor.
 */
public final class HashKeyProtoAccess {
}
