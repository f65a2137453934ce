/*
 * Holds an EnumListConverter in CONVERTER, created at class load; getFactory returns
 * EnumTypeFactory.INSTANCE.
 */
package app.analytics;

public final class EnumFactories {
    public static final Converter CONVERTER;

    static {
        CONVERTER = new app.analytics.EnumListConverter();
    }

    public static Sink getFactory() {
        return EnumTypeFactory.INSTANCE;
    }
}
