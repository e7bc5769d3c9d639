// Stands in for com.google.gson.JsonElement under the renamed fare.JsonResponse: a fare.JsonValue (see there).
package fare;

import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(JsonValue.Adapter.class)
public class JsonResponse extends JsonValue {
    JsonResponse(JsonElement element) {
        super(element);
    }
}
