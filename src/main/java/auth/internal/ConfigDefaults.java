package auth.internal;

/**
 * Tag of the ConfigBuilder constructor that starts from the default Config.
 */
public final class ConfigDefaults {
}
