/*
 * Memberless final class; NetworkResponseTask takes one as a constructor argument it never reads.
 */
package app.measurement;

public final class EmptyHolder {
}
