// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served here). Objects are written as
// their fields (maps, lists, strings, numbers, booleans and dates kept as they are); a null @ServerTimestamp field
// gets the time of the write.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(collection + "/" + id + "/" + name);
    }

    public Task<Void> set(Object data, SetOptions options) {
        // The options argument is ignored and every set merges, but only at the top level: a
        // map-valued field replaces the stored map whole, where Firestore's merge also merges
        // nested map fields.
        FirebaseFirestore.write(collection, id, toData(data), true);
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toData(Object object) {
        Object value = toValue(object);
        if (!(value instanceof Map)) throw new IllegalArgumentException("Invalid document data: " + object);
        return (Map<String, Object>) value;
    }

    private static Object toValue(Object object) {
        if (object == null || object instanceof String || object instanceof Number || object instanceof Boolean
                || object instanceof Date) {
            return object;
        }
        if (object instanceof Enum) return ((Enum<?>) object).name();
        if (object instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // Keys that are not strings are turned into strings here, unlike Firestore, which
                // throws for maps with non-string keys.
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return map;
        }
        if (object instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) object) list.add(toValue(item));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value == null && field.isAnnotationPresent(ServerTimestamp.class)) value = new Date();
                map.put(field.getName(), toValue(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }

    /** The stored fields of a class and its superclasses: not static, transient or @Exclude. */
    static List<Field> fields(Class<?> type) {
        // Private fields are read and written directly, unlike Firestore, which maps only public
        // fields and getters or setters.
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
