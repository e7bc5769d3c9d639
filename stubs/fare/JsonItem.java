// Stands in for com.google.gson.JsonElement under the renamed fare.JsonItem: a fare.JsonValue (see there).
package fare;

import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(JsonValue.Adapter.class)
public class JsonItem extends JsonValue {
    JsonItem(JsonElement element) {
        super(element);
    }
}
