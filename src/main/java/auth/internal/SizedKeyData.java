package auth.internal;

/**
 * The sized key bytes of KeyData.
 */
public final class SizedKeyData {
}
