/*
 * A marker interface with no members; ListFieldSchema tests for it together with ReadonlyList.
 */
package app.analytics.frontend;

public interface ImmutableMarker {
}
