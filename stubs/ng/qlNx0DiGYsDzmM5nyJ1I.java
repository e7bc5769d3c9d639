// Stands in for com.google.gson.Gson under its obfuscated name ng.qlNx0DiGYsDzmM5nyJ1I: Gson is final,
// so this holds a real Gson and hands each call on to it.
package ng;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class qlNx0DiGYsDzmM5nyJ1I {
    private final Gson gson;

    public qlNx0DiGYsDzmM5nyJ1I() {
        this(new Gson());
    }

    qlNx0DiGYsDzmM5nyJ1I(Gson gson) {
        this.gson = gson;
    }

    /** fromJson(String, Class) */
    public <T> T cwKx34ZsrV2tSMUV0KxI(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /** fromJson(String, Type) */
    public <T> T FA951qTbjCXvEAJ7JpTV(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /** fromJson(JsonElement, Class) */
    public <T> T GJX8bf3bPROxde7wxeVF(rNbefBm4csEueC8IfO0e json, Class<T> classOfT) {
        return gson.fromJson(rNbefBm4csEueC8IfO0e.unwrap(json), classOfT);
    }

    /** toJson(Object) */
    public String d(Object src) {
        return gson.toJson(src);
    }

    /** toJsonTree(Object) */
    public rNbefBm4csEueC8IfO0e k(Object src) {
        return rNbefBm4csEueC8IfO0e.wrap(gson.toJsonTree(src));
    }

    /** newBuilder */
    public ehxz8DtE1h8kfhK6ql40 a() {
        return new ehxz8DtE1h8kfhK6ql40(gson.newBuilder());
    }
}
