// Stand-in for Cloud Firestore (no server here): collections of documents kept on the device, one
// JSON file per collection (files/firestore/<collection>.json). It starts empty.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import store.CollectionRef;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore(Context context) {
        this.context = context;
    }

    /**
     * Needs no FirebaseApp set up first, unlike Firestore, whose getInstance() throws
     * IllegalStateException when the default app is not initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    /**
     * The path is not checked in this stub, unlike Firestore, which rejects a null path and throws
     * IllegalArgumentException when the path has an even number of segments.
     */
    public CollectionRef collection(String collectionPath) {
        return new CollectionRef(this, collectionPath);
    }

    /** Runs the work on the main thread; the task completes there with its result or error. */
    public <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }

    private File collectionFile(String collection) {
        return new File(new File(context.getFilesDir(), "firestore"), collection + ".json");
    }

    /** The documents of a collection: id to fields. */
    public Map<String, Object> readCollection(String collection) throws Exception {
        File file = collectionFile(collection);
        if (!file.exists()) {
            return new LinkedHashMap<>();
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return (Map<String, Object>) fromJson(new JSONObject(text));
    }

    public void writeCollection(String collection, Map<String, Object> documents) throws Exception {
        File file = collectionFile(collection);
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        Files.write(tmp.toPath(), toJson(documents).toString().getBytes(StandardCharsets.UTF_8));
        if (!tmp.renameTo(file)) {
            throw new FirebaseFirestoreException("Could not write " + file);
        }
    }

    private static Object toJson(Object value) throws Exception {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return value;
    }

    /** Whole numbers read back as Long, as Firestore returns them. */
    private static Object fromJson(Object value) throws Exception {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // A whole-valued double such as 2.0 is written by JSONObject as 2, so it comes back as
        // Long 2; Firestore keeps it a Double.
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        return value;
    }
}
