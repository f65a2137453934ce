package app.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.image.ImageInfo;

/**
 * Reads JSON arrays into lists.
 */
public final class JsonArrayUtils {

    private JsonArrayUtils() {
    }

    /** Adds the image of each object in the array; other entries are skipped. */
    public static void addAll(List images, JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject image = array.optJSONObject(i);
            if (image != null) {
                images.add(ImageInfo.fromJson(image));
            }
        }
    }
}
