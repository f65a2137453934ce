package auth.internal;

/**
 * The parameters of a DataMessageB key format.
 */
public final class DataPayload {
}
