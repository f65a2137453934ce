/*
 * Empty type with no state, used here only to choose between TimedName constructor overloads.
 */
package app.measurement;

public final class MarkerToken {
}
