package auth.internal;

/**
 * A key of the auth internals' crypto.
 */
public abstract class Key {
}
