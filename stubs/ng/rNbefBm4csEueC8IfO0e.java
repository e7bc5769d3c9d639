// Stands in for com.google.gson.JsonElement under its obfuscated name ng.rNbefBm4csEueC8IfO0e (it
// is an ng.JsonElement, the same class under its other name). Gson's tree classes are final, so this
// holds a real JsonElement and hands each call on to it; Gson reads and writes it, and its kinds
// ng.i2jkdvdMG02Ph7M3qZ4t / ng.JsonObject (JsonObject) and ng.VFGsL1HFGzQl0udxEw7m (JsonArray), as
// the JSON it holds, through Adapter.
package ng;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

@JsonAdapter(rNbefBm4csEueC8IfO0e.Adapter.class)
public class rNbefBm4csEueC8IfO0e implements JsonElement {
    final com.google.gson.JsonElement element;

    rNbefBm4csEueC8IfO0e(com.google.gson.JsonElement element) {
        this.element = element;
    }

    /** The holder for a Gson element of its kind; null for none. */
    static rNbefBm4csEueC8IfO0e wrap(com.google.gson.JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            return new i2jkdvdMG02Ph7M3qZ4t(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new VFGsL1HFGzQl0udxEw7m(element.getAsJsonArray());
        }
        return new rNbefBm4csEueC8IfO0e(element);
    }

    static com.google.gson.JsonElement unwrap(rNbefBm4csEueC8IfO0e value) {
        return value == null ? JsonNull.INSTANCE : value.element;
    }

    /** isJsonArray */
    public boolean y16ucfmlvSJtvNtQx38P() {
        return element.isJsonArray();
    }

    /** isJsonObject */
    public boolean eTbj4fQiOFerghCKwMTT() {
        return element.isJsonObject();
    }

    /** isJsonPrimitive */
    public boolean AVMVmQOLFDkRwO472xlc() {
        return element.isJsonPrimitive();
    }

    /** getAsJsonArray */
    public VFGsL1HFGzQl0udxEw7m QglxIKBL2OnJG1owdFq0() {
        return new VFGsL1HFGzQl0udxEw7m(element.getAsJsonArray());
    }

    /** getAsJsonObject */
    public i2jkdvdMG02Ph7M3qZ4t lYLMVnxNO9ZXK165x0aC() {
        return new i2jkdvdMG02Ph7M3qZ4t(element.getAsJsonObject());
    }

    /** getAsString */
    public String GJX8bf3bPROxde7wxeVF() {
        return element.getAsString();
    }

    @Override
    public String getAsString() {
        return element.getAsString();
    }

    /** isJsonNull */
    public boolean SF0bjlBVpZQNUUl6OUzm() {
        return element.isJsonNull();
    }

    /** getAsBoolean */
    public boolean pMdIRV1uyTNWXDM0VTdG() {
        return element.getAsBoolean();
    }

    /** getAsInt */
    public int xvepTbJpDDbNQL6JMFCE() {
        return element.getAsInt();
    }

    /** getAsDouble */
    public double LEeq4qrHU5M8V3lU4Nz5() {
        return element.getAsDouble();
    }

    /** getAsFloat */
    public float FA951qTbjCXvEAJ7JpTV() {
        return element.getAsFloat();
    }

    @Override
    public String toString() {
        return element.toString();
    }

    /** Reads and writes the holders as the JSON they hold. */
    static final class Adapter implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final TypeAdapter<com.google.gson.JsonElement> elements = gson.getAdapter(com.google.gson.JsonElement.class);
            final Class<? super T> rawType = type.getRawType();
            return (TypeAdapter<T>) new TypeAdapter<rNbefBm4csEueC8IfO0e>() {
                @Override
                public void write(JsonWriter out, rNbefBm4csEueC8IfO0e value) throws IOException {
                    elements.write(out, unwrap(value));
                }

                @Override
                public rNbefBm4csEueC8IfO0e read(JsonReader in) throws IOException {
                    com.google.gson.JsonElement element = elements.read(in);
                    if (element == null || element.isJsonNull()) {
                        return null;
                    }
                    if (rawType == i2jkdvdMG02Ph7M3qZ4t.class) {
                        return new i2jkdvdMG02Ph7M3qZ4t(element.getAsJsonObject());
                    }
                    if (rawType == JsonObject.class) {
                        return new JsonObject(element.getAsJsonObject());
                    }
                    if (rawType == VFGsL1HFGzQl0udxEw7m.class) {
                        return new VFGsL1HFGzQl0udxEw7m(element.getAsJsonArray());
                    }
                    return wrap(element);
                }
            };
        }
    }
}
