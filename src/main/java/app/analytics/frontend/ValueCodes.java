package app.analytics.frontend;

/** The known comparison type numbers. */
public final class ValueCodes {
    private ValueCodes() {}

    /** The number itself when it is a known comparison type (1 to 5), else 0. */
    public static int fromCode(int code) {
        return code >= 1 && code <= 5 ? code : 0;
    }
}
