// Stand-in for a Firestore document reference: get, set and update against the on-device store.
package store;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.SetOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.tasks.Task;

public class DocumentRef {
    public final CollectionRef collection;
    public final String id;

    public DocumentRef(CollectionRef collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<ProfileSnapshot> get() {
        return collection.firestore.run(() -> {
            Object fields = collection.firestore.readCollection(collection.path).get(id);
            return new ProfileSnapshot(id, (Map<String, Object>) fields);
        });
    }

    /** Replaces the whole document with the map's entries or the object's properties. */
    public Task<Void> set(Object data) {
        return collection.firestore.run(() -> {
            Map<String, Object> documents = collection.firestore.readCollection(collection.path);
            documents.put(id, toValue(data));
            collection.firestore.writeCollection(collection.path, documents);
            return null;
        });
    }

    /** Writes the given fields into the document, keeping its other fields; creates it when it is missing. */
    public Task<Void> set(Object data, SetOptions options) {
        return collection.firestore.run(() -> {
            Map<String, Object> documents = collection.firestore.readCollection(collection.path);
            Map<String, Object> document = (Map<String, Object>) documents.get(id);
            Map<String, Object> merged = document == null ? new LinkedHashMap<>() : document;
            // putAll replaces a nested map whole, where Firestore's merge merges nested maps field
            // by field.
            merged.putAll((Map<String, Object>) toValue(data));
            documents.put(id, merged);
            collection.firestore.writeCollection(collection.path, documents);
            return null;
        });
    }

    /** Writes the given fields (null included) into an existing document; fails when it is missing. */
    public Task<Void> update(Map<String, Object> fields) {
        return collection.firestore.run(() -> {
            Map<String, Object> documents = collection.firestore.readCollection(collection.path);
            Map<String, Object> document = (Map<String, Object>) documents.get(id);
            if (document == null) {
                throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + collection.path + "/" + id);
            }
            // Keys are taken literally, where Firestore reads a dotted key such as "a.b" as a path
            // to a nested field.
            document.putAll((Map<String, Object>) toValue(fields));
            collection.firestore.writeCollection(collection.path, documents);
            return null;
        });
    }

    /** Maps, lists and plain values as they are, server timestamps as the current time, other objects by their getters. */
    private static Object toValue(Object value) throws Exception {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof BinderMessenger) {
            // Stored as a Long from the device clock, where Firestore stores a server-set
            // Timestamp.
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toValue(item));
            }
            return list;
        }
        // Only public getters become properties here; Firestore's mapping also takes public fields
        // and honours annotations such as @Exclude.
        Map<String, Object> properties = new LinkedHashMap<>();
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                    || Modifier.isStatic(method.getModifiers()) || name.equals("getClass")) {
                continue;
            }
            String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
            properties.put(property, toValue(method.invoke(value)));
        }
        return properties;
    }
}
