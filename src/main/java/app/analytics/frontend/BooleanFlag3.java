/*
 * Contract for an object that reports whether one boolean flag is on.
 */
package app.analytics.frontend;

public interface BooleanFlag3 {
    boolean isEnabled();
}
