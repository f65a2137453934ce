/*
 * Empty final class that declares no state or behaviour.
 */
package auth.internal;

public final class ReservedStubC {
}
