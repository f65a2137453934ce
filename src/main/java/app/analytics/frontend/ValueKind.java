package app.analytics.frontend;

/** The known value type numbers. */
public final class ValueKind {
    private ValueKind() {}

    /** The number itself when it is a known value type (1 to 5), else 0. */
    public static int forNumber(int number) {
        return number >= 1 && number <= 5 ? number : 0;
    }
}
