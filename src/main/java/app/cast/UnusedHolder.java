/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.cast;

public final class UnusedHolder {
}
