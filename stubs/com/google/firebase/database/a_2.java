// Stand-in for the realtime database's snapshot (not served here): a copy of the value at a path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {
    private final String key;
    private final Object value;

    a_2(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The plain value: Map/List/String/Number/Boolean or null. */
    public Object getValue() {
        return FirebaseDatabase.plain(value);
    }

    public <T> T getValue(Class<T> type) {
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), type);
    }

    public Iterable<a_2> getChildren() {
        List<a_2> out = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.add(new a_2((String) e.getKey(), e.getValue()));
        } else if (value instanceof List) {
            List<?> l = (List<?>) value;
            for (int i = 0; i < l.size(); i++) out.add(new a_2(String.valueOf(i), l.get(i)));
        }
        return out;
    }

    public boolean exists() {
        return value != null;
    }
}
