/*
 * Declares no members of its own; it only implements Converter.
 */
package app.analytics;

public final class EnumListConverter implements Converter {
}
