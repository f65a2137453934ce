/*
 * SinkFactory implementation with only a public no-argument constructor of its own.
 */
package app.analytics;

public final class NoOpFactoryImplC implements SinkFactory {

    public NoOpFactoryImplC() {}

}
