// Stand-in for Cloud Firestore (com.google.firebase.firestore; firebase-firestore is not served here): an in-memory
// database shared by every FirebaseApp of the process, as the app's apps all name one project. Writes reach the
// snapshot listeners of every instance.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();
    /** Documents by collection path ("channels", "channels/<id>/thread"), in the order they were first written. */
    private static final Map<String, LinkedHashMap<String, Map<String, Object>>> COLLECTIONS = new HashMap<>();
    private static final List<Query.Registration> LISTENERS = new ArrayList<>();

    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return instance(FirebaseApp.DEFAULT_APP_NAME);
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return instance(app.getName());
    }

    private static synchronized FirebaseFirestore instance(String appName) {
        FirebaseFirestore firestore = INSTANCES.get(appName);
        if (firestore == null) {
            firestore = new FirebaseFirestore();
            INSTANCES.put(appName, firestore);
        }
        return firestore;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    /** Stores the fields of a document (merged into the stored ones when asked) and updates the listeners. */
    static synchronized void write(String collection, String id, Map<String, Object> data, boolean merge) {
        LinkedHashMap<String, Map<String, Object>> documents = COLLECTIONS.get(collection);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            COLLECTIONS.put(collection, documents);
        }
        Map<String, Object> fields = new HashMap<>();
        if (merge && documents.containsKey(id)) fields.putAll(documents.get(id));
        fields.putAll(data);
        documents.put(id, fields);
        for (Query.Registration registration : new ArrayList<>(LISTENERS)) {
            if (registration.collection().equals(collection)) registration.update();
        }
    }

    static synchronized Map<String, Map<String, Object>> documents(String collection) {
        LinkedHashMap<String, Map<String, Object>> documents = COLLECTIONS.get(collection);
        return documents == null ? new LinkedHashMap<>() : new LinkedHashMap<>(documents);
    }

    static synchronized void listen(Query.Registration registration) {
        LISTENERS.add(registration);
        registration.update();
    }

    static synchronized void unlisten(Query.Registration registration) {
        LISTENERS.remove(registration);
    }
}
