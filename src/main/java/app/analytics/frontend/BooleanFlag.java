/*
 * Single-method contract for something that reports whether it is switched on.
 */
package app.analytics.frontend;

public interface BooleanFlag {
    public boolean isEnabled();
}
