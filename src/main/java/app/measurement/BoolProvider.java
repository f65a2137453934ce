/*
 * Supplies a boolean on demand through a single get call that takes no arguments.
 */
package app.measurement;

public interface BoolProvider {
    boolean get();
}
