/*
 * Tests whether a char lies in the ASCII range 'A' through 'Z'.
 */
package auth.internal;

public final class Ascii {

    public static boolean isUpperCase(char paramChar) {
        return ((paramChar >= 'A') && (paramChar <= 'Z'));
    }
}
