/*
 * Holds a MessageListConverter in CONVERTER, created at class load; getFactory returns
 * SingletonFactory.INSTANCE.
 */
package app.analytics;

public final class MessageFactories {
    public static final Converter CONVERTER;

    static {
        CONVERTER = new app.analytics.MessageListConverter();
    }

    public static Sink getFactory() {
        return SingletonFactory.INSTANCE;
    }
}
