package session;

/**
 * The session part that ServiceHolder's second provider hands out.
 */
public interface SessionData {
}
