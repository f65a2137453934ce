/*
 * An empty marker type that builder constructors accept; it carries no options.
 */
package app.analytics.frontend;

public final class BuilderOptions {}
