// Stand-in for the realtime database client (not served here): one in-memory tree per process
// with value listeners that are told synchronously on the writing thread.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final List<Object[]> listeners = new ArrayList<>(); // {List<String> path, ValueEventListener listener}
    private Object root;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(new ArrayList<>(), path));
    }

    static List<String> split(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    /** A deep copy made only of Map/List/String/Number/Boolean; other objects go through Gson. */
    static Object plain(Object v) {
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean) return v;
        if (v instanceof JsonElement) {
            JsonElement e = (JsonElement) v;
            if (e.isJsonNull()) return null;
            if (e.isJsonObject()) {
                Map<String, Object> m = new TreeMap<>();
                for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), x.getValue());
                return plain(m);
            }
            if (e.isJsonArray()) {
                List<Object> l = new ArrayList<>();
                for (JsonElement x : e.getAsJsonArray()) l.add(x);
                return plain(l);
            }
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isNumber() ? p.getAsNumber() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
        }
        if (v instanceof Map) {
            TreeMap<String, Object> m = new TreeMap<>();
            for (Map.Entry<?, ?> x : ((Map<?, ?>) v).entrySet()) {
                Object c = plain(x.getValue());
                if (c != null) m.put(String.valueOf(x.getKey()), c);
            }
            return m.isEmpty() ? null : m;
        }
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object x : (Collection<?>) v) l.add(plain(x));
            return l.isEmpty() ? null : l;
        }
        return plain(GSON.toJsonTree(v));
    }

    private static Object at(Object node, List<String> path) {
        for (String s : path) {
            if (node instanceof Map) node = ((Map<?, ?>) node).get(s);
            else if (node instanceof List && s.matches("\\d+") && Integer.parseInt(s) < ((List<?>) node).size())
                node = ((List<?>) node).get(Integer.parseInt(s));
            else return null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> m = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        if (node instanceof List) {
            for (int k = 0; k < ((List<?>) node).size(); k++) m.put(String.valueOf(k), ((List<?>) node).get(k));
        }
        Object child = put(m.get(path.get(i)), path, i + 1, value);
        if (child == null) m.remove(path.get(i));
        else m.put(path.get(i), child);
        return m.isEmpty() ? null : m;
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private DataSnapshot snapshot(List<String> path) {
        return new DataSnapshot(plain(at(root, path)));
    }

    @SuppressWarnings("unchecked")
    void set(List<String> path, Object value) {
        Object v = plain(value);
        List<Object[]> told = new ArrayList<>();
        synchronized (this) {
            List<Object[]> regs = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Object[] r : listeners) {
                if (related((List<String>) r[0], path)) {
                    regs.add(r);
                    before.add(plain(at(root, (List<String>) r[0])));
                }
            }
            root = put(root, path, 0, v);
            for (int k = 0; k < regs.size(); k++) {
                List<String> p = (List<String>) regs.get(k)[0];
                if (!Objects.equals(before.get(k), at(root, p))) told.add(new Object[]{regs.get(k)[1], snapshot(p)});
            }
        }
        for (Object[] t : told) ((ValueEventListener) t[0]).onDataChange((DataSnapshot) t[1]);
    }

    /**
     * The library hands the first snapshot to the listener later, on the main thread; this stub
     * calls onDataChange at once, inside this call, on the caller's thread.
     */
    void addListener(List<String> path, ValueEventListener listener) {
        DataSnapshot now;
        synchronized (this) {
            listeners.add(new Object[]{path, listener});
            now = snapshot(path);
        }
        listener.onDataChange(now);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int k = 0; k < listeners.size(); k++) {
            if (listeners.get(k)[1] == listener && listeners.get(k)[0].equals(path)) {
                listeners.remove(k);
                return;
            }
        }
    }
}
