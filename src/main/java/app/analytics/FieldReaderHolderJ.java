/*
 * Holds a shared NoOpSchemaJ and returns FieldReaderN's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderJ {
    public static final Schema2 INSTANCE = new NoOpSchemaJ();

    public static Sink getFieldReaderJ() {
        return FieldReaderN.INSTANCE;
    }
}
