/*
 * Each trimmer takes a stack trace array and returns one no longer than it.
 */
package stacktrace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
