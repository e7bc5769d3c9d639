/*
 * Holds per-request values keyed by ContextKey objects, which match only by identity, and offers a
 * builder that makes changes without touching the original map. A builder starts from an existing
 * context, collects puts in a fresh identity map, and applies removals to both the base and
 * pending maps. On build, it merges in every old entry that was not overridden. Equality and hash
 * compare entries by value, so two contexts built separately with the same keys and equal values
 * are equal.
 */
package rpc;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import com.google.common.base.Objects;

/**
 * A map from typed keys to values. Changes are made on a copy through a {@link ContextBuilder}.
 */
public final class RequestContext {
    public static final RequestContext EMPTY = new RequestContext(Collections.emptyMap());

    public static ContextBuilder newBuilder() {
        return new ContextBuilder(EMPTY);
    }

    public final Map<ContextKey<?>, Object> data;

    /**
     * Keeps the given map itself; the builders pass either a fresh copy or a map they stop using
     * after build.
     */
    public RequestContext(Map<ContextKey<?>, Object> data) {
        this.data = data;
    }

    public ContextBuilder toBuilder() {
        return new ContextBuilder(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ContextKey<T> key) {
        return (T) data.get(key);
    }

    @Override
    public String toString() {
        return data.toString();
    }

    public static final class ContextBuilder {
        public RequestContext context;
        public Map<ContextKey<?>, Object> data;

        public <T> ContextBuilder remove(ContextKey<T> key) {
            // The old map is copied only when it holds the key, so removing an absent key costs no
            // allocation.
            if (context.data.containsKey(key)) {
                Map<ContextKey<?>, Object> newData = new IdentityHashMap<>(context.data);
                newData.remove(key);
                context = new RequestContext(newData);
            }
            // Also drops any pending put for the key, so a remove after a put cancels that put.
            if (data != null) {
                data.remove(key);
            }
            return this;
        }

        public <T> ContextBuilder put(ContextKey<T> key, T value) {
            // Puts go only into the pending map; the base context stays unchanged until build.
            ensureData(1).put(key, value);
            return this;
        }

        public RequestContext build() {
            if (data != null) {
                // Old entries fill in only keys that were not put, so new values win; for example,
                // base {a=1, b=2} with put(a,3) builds {a=3, b=2}.
                for (Map.Entry<ContextKey<?>, Object> entry : context.data.entrySet()) {
                    if (!data.containsKey(entry.getKey())) {
                        data.put(entry.getKey(), entry.getValue());
                    }
                }
                context = new RequestContext(data);
                // Resetting data makes a second build return the same context, and any further put
                // starts a new map based on that context.
                data = null;
            }
            return context;
        }

        public ContextBuilder(RequestContext context) {
            this.context = context;
        }

        public final Map<ContextKey<?>, Object> ensureData(int expectedSize) {
            if (data == null) {
                // Created lazily, so a builder with no puts returns the base context itself, or
                // the copy left by a remove.
                data = new IdentityHashMap<>(expectedSize);
            }
            return data;
        }
    }

    /**
     * Has no equals override, so each created key is distinct even when two keys share the same
     * debug string.
     */
    public static final class ContextKey<T> {
        public final String debugString;

        public ContextKey(String debugString) {
            this.debugString = debugString;
        }

        public static <T> ContextKey<T> create(String debugString) {
            return new ContextKey<>(debugString);
        }

        @Override
        public String toString() {
            return this.debugString;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RequestContext that = (RequestContext) o;

        // A size check first, then each key's presence and value, makes the comparison two-way
        // without iterating the other map.
        if (data.size() != that.data.size()) {
            return false;
        }

        for (Map.Entry<ContextKey<?>, Object> entry : data.entrySet()) {
            if (!that.data.containsKey(entry.getKey())) {
                return false;
            }
            if (!Objects.equal(entry.getValue(), that.data.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (Map.Entry<ContextKey<?>, Object> entry : data.entrySet()) {
            // Summing the per-entry hashes makes the result independent of iteration order, which
            // matches equals, since equals also ignores order.
            result += Objects.hashCode(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
