/*
 * Exposes one shared Sink instance through INSTANCE and declares nothing else.
 */
package app.analytics;

public final class FieldReaderHolderGSink implements Sink {
    public static final Sink INSTANCE = new FieldReaderHolderGSink();
}
