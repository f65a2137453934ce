package resource;

/**
 * There are only two constants, and the trailing comma adds none.
 */
public enum ColorSpace {
    /**
     * Use the sRGB color space when decoding Bitmaps.
     */
    SRGB,

    /**
     * Use the Display P3 color space when decoding Bitmaps.
     */
    DISPLAY_P3,
}
