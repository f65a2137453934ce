/*
 * Exposes one shared Sink instance through INSTANCE and declares nothing else.
 */
package app.analytics;

public final class EnumTypeFactory implements Sink {
    public static final Sink INSTANCE = new EnumTypeFactory();
}
