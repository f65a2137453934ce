/*
 * A stateless Sink whose one shared instance sits in INSTANCE.
 */
package app.analytics;

public final class SinkProviderFSink implements Sink {
    public static final Sink INSTANCE = new SinkProviderFSink();
}
