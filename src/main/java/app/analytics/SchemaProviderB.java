/*
 * Holds a shared SchemaProviderBSchema and returns FieldReaderK's shared Sink.
 */
package app.analytics;

public final class SchemaProviderB {
    public static final Schema2 INSTANCE_B = new SchemaProviderBSchema();

    public static Sink getSchemaB() {
        return FieldReaderK.INSTANCE;
    }
}
