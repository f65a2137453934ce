/*
 * Implements Schema2 and declares no members of its own.
 */
package app.analytics;

public final class FieldReaderHolderGSchema implements Schema2 {
}
