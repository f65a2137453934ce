package auth.internal;

/**
 * The parameters of a ConfigProto key.
 */
public final class ConfigPolicy {
}
