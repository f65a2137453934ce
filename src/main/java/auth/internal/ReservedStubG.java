/*
 * Empty final class whose only trait is implementing ProtoMarker.
 */
package auth.internal;

public final class ReservedStubG implements ProtoMarker {
}
