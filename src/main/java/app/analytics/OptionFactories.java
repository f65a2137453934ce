/*
 * Holds an OptionListConverter in CONVERTER, created at class load; getFactory returns
 * EnumValueFactory.INSTANCE.
 */
package app.analytics;

public final class OptionFactories {
    public static final Converter CONVERTER;

    static {
        CONVERTER = new app.analytics.OptionListConverter();
    }

    public static Sink getFactory() {
        return EnumValueFactory.INSTANCE;
    }
}
