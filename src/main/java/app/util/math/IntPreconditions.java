package app.util.math;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */

public final class IntPreconditions {

    /**
     * Ensures that {@code x} is positive.
     *
     * @param name a parameter name for the exception message
     */
    public static int checkPositive(String name, int x) {
        if (x <= 0) {
            throw new IllegalArgumentException(name + " (" + x + ") must be > 0");
        }
        return x;
    }

    /**
     * Ensures that an arithmetic operation did not overflow.
     *
     * @param expression whether the operation stayed in range
     * @param method     the name of the operation for the exception message
     * @param a          the first operand
     * @param b          the second operand
     * @throws ArithmeticException if {@code expression} is false
     */
    public static void checkNoOverflow(boolean expression, String method, long a, long b) {
        if (!expression) {
            throw new ArithmeticException("overflow: " + method + "(" + a + ", " + b + ")");
        }
    }

    /**
     * Ensures that no rounding was needed when the rounding mode is UNNECESSARY.
     *
     * @param condition whether the result was exact
     * @throws ArithmeticException if {@code condition} is false
     */
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
