package app.analytics;

/**
 * Holds one Schema2 created at class load and hands out FieldReaderHolderGSink's shared Sink.
 */
public final class FieldReaderHolderG {
    public static final Schema2 INSTANCE = new FieldReaderHolderGSchema();

    public static Sink getFieldReaderG() {
        return FieldReaderHolderGSink.INSTANCE;
    }
}
