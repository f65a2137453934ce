/*
 * Declares no members; it only takes the SinkFactory type.
 */
package app.analytics;

public final class SinkProviderDFactory implements SinkFactory {
}
