/*
 * Holds a shared NoOpSchemaC and returns FieldReaderB's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderC {
    public static final Schema2 INSTANCE = new NoOpSchemaC();

    public static Sink getFieldReaderB() {
        return FieldReaderB.INSTANCE;
    }
}
