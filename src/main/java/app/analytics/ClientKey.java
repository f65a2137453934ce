/*
 * Holds one shared Sink instance in INSTANCE and declares nothing else.
 */
package app.analytics;

public final class ClientKey implements Sink {
    public static final Sink INSTANCE = new ClientKey();
}
