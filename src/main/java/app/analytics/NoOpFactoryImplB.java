/*
 * Implements SinkFactory and declares nothing beyond a no-argument constructor.
 */
package app.analytics;

public final class NoOpFactoryImplB implements SinkFactory {

    public NoOpFactoryImplB() {}

}
