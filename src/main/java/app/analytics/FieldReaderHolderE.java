/*
 * Holds a shared NoOpSchemaD and returns FieldReaderA's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderE {
    public static final Schema2 INSTANCE = new NoOpSchemaD();

    public static Sink getFieldReaderA() {
        return FieldReaderA.INSTANCE;
    }
}
