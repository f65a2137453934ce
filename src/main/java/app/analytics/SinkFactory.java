package app.analytics;

/**
 * Factory entry of a message schema.
 */
public interface SinkFactory {
}
