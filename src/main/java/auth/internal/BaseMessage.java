package auth.internal;

/**
 * A GeneratedMessage of the key-format family.
 */
public abstract class BaseMessage extends GeneratedMessage {
}
