// Stands in for com.google.gson.Gson under the renamed fare.JsonConverter: Gson is final, so this holds
// a real Gson and hands each call on to it, taking and giving the fare.* JSON values.
package fare;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class JsonConverter {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T fromJson(JsonValue json, Class<T> classOfT) {
        return gson.fromJson(JsonValue.unwrap(json), classOfT);
    }

    public <T> T fromJson(JsonValue json, Type typeOfT) {
        return gson.fromJson(JsonValue.unwrap(json), typeOfT);
    }

    public <T> T fromTree(JsonValue json, Class<T> classOfT) {
        return gson.fromJson(JsonValue.unwrap(json), classOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public String toJson(Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    /** Gson's own tree of the value. */
    public JsonElement toJsonTree(Object src) {
        return gson.toJsonTree(src);
    }

    public JsonValue convert(Object src) {
        return JsonValue.wrap(gson.toJsonTree(src));
    }

    public JsonItem toTree(Object src) {
        return new JsonItem(gson.toJsonTree(src));
    }

    public JsonResult parse(Object src) {
        return new JsonResult(gson.toJsonTree(src));
    }

    public JsonResult toResponse(Object src) {
        return new JsonResult(gson.toJsonTree(src));
    }

    public JsonResponse toJsonResponse(Object src) {
        return new JsonResponse(gson.toJsonTree(src));
    }
}
