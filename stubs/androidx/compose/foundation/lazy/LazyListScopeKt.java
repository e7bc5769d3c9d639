// Stands in for androidx.compose.foundation.lazy.LazyListScope's item$default and items$default
// for the Java code (pMdIRV1uyTNWXDM0VTdG and LEeq4qrHU5M8V3lU4Nz5): they declare items in the
// calling convention. i.n_2 extends it.
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class LazyListScopeKt {
    protected LazyListScopeKt() {
    }

    @SuppressWarnings("unchecked")
    public static void pMdIRV1uyTNWXDM0VTdG(LazyListScope scope, Object key, Object contentType, Function3 content, int mask, Object marker) {
        scope.item(key, contentType, content);
    }

    @SuppressWarnings("unchecked")
    public static void LEeq4qrHU5M8V3lU4Nz5(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent, int mask, Object marker) {
        scope.items(count, key, contentType == null ? index -> null : contentType, itemContent);
    }
}
