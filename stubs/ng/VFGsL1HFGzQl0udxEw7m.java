// Stands in for com.google.gson.JsonArray under its obfuscated name ng.VFGsL1HFGzQl0udxEw7m: it
// holds a real JsonArray and hands each call on to it (see ng.rNbefBm4csEueC8IfO0e).
package ng;

import com.google.gson.JsonArray;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(rNbefBm4csEueC8IfO0e.Adapter.class)
public final class VFGsL1HFGzQl0udxEw7m extends rNbefBm4csEueC8IfO0e {
    private final JsonArray array;

    VFGsL1HFGzQl0udxEw7m(JsonArray array) {
        super(array);
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    /** get(index) */
    public rNbefBm4csEueC8IfO0e i(int index) {
        return wrap(array.get(index));
    }
}
