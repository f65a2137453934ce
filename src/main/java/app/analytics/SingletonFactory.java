/*
 * Sink with one shared instance created at class load, which MessageFactories.getFactory returns.
 */
package app.analytics;

public final class SingletonFactory implements Sink {
    public static final Sink INSTANCE;

    static {
        INSTANCE = new app.analytics.SingletonFactory();
    }
}
