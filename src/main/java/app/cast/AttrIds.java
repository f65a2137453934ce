/*
 * Holds fixed int constants and int arrays, all assigned once in the static initializer and read
 * through public static fields.
 */
package app.cast;

public final class AttrIds {
    public static final int ATTR_END;
    public static final int ATTR_MIDDLE;
    public static final int ATTR_START;
    /**
     * Only the array references are final. The elements stay writable, so a write through any of
     * these fields is seen by every reader.
     */
    public static final int[] ATTRS_EXTRA;
    public static final int[] ATTRS_MAIN;
    public static final int[] ATTRS_PAIR;
    public static final int[] ATTRS_SECONDARY;
    public static final int[] ATTRS_TAIL;
    public static final int ZERO;

    static {
        ZERO = 0;
        ATTR_START = 18;
        ATTR_MIDDLE = 20;
        ATTR_END = 23;
        ATTRS_PAIR = new int[]{2130968759, 2130968761};
        ATTRS_MAIN = new int[]{2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968753, 2130968756, 2130968757, 2130968758, 2130968762, 2130968766, 2130968771, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968786, 2130968787, 2130968788};
        ATTRS_SECONDARY = new int[]{2130968751, 2130968752, 2130968754, 2130968755, 2130968765, 2130968790};
        ATTRS_EXTRA = new int[]{2130968750, 2130968753, 2130968756, 2130968757, 2130968766, 2130968768, 2130968769, 2130968770, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790};
        ATTRS_TAIL = new int[]{2130968760, 2130968763, 2130968767, 2130968773};
    }
}
