package app.analytics.frontend;

/** Whether consent handling is on. */
public interface ConsentState {
    boolean isEnabled();
}
