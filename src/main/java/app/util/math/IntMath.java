package app.util.math;

import java.math.RoundingMode;

import com.google.common.base.Preconditions;

import com.google.common.primitives.Ints;

/**
 * Static methods for operating on the {@code int} primitive.
 */

public final class IntMath {

    /**
     * Returns the result of dividing {@code p} by {@code q}, rounding using the
     * specified {@code RoundingMode}.
     *
     * @throws ArithmeticException if {@code q == 0}, or if {@code mode ==
     *                             UNNECESSARY} and {@code p} is not an integer multiple of {@code q}
     */
    public static int divide(int p, int q, RoundingMode mode) {
        Preconditions.checkNotNull(mode);
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = p / q;
        int rem = p - q * div; // equal to p % q

        if (rem == 0) {
            return div;
        }

        /*
         * Normal Java division rounds towards 0, consistent with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * p / q.
         *
         * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
         */
        int signum = 1 | ((p ^ q) >> (Integer.SIZE - 1));
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                IntPreconditions.checkRoundingUnnecessary(rem == 0);
                increment = false;
                break;
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                // subtracting two nonnegative ints can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    increment = (mode == RoundingMode.HALF_UP | (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final int[] EMPTY_INTS_A = new int[0];
    public static final int[] EMPTY_INTS_B = new int[0];
    public static final int[] EMPTY_INTS_C = new int[0];
    public static int[] EMPTY_INTS_MUTABLE = new int[0];

    /**
     * Returns {@code true} if {@code x} represents a power of two.
     *
     * <p>This differs from {@code Integer.bitCount(x) == 1}, because
     * {@code Integer.bitCount(Integer.MIN_VALUE) == 1}, but {@link Integer#MIN_VALUE} is not a power
     * of two.
     */
    public static boolean isPowerOfTwo(int x) {
        return x > 0 & (x & (x - 1)) == 0;
    }

    /**
     * Returns 1 if {@code x < y} as unsigned integers, and 0 otherwise. Assumes that x - y fits into
     * a signed int. The implementation is branch-free.
     */
    public static int lessThanAsBit(int x, int y) {
        return (x - y) >>> (Integer.SIZE - 1);
    }

    /**
     * Returns the base-2 logarithm of {@code x}, rounded according to the specified rounding mode.
     *
     * @throws IllegalArgumentException if {@code x <= 0}
     * @throws ArithmeticException      if {@code mode} is {@link RoundingMode#UNNECESSARY} and {@code x}
     *                                  is not a power of two
     */
    @SuppressWarnings("fallthrough")
    public static int log2(int x, RoundingMode mode) {
        IntPreconditions.checkPositive("", x);
        switch (mode) {
            case UNNECESSARY:
                IntPreconditions.checkRoundingUnnecessary(isPowerOfTwo(x));
                // fall through
            case DOWN:
            case FLOOR:
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                int cmp = MAX_POWER_OF_SQRT2_UNSIGNED >>> leadingZeros;
                // floor(2^(logFloor + 0.5))
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                return logFloor + lessThanAsBit(cmp, x);

            default:
                throw new AssertionError();
        }
    }

    /**
     * The biggest half power of two that can fit in an unsigned int.
     */
    static final int MAX_POWER_OF_SQRT2_UNSIGNED = 0xB504F333;

    /**
     * Returns the result of multiplying {@code x} and {@code y}, unless it would overflow or
     * underflow in which case {@code Integer.MAX_VALUE} or {@code Integer.MIN_VALUE} is returned,
     * respectively.
     */
    public static int multiplySaturated(int x, int y) {
        long result = ((long) x) * y;
        return Ints.saturatedCast(result);
    }
}
