package app.analytics;

/**
 * Read access shared by the analytics messages and their builders.
 */
public interface AnalyticsListener {
}
