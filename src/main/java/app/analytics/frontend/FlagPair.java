/*
 * Two boolean flags, read by DynamicFlags' static helpers.
 */
package app.analytics.frontend;

public interface FlagPair {
    boolean isFirstEnabled();
    boolean isSecondEnabled();
}
