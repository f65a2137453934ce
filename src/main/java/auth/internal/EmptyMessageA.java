package auth.internal;

/**
 * Empty class that EmptyBuilderA takes as a constructor argument and then ignores.
 */
public final class EmptyMessageA {}
