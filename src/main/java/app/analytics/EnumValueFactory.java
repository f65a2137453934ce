/*
 * Sink with one shared instance created at class load, which OptionFactories.getFactory returns.
 */
package app.analytics;

public final class EnumValueFactory implements Sink {
    public static final Sink INSTANCE;
    static {
        INSTANCE = new app.analytics.EnumValueFactory();
    }
}
