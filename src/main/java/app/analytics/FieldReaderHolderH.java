/*
 * Holds one shared Schema2 instance and returns FieldReaderHolderHSink's shared Sink.
 */
package app.analytics;

public final class FieldReaderHolderH {
    public static final Schema2 INSTANCE = new FieldReaderHolderHSchema();

    public static Sink getFieldReaderH() {
        return FieldReaderHolderHSink.INSTANCE;
    }
}
