/*
 * Schema2 implementation with no members of its own.
 */
package app.analytics;

public final class NoOpSchemaB implements Schema2 {
}
