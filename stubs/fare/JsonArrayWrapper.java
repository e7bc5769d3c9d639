// Stands in for com.google.gson.JsonArray under the renamed fare.JsonArrayWrapper: Gson's JsonArray is
// final, so this holds a real one and hands each call on to it (see fare.JsonValue).
package fare;

import com.google.gson.JsonArray;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(JsonValue.Adapter.class)
public class JsonArrayWrapper extends JsonValue {
    private final JsonArray array;

    public JsonArrayWrapper() {
        this(new JsonArray());
    }

    JsonArrayWrapper(JsonArray array) {
        super(array);
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    public JsonValue get(int index) {
        return wrap(array.get(index));
    }

    public void add(JsonValue value) {
        array.add(unwrap(value));
    }

    public void add(String value) {
        array.add(value);
    }

    public void add(Number value) {
        array.add(value);
    }

    public void add(Boolean value) {
        array.add(value);
    }
}
