/*
 * A yes-or-no test on an integer index.
 */
package app.analytics.frontend;

public interface IndexPredicate {
    boolean test(int index);
}
