/*
 * List of long values with a primitive getter and an index-based getImmutableAt.
 */
package app.analytics.frontend;

public interface LongListView extends ReadonlyList {
    long getLongAt(int index);
    LongListView getImmutableAt(int index);
}
