package auth.internal;

/**
 * Tag of the DefaultConfigBuilder constructor.
 */
public final class DefaultConfigDefaults {
}
