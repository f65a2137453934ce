package auth.internal;

/**
 * The metadata of a PayloadProto payload.
 */
public final class PayloadMetadata {
}
