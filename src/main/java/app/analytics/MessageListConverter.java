/*
 * Declares a final Converter that adds no members of its own.
 */
package app.analytics;

public final class MessageListConverter implements Converter {
}
