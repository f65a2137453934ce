/*
 * Implements SinkFactory with only a public no-argument constructor of its own.
 */
package app.analytics;

public final class NoOpFactoryImplA implements SinkFactory {

    public NoOpFactoryImplA() {}

}
