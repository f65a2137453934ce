/*
 * Parses a JSON object's "authorizedDomains" array into a list of strings kept on this instance.
 * parseFromJson delegates to parseJson, which returns this same object. JSON syntax errors are
 * rethrown as JsonParseException through JsonErrors.
 */
package auth.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthorizedDomains implements JsonParsable {
    public List authorizedDomains;
    public static final String EMPTY = "";

    @Override
    public final JsonParsable parseFromJson(String jsonContent) throws JsonParseException {
        return parseJson(jsonContent);
    }

    public final AuthorizedDomains parseJson(String jsonContent) throws JsonParseException {
        try {
            JSONObject jsonObject = new JSONObject(jsonContent);
            // The list is recreated on each parse, so an input such as "{}" leaves an empty list
            // rather than the results of an earlier parse.
            authorizedDomains = new ArrayList<String>();
            JSONArray array = jsonObject.optJSONArray("authorizedDomains");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    authorizedDomains.add(array.getString(i));
                }
            }
            return this;
        } catch (JSONException e) {
            // The raw input text is passed into the error so the failing content can be reported.
            throw JsonErrors.create(e, EMPTY, jsonContent);
        }
    }

    public final List getAuthorizedDomains() {
        return authorizedDomains;
    }
}
