/*
 * SinkFactory implementation whose only declared member is a no-argument constructor.
 */
package app.analytics;

public final class NoOpFactoryImplG implements SinkFactory {

    public NoOpFactoryImplG() {}

}
