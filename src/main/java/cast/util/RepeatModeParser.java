package cast.util;

import androidx.annotation.Nullable;

/**
 * The queue repeat modes as the receiver names them.
 */
public final class RepeatModeParser {
    private static final String[] NAMES = {"REPEAT_OFF", "REPEAT_ALL", "REPEAT_SINGLE", "REPEAT_ALL_AND_SHUFFLE"};

    private RepeatModeParser() {
    }

    /** The mode a name stands for, or null for an unknown name. */
    @Nullable
    public static Integer parse(@Nullable String name) {
        for (int mode = 0; mode < NAMES.length; mode++) {
            if (NAMES[mode].equals(name)) {
                return mode;
            }
        }
        return null;
    }

    /** The name of a mode, or null for an unknown mode. */
    @Nullable
    public static String format(int mode) {
        return mode >= 0 && mode < NAMES.length ? NAMES[mode] : null;
    }
}
