package auth.internal;

/**
 * Tag of the SettingsBuilder2 constructor.
 */
public final class Timeouts {
}
