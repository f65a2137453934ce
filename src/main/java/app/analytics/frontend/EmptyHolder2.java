/*
 * An empty final class; ListFieldSchema's constructor accepts an instance of it.
 */
package app.analytics.frontend;

public final class EmptyHolder2 {
}
