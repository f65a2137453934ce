/*
 * Final class with no members; only its implicit constructor exists.
 */
package auth.internal;

public final class ReservedStubF {
}
