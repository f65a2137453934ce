/*
 * An empty final class with no declared fields, methods or constructors.
 */
package app.analytics.frontend;

public final class EmptyPlaceholder {
}
