package auth.internal;

/**
 * Carries no fields or methods; instances hold no state.
 */
public final class EmptyHolder {
}
