/*
 * Holds a shared NoOpSchemaE and returns FieldReaderF's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderF {
    public static final Schema2 INSTANCE = new NoOpSchemaE();

    public static Sink getFieldReaderF() {
        return FieldReaderF.INSTANCE;
    }
}
