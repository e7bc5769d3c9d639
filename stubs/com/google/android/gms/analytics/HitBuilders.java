// Stand-in for Google Analytics (com.google.android.gms.analytics): accepts hits and records nothing outside the process.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> fields = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String key, String value) {
            if (key != null) fields.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }

        /** build. */
        public Map<String, String> ZDlzPmLD4e98BCm404bC() {
            return build();
        }
    }

    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }

        /** setCategory. */
        public EventBuilder WexanDBwYVK6yMxDvq50(String category) {
            return set("&ec", category);
        }

        /** setAction. */
        public EventBuilder LEeq4qrHU5M8V3lU4Nz5(String action) {
            return set("&ea", action);
        }

        /** setLabel. */
        public EventBuilder xvepTbJpDDbNQL6JMFCE(String label) {
            return set("&el", label);
        }
    }

    public static class ExceptionBuilder extends HitBuilder<ExceptionBuilder> {
        public ExceptionBuilder() {
            set("&t", "exception");
        }

        /** setDescription. */
        public ExceptionBuilder LEeq4qrHU5M8V3lU4Nz5(String description) {
            return set("&exd", description);
        }

        /** setFatal. */
        public ExceptionBuilder WexanDBwYVK6yMxDvq50(boolean fatal) {
            return set("&exf", fatal ? "1" : "0");
        }
    }
}
