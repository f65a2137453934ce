package auth.internal;

/**
 * Final class with no fields, no methods and no declared constructors.
 */
public final class EmptyMessageB {}
