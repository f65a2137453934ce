/*
 * Empty final class that holds no state and defines nothing.
 */
package auth.internal;

public final class ReservedStubE {
}
