/*
 * Implements SinkFactory; its only declared member is a public no-argument constructor.
 */
package app.analytics;

public final class NoOpFactoryImplH implements SinkFactory {

    public NoOpFactoryImplH() {}

}
