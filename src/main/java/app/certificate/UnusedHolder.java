/*
 * Declares an empty final class with no fields or methods.
 */
package app.certificate;

public final class UnusedHolder {
}
