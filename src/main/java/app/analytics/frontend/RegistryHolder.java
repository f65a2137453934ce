package app.analytics.frontend;

/** Base of the message inputs; holds the default nesting limit. */
public abstract class RegistryHolder {
    public static volatile int defaultLimit = 100;
}
