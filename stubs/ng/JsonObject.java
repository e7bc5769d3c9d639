// Stands in for com.google.gson.JsonObject under the name ng.JsonObject: the same holder of a real
// JsonObject as ng.i2jkdvdMG02Ph7M3qZ4t, which it extends, under Gson's own member names.
package ng;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(rNbefBm4csEueC8IfO0e.Adapter.class)
public final class JsonObject extends i2jkdvdMG02Ph7M3qZ4t {
    JsonObject(com.google.gson.JsonObject object) {
        super(object);
    }

    public boolean has(String memberName) {
        return p(memberName);
    }

    public JsonElement get(String memberName) {
        return l(memberName);
    }
}
