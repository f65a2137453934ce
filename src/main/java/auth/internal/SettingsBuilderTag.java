package auth.internal;

/**
 * Tag of the SettingsBuilder constructor.
 */
public final class SettingsBuilderTag {
}
