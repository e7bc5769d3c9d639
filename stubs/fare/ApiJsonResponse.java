// Stands in for com.google.gson.JsonObject under the renamed fare.ApiJsonResponse: the JSON object that
// the app sends and receives through Retrofit's Gson converter. Gson's JsonObject is final, so this
// holds a real one and hands each call on to it (see fare.JsonValue), under the names the app calls.
package fare;

import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(JsonValue.Adapter.class)
public class ApiJsonResponse extends JsonValue {
    private final JsonObject object;

    public ApiJsonResponse() {
        this(new JsonObject());
    }

    ApiJsonResponse(JsonObject object) {
        super(object);
        this.object = object;
    }

    public void addProperty(String property, String value) {
        object.addProperty(property, value);
    }

    public void addProperty(String property, Number value) {
        object.addProperty(property, value);
    }

    public void addProperty(String property, Boolean value) {
        object.addProperty(property, value);
    }

    public void addProperty(String property, Character value) {
        object.addProperty(property, value);
    }

    public void add(String property, JsonValue value) {
        object.add(property, unwrap(value));
    }

    public void put(String property, String value) {
        object.addProperty(property, value);
    }

    public void put(String property, Number value) {
        object.addProperty(property, value);
    }

    public void put(String property, Boolean value) {
        object.addProperty(property, value);
    }

    public void put(String property, Character value) {
        object.addProperty(property, value);
    }

    public void put(String property, JsonValue value) {
        object.add(property, unwrap(value));
    }

    public void putNumber(String property, Number value) {
        object.addProperty(property, value);
    }

    public void putInt(String property, int value) {
        object.addProperty(property, value);
    }

    public void putBoolean(String property, Boolean value) {
        object.addProperty(property, value);
    }

    public void setInt(String property, int value) {
        object.addProperty(property, value);
    }

    public void setString(String property, String value) {
        object.addProperty(property, value);
    }

    public void addObject(String property, JsonValue value) {
        object.add(property, unwrap(value));
    }

    public void putArray(String property, JsonArrayWrapper value) {
        object.add(property, unwrap(value));
    }

    public void putString(String property, String value) {
        object.addProperty(property, value);
    }

    /** The member's value; null when there is none. */
    public JsonValue get(String property) {
        return wrap(object.get(property));
    }

    public JsonValue getValue(String property) {
        return get(property);
    }

    public JsonValue getElement(String property) {
        return get(property);
    }

    public JsonValue getObject(String property) {
        return get(property);
    }

    public JsonArrayWrapper getArray(String property) {
        JsonElement member = object.get(property);
        // A member that is present but not an array throws IllegalStateException here, from
        // JsonElement.getAsJsonArray, whereas Gson's JsonObject.getAsJsonArray casts the member
        // and throws ClassCastException. An absent member gives null in both.
        return member == null ? null : new JsonArrayWrapper(member.getAsJsonArray());
    }

    public JsonArrayWrapper getAsJsonArray(String property) {
        return getArray(property);
    }

    public boolean has(String property) {
        return object.has(property);
    }

    public boolean hasKey(String property) {
        return object.has(property);
    }

    public JsonValue remove(String property) {
        return wrap(object.remove(property));
    }

    public Set<String> keySet() {
        return object.keySet();
    }

    public int size() {
        return object.size();
    }
}
