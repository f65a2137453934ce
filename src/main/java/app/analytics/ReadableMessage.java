package app.analytics;

/**
 * Read access shared by a message and its builder.
 */
public interface ReadableMessage {
}
