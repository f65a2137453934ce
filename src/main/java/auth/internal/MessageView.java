package auth.internal;

/**
 * Implemented by generated messages and their builders.
 */
public interface MessageView {
}
