package auth.internal;

/**
 * The parameters of a key.
 */
public abstract class KeyParameters {
}
