// Stands in for com.google.gson.reflect.TypeToken under its obfuscated name sg.VxRXsyOxXfCDNa9IUTN5: a subclass
// names the type in its type argument, and getType() gives it as Gson's TypeToken reads it. (Gson's
// own TypeToken takes only direct subclasses, so this does not extend it.)
package sg;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

public abstract class VxRXsyOxXfCDNa9IUTN5<T> {
    private final Type type;

    protected VxRXsyOxXfCDNa9IUTN5() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("VxRXsyOxXfCDNa9IUTN5 must be created with a type argument");
        }
        this.type = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    public final Type getType() {
        return type;
    }
}
