/*
 * Shortens a stack trace to at most limit frames by trying its trimmers in order, and falls back
 * to a head-and-tail cut when none gets the trace short enough.
 */
package stacktrace;

public class ChainedStackTraceTrimmer implements StackTraceTrimmer {
    public final HeadTailStackTraceTrimmer headTailTrimmer;
    public final int limit;
    public final StackTraceTrimmer[] trimmers;

    public ChainedStackTraceTrimmer(int limit, StackTraceTrimmer... trimmers) {
        this.limit = limit;
        this.trimmers = trimmers;
        this.headTailTrimmer = new HeadTailStackTraceTrimmer(limit);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.limit) {
            return stackTrace;
        }
        StackTraceTrimmer[] allTrimmers = this.trimmers;
        int count = allTrimmers.length;
        StackTraceElement[] trimmed = stackTrace;
        // The loop stops at the first result that fits. A later result replaces an earlier one
        // rather than refining it.
        for (int i = 0; i < count; i++) {
            StackTraceTrimmer trimmer = allTrimmers[i];
            if (trimmed.length <= this.limit) {
                break;
            }
            // every trimmer works on the original trace
            trimmed = trimmer.trim(stackTrace);
        }
        // Example: limit 10 and 30 frames; repeat removal leaves 14, so the head-tail cut keeps
        // 10.
        return trimmed.length > this.limit ? this.headTailTrimmer.trim(trimmed) : trimmed;
    }
}
