package auth.internal;

/**
 * An output prefix type's number
 */
public final class OutputPrefixTypes {
    public static int forNumber(int number) {
        return number >= 0 && number <= 4 ? number : 0;
    }
}
