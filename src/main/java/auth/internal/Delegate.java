package auth.internal;

/**
 * What a serialized key is bound to.
 */
public final class Delegate {
}
