/*
 * Sink with one shared instance created at class load, and no members of its own.
 */
package app.analytics;

public final class MessageFactory implements Sink {
    public static final Sink INSTANCE;

    static {
        INSTANCE = new app.analytics.MessageFactory();
    }
}
