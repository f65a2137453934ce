/*
 * Empty class with no state; its constructor does nothing.
 */
package app.cast.media;

public final class NoOpHolder {
    public NoOpHolder() {
    }
}
