package app.analytics;

/**
 * Enum verifier handed to a message schema; the app's messages check no ranges.
 */
public interface Sink {
}
