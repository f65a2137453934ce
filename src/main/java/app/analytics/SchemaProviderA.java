/*
 * Holds a shared SchemaProviderASchema and returns FieldReaderJ's shared Sink.
 */
package app.analytics;

public final class SchemaProviderA {
    public static final Schema2 INSTANCE_A = new SchemaProviderASchema();

    public static Sink getSchemaA() {
        return FieldReaderJ.INSTANCE;
    }
}
