/*
 * Final class with no members beyond the implicit default constructor.
 */
package auth.internal;

public final class ReservedStubD {
}
