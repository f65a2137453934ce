package app.analytics;

/**
 * Enum verifier of one field of the analytics messages.
 */
public final class RouteTypeFactories implements Sink {
    public static final Sink INSTANCE = new RouteTypeFactories();

    public static Sink getFactory() {
        return INSTANCE;
    }
}
