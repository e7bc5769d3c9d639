/*
 * Turns a per-item function into a per-index function: an index is mapped to keySelector applied
 * to the element of items at that index.
 */
package app.berth;

import java.util.List;

public final class ItemKeyLambda extends hu.c_2 implements kotlin.jvm.functions.Function1 {

    public final kotlin.jvm.functions.Function1 keySelector;
    public final List items;

    public ItemKeyLambda(kotlin.jvm.functions.Function1 keySelector, List items) {
        super(1);
        this.keySelector = keySelector;
        this.items = items;
    }

    public final Object invokeAt(int index) {
        // List.get throws IndexOutOfBoundsException for any index outside 0 to size minus 1.
        return this.keySelector.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object p1) {
        return invokeAt(((Number) p1).intValue());
    }
}
