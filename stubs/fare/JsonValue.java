// Stands in for com.google.gson.JsonElement under the renamed fare.JsonValue (the app's other names for
// it, fare.JsonItem / JsonResult / JsonResponse, extend it). Gson's tree classes are final, so this
// holds a real JsonElement and hands each call on to it; Gson and Retrofit's Gson converter read and
// write it, and its kinds fare.ApiJsonResponse (JsonObject) and fare.JsonArrayWrapper (JsonArray), as
// the JSON it holds, through Adapter.
package fare;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

@JsonAdapter(JsonValue.Adapter.class)
public class JsonValue {
    final JsonElement element;

    JsonValue(JsonElement element) {
        this.element = element == null ? JsonNull.INSTANCE : element;
    }

    /** The holder for a Gson element of its kind: an object, an array, or any other value. */
    static JsonValue wrap(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            return new ApiJsonResponse(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new JsonArrayWrapper(element.getAsJsonArray());
        }
        return new JsonValue(element);
    }

    static JsonElement unwrap(JsonValue value) {
        return value == null ? JsonNull.INSTANCE : value.element;
    }

    /** The Gson element this value holds. */
    public JsonElement toJsonElement() {
        return element;
    }

    public boolean isArray() {
        return element.isJsonArray();
    }

    public boolean isObject() {
        return element.isJsonObject();
    }

    public boolean isString() {
        return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
    }

    public boolean isPrimitive() {
        return element.isJsonPrimitive();
    }

    public boolean isNull() {
        return element.isJsonNull();
    }

    /**
     * Each call builds a new JsonArrayWrapper, as getObject builds a new ApiJsonResponse, so
     * repeated calls give distinct objects; Gson's getAsJsonArray and getAsJsonObject return the
     * element itself.
     */
    public JsonArrayWrapper getArray() {
        return new JsonArrayWrapper(element.getAsJsonArray());
    }

    public JsonArrayWrapper asArray() {
        return getArray();
    }

    public JsonArrayWrapper getAsArray() {
        return getArray();
    }

    public ApiJsonResponse getObject() {
        return new ApiJsonResponse(element.getAsJsonObject());
    }

    public ApiJsonResponse asObject() {
        return getObject();
    }

    public ApiJsonResponse asJsonObject() {
        return getObject();
    }

    public ApiJsonResponse getAsJsonObject() {
        return getObject();
    }

    public ApiJsonResponse getAsObject() {
        return getObject();
    }

    public String getString() {
        return element.getAsString();
    }

    public String asString() {
        return getString();
    }

    public String getAsString() {
        return getString();
    }

    public String asText() {
        return getString();
    }

    public boolean getAsBoolean() {
        return element.getAsBoolean();
    }

    public boolean asBoolean() {
        return getAsBoolean();
    }

    public int getAsInt() {
        return element.getAsInt();
    }

    public int getInt() {
        return getAsInt();
    }

    public long getAsLong() {
        return element.getAsLong();
    }

    public double getAsDouble() {
        return element.getAsDouble();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonValue && element.equals(((JsonValue) other).element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    /** The JSON text of the value. */
    @Override
    public String toString() {
        return element.toString();
    }

    /** Reads and writes each fare.* kind as the JSON it holds. */
    public static final class Adapter implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final Class<? super T> raw = type.getRawType();
            if (!JsonValue.class.isAssignableFrom(raw)) {
                return null;
            }
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<T>) new TypeAdapter<JsonValue>() {
                @Override
                public void write(JsonWriter out, JsonValue value) throws IOException {
                    elements.write(out, unwrap(value));
                }

                @Override
                public JsonValue read(JsonReader in) throws IOException {
                    JsonElement element = elements.read(in);
                    // Gson's own JsonElement adapter reads a JSON null as JsonNull.INSTANCE, but
                    // this one gives Java null, so the field is null rather than a holder whose
                    // isNull() is true.
                    if (element == null || element.isJsonNull()) {
                        return null;
                    }
                    return of(raw, element);
                }
            };
        }

        static JsonValue of(Class<?> raw, JsonElement element) {
            // If the JSON is the wrong kind, this fails with IllegalStateException from
            // getAsJsonObject or getAsJsonArray. Gson, reading a JsonObject or JsonArray field,
            // throws JsonSyntaxException instead.
            if (raw == ApiJsonResponse.class) {
                return new ApiJsonResponse(element.getAsJsonObject());
            }
            if (raw == JsonArrayWrapper.class) {
                return new JsonArrayWrapper(element.getAsJsonArray());
            }
            if (raw == JsonItem.class) {
                return new JsonItem(element);
            }
            if (raw == JsonResult.class) {
                return new JsonResult(element);
            }
            if (raw == JsonResponse.class) {
                return new JsonResponse(element);
            }
            return wrap(element);
        }
    }
}
