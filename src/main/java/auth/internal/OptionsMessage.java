package auth.internal;

/**
 * Empty class that OptionsBuilder takes as a constructor argument and then ignores.
 */
public final class OptionsMessage {}
