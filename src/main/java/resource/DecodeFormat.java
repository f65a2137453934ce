package resource;

/**
 * Represents the preferred format for image decoding.
 */

public enum DecodeFormat {
    /**
     * Prefers the ARGB_8888 format.
     */
    PREFER_ARGB_8888,
    /**
     * Prefers the RGB_565 format.
     */
    PREFER_RGB_565;
    /**
     * DEFAULT prefers ARGB_8888, and it applies wherever a caller picks no format.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;

    DecodeFormat() {

    }
}
