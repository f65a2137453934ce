/*
 * Supplies one untyped object on request through get, with no argument.
 */
package app.analytics.frontend;

public interface ValueSupplier {
    Object get();
}
