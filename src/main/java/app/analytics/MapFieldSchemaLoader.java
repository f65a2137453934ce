/*
 * Supplies two MapSchema singletons built when the class loads. The full one is made by reflection
 * from the protobuf MapFieldSchemaFull class, and the lite one is a plain MapSchema.
 */
package app.analytics;

public final class MapFieldSchemaLoader {
    public static final MapSchema fullSchema = loadSchemaForFullRuntime();
    public static final MapSchema liteSchema = new MapSchema();

    public static MapSchema getFullSchema() {
        return fullSchema;
    }

    public static MapSchema getLiteSchema() {
        return liteSchema;
    }

    private static MapSchema loadSchemaForFullRuntime() {
        try {
            return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}
