/*
 * Reports two independent states: whether it is configured and whether it is ready.
 */
package app.analytics.frontend;

public interface Flagged {
    boolean isConfigured();

    boolean isReady();
}
