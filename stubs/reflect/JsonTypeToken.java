// Stands in for com.google.gson.reflect.TypeToken under the renamed reflect.JsonTypeToken: a subclass
// names the type in its type argument, and getType() gives it as Gson's TypeToken reads it. (Gson's
// own TypeToken takes only direct subclasses, so this does not extend it.)
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

public abstract class JsonTypeToken<T> {
    private final Type type;

    protected JsonTypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("JsonTypeToken must be created with a type argument");
        }
        this.type = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    public final Type getType() {
        return type;
    }
}
