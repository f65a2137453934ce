package auth.internal;

/**
 * What an Encoder gives.
 */
public final class EncodedResult {
}
