/*
 * Holds a shared NoOpSchemaQ and returns FieldReaderT's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderL {
    public static final Schema2 INSTANCE = new NoOpSchemaQ();

    public static Sink getFieldReaderL() {
        return FieldReaderT.INSTANCE;
    }
}
