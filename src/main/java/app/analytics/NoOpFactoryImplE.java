/*
 * SinkFactory implementation declaring just a public no-argument constructor.
 */
package app.analytics;

public final class NoOpFactoryImplE implements SinkFactory {

    public NoOpFactoryImplE() {}

}
