/*
 * Exposes one shared Sink instance through INSTANCE and declares nothing else.
 */
package app.analytics;

public final class FieldReaderHolderHSink implements Sink {
    public static final Sink INSTANCE = new FieldReaderHolderHSink();
}
