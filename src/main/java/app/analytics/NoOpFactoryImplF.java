/*
 * Implements SinkFactory with a no-argument constructor and no other members.
 */
package app.analytics;

public final class NoOpFactoryImplF implements SinkFactory {

    public NoOpFactoryImplF() {}

}
