/*
 * Holds a shared NoOpSchemaG and returns FieldReaderE's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderD {
    public static final Schema2 INSTANCE = new NoOpSchemaG();

    public static Sink getFieldReaderE() {
        return FieldReaderE.INSTANCE;
    }
}
