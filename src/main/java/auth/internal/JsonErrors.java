package auth.internal;

/**
 * Makes the exception for a response that failed to parse, naming the response type and text.
 */
public final class JsonErrors {
    public static JsonParseException create(Exception cause, String type, String json) {
        return new JsonParseException("Failed to parse " + type + " from JSON: " + json, cause);
    }
}
