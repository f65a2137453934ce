/*
 * Accepts an index only when ValueKind.forNumber maps it to a nonzero value.
 */
package app.analytics.frontend;

public final class FlagValidator implements IndexPredicate {
    public static final IndexPredicate INSTANCE = new FlagValidator();

    @Override
    public final boolean test(int i) {
        return ValueKind.forNumber(i) != 0;
    }
}
