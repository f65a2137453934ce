/*
 * Collapses repeating cycles of frames so each cycle is kept at most limit times in a row.
 * removeRepeats scans the trace once: the last index of each frame marks a candidate cycle, and
 * regionMatches confirms it. trim returns the original array whenever nothing was removed.
 */
package stacktrace;

import java.util.HashMap;
import java.util.Map;

public class RepeatRemovingStackTraceTrimmer implements StackTraceTrimmer {
    public final int limit;

    public RepeatRemovingStackTraceTrimmer(int limit) {
        this.limit = limit;
    }

    // whether the frames from currentIndex on repeat the frames between previousIndex and currentIndex
    public static boolean regionMatches(StackTraceElement[] elements, int previousIndex, int currentIndex) {
        int regionLength = currentIndex - previousIndex;
        // A repeat that would run past the end of the array doesn't count.
        if (currentIndex + regionLength > elements.length) {
            return false;
        }
        for (int i = 0; i < regionLength; i++) {
            if (!elements[previousIndex + i].equals(elements[currentIndex + i])) {
                return false;
            }
        }
        return true;
    }

    public static StackTraceElement[] removeRepeats(StackTraceElement[] elements, int limit) {
        // Records where each frame last began a scan step. Frames passed over inside a repeated
        // region are not recorded.
        Map<StackTraceElement, Integer> lastIndices = new HashMap<>();
        StackTraceElement[] buffer = new StackTraceElement[elements.length];
        int size = 0;
        // Counts the copies of the current cycle kept so far, the first occurrence included. Any
        // frame that doesn't repeat resets it to 1.
        int repeatCount = 1;
        int lastIndex;
        for (int index = 0; index < elements.length; index = lastIndex + 1) {
            StackTraceElement element = elements[index];
            Integer idx = lastIndices.get(element);
            if (idx == null || !regionMatches(elements, idx.intValue(), index)) {
                buffer[size] = elements[index];
                size++;
                lastIndex = index;
                repeatCount = 1;
            } else {
                int regionLength = index - idx.intValue();
                // Example with limit 2 and frames A B A B A B C: the second A B is copied, the
                // third is skipped, and A B A B C remains.
                if (repeatCount < limit) {
                    System.arraycopy(elements, index, buffer, size, regionLength);
                    size += regionLength;
                    repeatCount++;
                }
                // skip the rest of the repeated region
                lastIndex = index + regionLength - 1;
            }
            lastIndices.put(element, Integer.valueOf(index));
        }
        StackTraceElement[] result = new StackTraceElement[size];
        System.arraycopy(buffer, 0, result, 0, size);
        return result;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        StackTraceElement[] removeRepeats = removeRepeats(stackTrace, this.limit);
        return removeRepeats.length < stackTrace.length ? removeRepeats : stackTrace;
    }
}
