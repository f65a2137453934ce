package auth.internal;

/**
 * Tag of the KeyBuilder constructor.
 */
public final class KeyProtoAccess {
}
