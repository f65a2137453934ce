/*
 * Implements Schema2 and declares no members of its own.
 */
package app.analytics;

public final class FieldReaderHolderBSchema implements Schema2 {
}
