/*
 * Accepts exactly 1 and 2; 0, 3 and negative numbers are rejected.
 */
package app.analytics.frontend;

public final class OneOrTwoPredicate implements IndexPredicate {

    public static final IndexPredicate INSTANCE = new OneOrTwoPredicate();

    public OneOrTwoPredicate() {
    }

    @Override
    public final boolean test(int num) {
        return num == 1 || num == 2;
    }
}
