/*
 * Turns org.json trees into plain Java Maps and Lists, and pulls the claims out of a dot-separated
 * ID token. The claims are taken from the token's second segment, which is Base64-decoded as UTF-8
 * and parsed with parseJsonToMap. toMap and toList call each other to convert nested values at any
 * depth.
 */
package app.auth;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.connection.Preconditions;

import app.logging.Logger;
import authapi.Splitter;
import auth.internal.AuthRuntimeException;
import util.Base64Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON objects and arrays into Maps and Lists.
 */
public final class JsonParser {
    public static final Logger logger = new Logger("JSONParser");

    /**
     * Creates a Map from the given JSONObject.
     */
    public static Map toMap(JSONObject json) throws JSONException {
        // Nested JSONObject and JSONArray values are converted recursively, and every other value,
        // including JSONObject.NULL, is stored unchanged; key order follows the ArrayMap, not the
        // source text.
        ArrayMap map = new ArrayMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Creates a List from the given JSONArray.
     */
    public static List toList(JSONArray json) throws JSONException {
        // Elements are visited by index, so the list keeps array order; for [1,[2],{"a":3}] the
        // result is a List holding 1, a List of 2, and a Map of a to 3.
        ArrayList list = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            Object value = json.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Parses an ID token's claims. Returns an empty {@link Map} if the token has no payload
     * or the payload cannot be decoded.
     */
    @NonNull
    public static Map parseIdTokenClaims(String idToken) {
        Preconditions.checkNotNull(idToken);
        // For a token "h.p.s" the components are h, p and s; only p, at index 1, is decoded.
        List components = Splitter.on('.').split(idToken);
        // A token with no dot splits into a single part, so there is no payload and an empty map
        // is returned.
        if (components.size() < 2) {
            logger.error("Invalid idToken");
            return new HashMap();
        } else {
            String jsonBase64 = (String) components.get(1);
            try {
                byte[] decode = Base64Utils.decode(jsonBase64);
                String s = new String(decode, "UTF-8");
                // A payload that decodes to an empty string yields null here, which becomes an
                // empty map; malformed JSON instead makes parseJsonToMap throw
                // AuthRuntimeException, and this method does not catch it.
                Map parsedJsonMap = parseJsonToMap(s);
                if (parsedJsonMap == null) {
                    return new HashMap();
                } else {
                    return parsedJsonMap;
                }
            } catch (UnsupportedEncodingException ex) {
                logger.logError("Unable to decode token", ex);
                return new HashMap();
            }
        }
    }

    /**
     * Parses a JSON string to a Map.
     */
    @Nullable
    public static Map parseJsonToMap(String jsonString) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject == JSONObject.NULL) {
                    return null;
                } else {
                    return toMap(jsonObject);
                }
            } catch (Exception ex) {
                Log.d("JSONParser", "Failed to parse JSONObject into Map.");
                throw new AuthRuntimeException(ex);
            }
        }
    }
}
