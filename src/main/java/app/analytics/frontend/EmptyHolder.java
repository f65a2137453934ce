/*
 * Holds one shared instance, named map, of a class without state.
 */
package app.analytics.frontend;

public final class EmptyHolder {
    public static final EmptyHolder map = new EmptyHolder();
}
