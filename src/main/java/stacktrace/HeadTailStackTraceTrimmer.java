/*
 * Cuts an over-long trace to exactly limit frames, keeping the first and last frames and dropping
 * the middle.
 */
package stacktrace;

public class HeadTailStackTraceTrimmer implements StackTraceTrimmer {
    public final int limit;

    public HeadTailStackTraceTrimmer(int limit) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.limit) {
            return stackTrace;
        }
        int i = this.limit;
        // The head gets limit - limit/2 frames and the tail limit/2. With limit 5 and 8 frames,
        // indices 0, 1, 2, 6 and 7 remain.
        int tailSize = i / 2;
        StackTraceElement[] trimmed = new StackTraceElement[i];
        System.arraycopy(stackTrace, 0, trimmed, 0, i - tailSize);
        System.arraycopy(stackTrace, stackTrace.length - tailSize, trimmed, this.limit - tailSize, tailSize);
        return trimmed;
    }
}
