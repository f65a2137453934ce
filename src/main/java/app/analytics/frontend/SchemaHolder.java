/*
 * Holds two Clock values set once at class load: one loaded by name through reflection, the other
 * created directly.
 */
package app.analytics.frontend;

public final class SchemaHolder {
    public static final Clock schema;
    public static final Clock liteSchema;

    static {
        Clock result = null;
        try {
            Class<?> fullClass = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            result = (Clock) fullClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Not available
        }
        // Any failure to find, construct or cast that class leaves schema null, so getSchema can
        // return null.
        schema = result;
        liteSchema = new Clock();
    }

    public static Clock getSchema() {
        return schema;
    }

    public static Clock getLiteSchema() {
        return liteSchema;
    }
}
