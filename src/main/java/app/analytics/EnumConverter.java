/*
 * Converter implementation with no members of its own.
 */
package app.analytics;

public final class EnumConverter implements Converter {
}
