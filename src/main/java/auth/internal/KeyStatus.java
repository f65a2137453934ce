package auth.internal;

/**
 * The status of a key in a keyset.
 */
public enum KeyStatus {
    ENABLED,
    DISABLED,
    DESTROYED
}
