// Stands in for com.google.gson.JsonObject under its obfuscated name ng.i2jkdvdMG02Ph7M3qZ4t: it
// holds a real JsonObject and hands each call on to it (see ng.rNbefBm4csEueC8IfO0e).
package ng;

import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(rNbefBm4csEueC8IfO0e.Adapter.class)
public class i2jkdvdMG02Ph7M3qZ4t extends rNbefBm4csEueC8IfO0e {
    private final JsonObject object;

    public i2jkdvdMG02Ph7M3qZ4t() {
        this(new JsonObject());
    }

    i2jkdvdMG02Ph7M3qZ4t(JsonObject object) {
        super(object);
        this.object = object;
    }

    /** get(memberName) */
    public rNbefBm4csEueC8IfO0e l(String memberName) {
        return wrap(object.get(memberName));
    }

    /** addProperty(String, String) */
    public void j(String property, String value) {
        object.addProperty(property, value);
    }

    /** addProperty(String, Number) */
    public void i(String property, Number value) {
        object.addProperty(property, value);
    }

    /** addProperty(String, Boolean) */
    public void h(String property, Boolean value) {
        object.addProperty(property, value);
    }

    /** add(String, JsonElement) */
    public void d(String property, rNbefBm4csEueC8IfO0e value) {
        object.add(property, unwrap(value));
    }

    /** has(memberName) */
    public boolean p(String memberName) {
        return object.has(memberName);
    }

    /** getAsJsonObject(memberName) */
    public i2jkdvdMG02Ph7M3qZ4t n(String memberName) {
        JsonObject member = object.getAsJsonObject(memberName);
        return member == null ? null : new i2jkdvdMG02Ph7M3qZ4t(member);
    }

    /** getAsJsonArray(memberName) */
    public VFGsL1HFGzQl0udxEw7m m(String memberName) {
        com.google.gson.JsonArray member = object.getAsJsonArray(memberName);
        return member == null ? null : new VFGsL1HFGzQl0udxEw7m(member);
    }

    /** entrySet */
    public Set<Map.Entry<String, JsonElement>> k() {
        return object.entrySet();
    }

    /** keySet */
    public Set<String> q() {
        return object.keySet();
    }

    public int size() {
        return object.size();
    }
}
