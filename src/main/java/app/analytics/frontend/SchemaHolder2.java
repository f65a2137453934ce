/*
 * Creates two InstanceCreator schemas once, during static initialization. The full one is loaded
 * by reflection from a class named in a string, and the lite one is constructed directly.
 */
package app.analytics.frontend;

public final class SchemaHolder2 {
    public static final InstanceCreator FULL_SCHEMA;
    public static final InstanceCreator LITE_SCHEMA;

    static {
        InstanceCreator schema;
        try {
            schema = (InstanceCreator) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            schema = null;
        }
        FULL_SCHEMA = schema;
        LITE_SCHEMA = new InstanceCreator();
    }

    public static InstanceCreator getFullSchema() {
        return FULL_SCHEMA;
    }

    public static InstanceCreator getLiteSchema() {
        return LITE_SCHEMA;
    }
}
