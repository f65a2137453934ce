/*
 * An empty type that implements Schema2 and adds no members.
 */
package app.analytics;

public final class SchemaProviderASchema implements Schema2 {
}
