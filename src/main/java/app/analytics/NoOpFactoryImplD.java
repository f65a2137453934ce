/*
 * Implements SinkFactory, adding nothing but a public no-argument constructor.
 */
package app.analytics;

public final class NoOpFactoryImplD implements SinkFactory {

    public NoOpFactoryImplD() {}

}
