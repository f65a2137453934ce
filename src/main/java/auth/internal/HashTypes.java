/*
 * forNumber keeps 0 to 5 and turns any other number, such as 7 or -1, into 0.
 */
package auth.internal;

/**
 * A hash type's number
 */
public final class HashTypes {
    public static int forNumber(int number) {
        return number >= 0 && number <= 5 ? number : 0;
    }

    public static int getNumber(int type) {
        return type;
    }
}
