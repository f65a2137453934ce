package auth.internal;

/**
 * Tag of the StateBuilder constructor.
 */
public final class StateSource {
}
