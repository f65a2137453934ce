package app.analytics;

/**
 * Converts list fields of a message schema.
 */
public interface Converter extends Schema2 {
}
