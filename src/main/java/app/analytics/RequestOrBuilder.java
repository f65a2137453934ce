package app.analytics;

/**
 * Read access shared by the request message and its builder.
 */
public interface RequestOrBuilder {
}
