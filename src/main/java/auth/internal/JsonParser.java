package auth.internal;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a server response body: into the given JsonParsable type, or, for String, the error
 * message of an error body.
 */
public final class JsonParser {
    public static Object parse(String json, Type type) {
        if (type == String.class) {
            try {
                JSONObject error = new JSONObject(json).optJSONObject("error");
                return error == null ? json : error.optString("message", json);
            } catch (JSONException e) {
                return json;
            }
        }
        try {
            JsonParsable response = (JsonParsable) ((Class<?>) type).getDeclaredConstructor().newInstance();
            return response.parseFromJson(json);
        } catch (ReflectiveOperationException e) {
            throw JsonErrors.create(e, type.toString(), json);
        }
    }
}
