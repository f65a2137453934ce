package app.measurement;

import app.connection.Preconditions;

/**
 * Sends every uncaught thread exception, with the fixed message, to the app's error logger. Calls
 * are serialized on this handler's lock.
 */
public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final SessionTracker tracker;
    public final String message;

    public ExceptionLogger(SessionTracker sessionTracker, String message) {
        this.tracker = sessionTracker;
        Preconditions.checkNotNull(message);
        this.message = message;
    }

    /**
     * The tracker must be a MeasurementServiceBase, or the cast below throws ClassCastException.
     */
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        ((MeasurementServiceBase) this.tracker).app.getLogger().getErrorLogger().log(this.message, throwable);
    }
}
