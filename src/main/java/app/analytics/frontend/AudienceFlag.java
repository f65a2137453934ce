/*
 * Two boolean checks that each audience flag class answers.
 */
package app.analytics.frontend;

public interface AudienceFlag {
    boolean isEnabled();
    boolean isDefaultValue();
}
