// Stand-in for Cloud Firestore's Query (firebase-firestore is not served here): equality filters and ordering over
// one in-memory collection. A snapshot listener gets the current result first (every document as a change), then a
// snapshot with the changed documents after each write that changes the result. Listeners run on the main thread
// unless an executor is given.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String path;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    Query(String path, List<Object[]> filters, List<Object[]> orders) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new Query(path, more, orders);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(path, filters, more);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(executor, listener);
        FirebaseFirestore.listen(registration);
        return registration;
    }

    /** The matching documents in result order; documents without an ordered-by field are left out. */
    private LinkedHashMap<String, Map<String, Object>> run() {
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : FirebaseFirestore.documents(path).entrySet()) {
            if (matches(document.getValue())) result.add(document);
        }
        // A stable sort, so equal values keep the order of writing.
        result.sort((a, b) -> {
            for (Object[] order : orders) {
                int c = compare(a.getValue().get((String) order[0]), b.getValue().get((String) order[0]));
                if (c != 0) return order[1] == Direction.ASCENDING ? c : -c;
            }
            // Ties, and every result when no order is given, keep the order of writing, unlike
            // Firestore, which orders them by document id.
            return 0;
        });
        LinkedHashMap<String, Map<String, Object>> documents = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> document : result) documents.put(document.getKey(), document.getValue());
        return documents;
    }

    private boolean matches(Map<String, Object> fields) {
        for (Object[] filter : filters) {
            if (!fields.containsKey((String) filter[0]) || !same(fields.get((String) filter[0]), filter[1])) return false;
        }
        for (Object[] order : orders) {
            if (fields.get((String) order[0]) == null) return false;
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        // Values of different types that are not both numbers make this throw ClassCastException,
        // unlike Firestore, which orders mixed types by a fixed type order.
        return ((Comparable) a).compareTo(b);
    }

    class Registration implements ListenerRegistration {
        private final Executor executor;
        private final EventListener<QuerySnapshot> listener;
        private LinkedHashMap<String, Map<String, Object>> last;
        private volatile boolean active = true;

        Registration(Executor executor, EventListener<QuerySnapshot> listener) {
            this.executor = executor;
            this.listener = listener;
        }

        String collection() {
            return path;
        }

        /** Called under the database lock after each write to the collection. */
        void update() {
            LinkedHashMap<String, Map<String, Object>> now = run();
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            List<DocumentChange> changes = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> document : now.entrySet()) {
                QueryDocumentSnapshot snapshot = new QueryDocumentSnapshot(document.getKey(), document.getValue());
                documents.add(snapshot);
                if (last == null || !document.getValue().equals(last.get(document.getKey()))) {
                    changes.add(new DocumentChange(snapshot));
                }
            }
            // A document that drops out of the result still fires a snapshot, but it lists no
            // change for it, unlike Firestore, which reports a REMOVED change. Changes here also
            // carry no type.
            if (last != null && changes.isEmpty() && now.keySet().containsAll(last.keySet())) return;
            last = now;
            QuerySnapshot snapshot = new QuerySnapshot(documents, changes);
            executor.execute(() -> {
                if (active) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            FirebaseFirestore.unlisten(this);
        }
    }
}
