/*
 * A Placeholder with no state or behaviour of its own.
 */
package app.analytics.frontend;

public final class EmptyMarker implements Placeholder {
}
