package auth.internal;

/**
 * A server response whose JSON could not be read.
 */
public final class JsonParseException extends RuntimeException {
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
