/*
 * Accepts a code when ValueCodes.fromCode maps it to anything other than 0.
 */
package app.analytics.frontend;

public final class NonZeroPredicate implements IndexPredicate {

    public static final IndexPredicate INSTANCE = new NonZeroPredicate();

    public NonZeroPredicate() {
    }

    @Override
    public final boolean test(int num) {
        return ValueCodes.fromCode(num) != 0;
    }
}
