package auth.internal;

/**
 * Empty class that ConfigBuilder2 takes as a constructor argument and then ignores.
 */
public final class ConfigMessage {}
