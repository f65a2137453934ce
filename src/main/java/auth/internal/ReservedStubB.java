/*
 * Empty final class with no fields, methods or subclasses.
 */
package auth.internal;

public final class ReservedStubB {
}
