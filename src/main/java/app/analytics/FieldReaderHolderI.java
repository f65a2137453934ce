/*
 * Holds a shared NoOpSchemaK and returns FieldReaderO's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderI {
    public static final Schema2 INSTANCE = new NoOpSchemaK();

    public static Sink getFieldReaderI() {
        return FieldReaderO.INSTANCE;
    }
}
