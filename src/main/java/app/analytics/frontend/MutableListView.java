/*
 * ReadonlyList whose getImmutableAt narrows its return type to MutableListView.
 */
package app.analytics.frontend;

public interface MutableListView extends ReadonlyList {
    MutableListView getImmutableAt(int index);
}
