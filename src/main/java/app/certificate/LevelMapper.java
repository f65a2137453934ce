package app.certificate;

/**
 * Maps stored values back to the levels 1 to 6.
 */
public final class LevelMapper {

    /**
     * Returns the level whose value minus one equals the input.
     * Defaults to 1 if the input does not match a known level.
     */
    public static int mapValue(int value) {
        int[] levels = {1, 2, 3, 4, 5, 6};
        for (int level : levels) {
            if (level - 1 == value) return (level);
        }
        return 1;
    }
}
