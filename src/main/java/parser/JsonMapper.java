package parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a JSON array of objects onto a list of plain records: each public field takes the value
 * of the key with its name (text fields take the value's text; object fields are mapped the same
 * way). Keys without a field and fields without a key are left alone.
 */
public final class JsonMapper {

    private JsonMapper() {
    }

    public static <T> List<T> fromJson(String json, Class<T> type) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<T> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(fromObject(array.getJSONObject(i), type));
        }
        return list;
    }

    private static <T> T fromObject(JSONObject object, Class<T> type) throws JSONException {
        try {
            T item = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())
                        || object.isNull(field.getName())) {
                    continue;
                }
                Object value = object.get(field.getName());
                if (field.getType() == String.class) {
                    field.set(item, value.toString());
                } else if (value instanceof JSONObject) {
                    field.set(item, fromObject((JSONObject) value, field.getType()));
                }
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new JSONException("Cannot map " + type.getName() + ": " + e);
        }
    }
}
