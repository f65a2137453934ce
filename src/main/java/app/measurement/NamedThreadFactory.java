/*
 * Declares an empty final class that has no fields or methods of its own.
 */
package app.measurement;

public final class NamedThreadFactory {
}
