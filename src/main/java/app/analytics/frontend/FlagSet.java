/*
 * Five boolean flags, read one at a time by ExperimentFlags' static helpers.
 */
package app.analytics.frontend;

public interface FlagSet {
    boolean isFirstEnabled();
    boolean isSecondEnabled();
    boolean isThirdEnabled();
    boolean isFourthEnabled();
    boolean isFifthEnabled();
}
