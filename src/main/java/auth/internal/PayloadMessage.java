package auth.internal;

/**
 * Empty class that PayloadBuilder takes as a constructor argument and then ignores.
 */
public final class PayloadMessage {}
