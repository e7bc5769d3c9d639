// Stands in for com.google.gson.reflect.TypeToken under its obfuscated name sg.TypeToken: a subclass
// names the type in its type argument, and getType() gives it as Gson's TypeToken reads it. (Gson's
// own TypeToken takes only direct subclasses, so this does not extend it.)
package sg;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument");
        }
        this.type = com.google.gson.reflect.TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    public final Type getType() {
        return type;
    }
}
