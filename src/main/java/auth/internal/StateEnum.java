package auth.internal;

/**
 * A session state's number
 */
public final class StateEnum {
    public static int fromNumber(int number) {
        return number >= 0 && number <= 3 ? number : 0;
    }
}
