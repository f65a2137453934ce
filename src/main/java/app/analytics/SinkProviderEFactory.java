package app.analytics;

/**
 * Declares no members; it only takes the SinkFactory type.
 */
public final class SinkProviderEFactory implements SinkFactory {
}
