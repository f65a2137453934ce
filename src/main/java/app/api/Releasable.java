/*
 * Single-method interface whose release takes no arguments and returns nothing.
 */
package app.api;

public interface Releasable {
    void release();
}
