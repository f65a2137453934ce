package auth.internal;

/**
 * The extensions a protocol buffer parse may meet; these messages declare none.
 */
public final class MessageChannel {
}
