/*
 * Holds a shared NoOpSchemaR and returns NullValueFactory's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderM {
    public static final Schema2 INSTANCE = new NoOpSchemaR();

    public static Sink getFieldReaderM() {
        return NullValueFactory.INSTANCE;
    }
}
