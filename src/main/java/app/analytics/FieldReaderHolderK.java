/*
 * Holds a shared NoOpSchemaP and returns FieldReaderS's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderK {
    public static final Schema2 INSTANCE = new NoOpSchemaP();

    public static Sink getFieldReaderK() {
        return FieldReaderS.INSTANCE;
    }
}
