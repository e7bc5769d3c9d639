// Stands in for com.google.gson.Gson under the name ng.Gson: Gson is final, so this holds a real
// Gson and hands each call on to it.
package ng;

import java.lang.reflect.Type;

public final class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T fromJson(rNbefBm4csEueC8IfO0e json, Class<T> classOfT) {
        return gson.fromJson(rNbefBm4csEueC8IfO0e.unwrap(json), classOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public String toJson(Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }
}
