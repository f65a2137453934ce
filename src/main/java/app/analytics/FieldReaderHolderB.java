/*
 * Holds a shared Schema2 instance and returns ClientKey's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderB {
    public static final Schema2 INSTANCE = new FieldReaderHolderBSchema();

    public static Sink getFieldReaderD() {
        return ClientKey.INSTANCE;
    }
}
