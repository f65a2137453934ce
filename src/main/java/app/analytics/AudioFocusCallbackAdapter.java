/*
 * Forwards StateListener start and stop callbacks to ApplicationAnalytics.updateAppVisibility for
 * the analytics object given at construction.
 */
package app.analytics;

public final class AudioFocusCallbackAdapter implements StateListener {
    public final ApplicationAnalytics sessionManager;

    public AudioFocusCallbackAdapter(ApplicationAnalytics applicationAnalytics) {
        this.sessionManager = applicationAnalytics;
    }

    @Override // app.analytics.StateListener
    public void onStarted() {
        // The flag is false when started and true when stopped.
        ApplicationAnalytics.updateAppVisibility(this.sessionManager, false);
    }

    @Override // app.analytics.StateListener
    public void onStopped() {
        ApplicationAnalytics.updateAppVisibility(this.sessionManager, true);
    }
}
