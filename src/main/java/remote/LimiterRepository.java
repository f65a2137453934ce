/*
 * Reads and writes documents in the Firestore "Limiter" collection, each named by a
 * caller-supplied id and holding per-profile lists of strings. Every method builds a small field
 * map and returns the Firestore Task without waiting, so callers attach listeners for the outcome.
 * resetProfiles overwrites the whole document. clearField, setFieldServerValue and setArrayField
 * use update, which fails if the document does not exist. mergeArrayField uses a merging set,
 * which creates the document when it is missing.
 */
package remote;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tasks.Task;

import store.CollectionRef;
import store.ProfileSnapshot;
import store.BinderMessenger;

import org.json.JSONArray;
import org.json.JSONException;

public class LimiterRepository {
    public String userIdKey;
    public CollectionRef limiterCollection;

    public LimiterRepository() {
        this.userIdKey = new String(new byte[]{(byte) 0x69, (byte) 0x64});
        this.limiterCollection = FirebaseFirestore.getInstance().collection("Limiter");
    }


    /**
     * Writes document documentId with set, giving four profile fields that each hold a list of five
     * empty strings.
     */
    public Task<Void> resetProfiles(String documentId) {
        // A single list object is stored under all four profile keys, so changing it before the
        // write would change every profile.
        Map<String, Object> profiles = new HashMap<>();
        ArrayList<String> lists = new ArrayList<>();
        lists.add("");
        lists.add("");
        lists.add("");
        lists.add("");
        lists.add("");

        profiles.put("perfil1", lists);
        profiles.put("perfil2", lists);
        profiles.put("perfil3", lists);
        profiles.put("perfil4", lists);

        // Without merge options, set replaces the whole document, so any field other than the four
        // profiles is dropped.
        return limiterCollection.document(documentId).set(profiles);
    }

    public Task<Void> clearField(String documentId, String fieldName) {
        Map<String, Object> updates = new HashMap<>();
        // A null value sets the field to null rather than deleting it from the document.
        updates.put(fieldName, null);
        return limiterCollection.document(documentId).update(updates);
    }

    public Task<Void> setFieldServerValue(String documentId, String fieldName) {
        Map<String, Object> updates = new HashMap<>();
        updates.put(fieldName, BinderMessenger.getServerTimestamp());
        return limiterCollection.document(documentId).update(updates);
    }

    public Task<ProfileSnapshot> getLimiterDocument(String documentId) {
        return limiterCollection.document(documentId).get();
    }

    public Task<Void> setArrayField(String documentId, String fieldName, JSONArray jsonArray) {
        Map<String, Object> updates = new HashMap<>();
        List<String> stringList = new ArrayList<>();

        // A null array writes an empty list. If a read throws partway, the list keeps the elements
        // read so far and is still written.
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    stringList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updates.put(fieldName, stringList);
        // Replaces only this field's value, but needs the document to exist already.
        return limiterCollection.document(documentId).update(updates);
    }


    /**
     * Builds the list exactly as setArrayField does, but passes it to set with SetOptions.merge() instead of update.
     */
    public Task<Void> mergeArrayField(String documentId, String fieldName, JSONArray jsonArray) {
        Map<String, Object> updates = new HashMap<>();
        List<String> stringList = new ArrayList<>();

        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    stringList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updates.put(fieldName, stringList);
        // The merge rewrites only this field and keeps the others, creating the document if it is
        // absent.
        return limiterCollection.document(documentId).set(updates, SetOptions.merge());
    }

}
