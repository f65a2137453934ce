/*
 * Captures a throwable's class name, localized message and trimmed stack trace. It snapshots the
 * cause chain recursively with the same trimmer, so the result holds no reference to the original
 * throwables.
 */
package stacktrace;

public class ThrowableSnapshot {
    public final ThrowableSnapshot cause;
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;

    public ThrowableSnapshot(Throwable throwable, StackTraceTrimmer stackTraceTrimmer) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTraceTrimmer.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.cause = cause != null ? new ThrowableSnapshot(cause, stackTraceTrimmer) : null;
    }
}
