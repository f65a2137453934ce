package auth.internal;

/**
 * A server response that fills itself from the response's JSON text.
 */
public interface JsonParsable {
    JsonParsable parseFromJson(String json) throws JsonParseException;
}
