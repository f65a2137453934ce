/*
 * Empty, non-final class with no fields or methods.
 */
package auth.internal;

public class ReservedStubA {
}
