/*
 * Contract for reading one boolean flag through isEnabled.
 */
package app.analytics.frontend;

public interface BooleanFlagReader {
    boolean isEnabled();
}
