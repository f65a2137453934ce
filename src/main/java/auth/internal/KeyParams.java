package auth.internal;

/**
 * The parameters of a KeyProto key.
 */
public final class KeyParams {
}
