package lease;

/**
 * Runtime exception for invalid state.
 */
public final class StateException extends RuntimeException {

    /** Create Exception. */
    public StateException(String reason) {
        // This is unchecked, so callers need not declare it; the reason becomes the message.
        super(reason);
    }
}
