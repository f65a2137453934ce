package auth.internal;

/**
 * Tag of the SessionInfoBuilder constructor.
 */
public final class SessionInfoSource {
}
