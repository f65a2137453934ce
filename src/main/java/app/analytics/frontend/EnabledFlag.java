/*
 * One boolean check, which ConfigFlags.get returns to its callers.
 */
package app.analytics.frontend;

public interface EnabledFlag {
    boolean isEnabled();
}
