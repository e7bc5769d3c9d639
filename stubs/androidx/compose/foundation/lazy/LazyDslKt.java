// Stands in for androidx.compose.foundation.lazy.LazyDslKt for the Java code, in the calling
// convention: LazyColumn and LazyRow run every item the content declares (see
// androidx.compose.foundation.lazy.LazyKt).
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyDslKt {
    private LazyDslKt() {
    }

    @SuppressWarnings("unchecked")
    public static void LazyColumn(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, boolean reverseLayout,
            Object arrangement, Object alignment, Object flingBehavior, boolean userScrollEnabled, Function1 content,
            runtime.Composer composer, int changed, int mask) {
        LazyKt.lazyList((ComposerImpl) composer, modifier == null ? androidx.compose.ui.Modifier.Companion : modifier,
                (Function1<LazyListScope, Unit>) content);
    }

    public static void LazyRow(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, boolean reverseLayout,
            Object arrangement, Object alignment, Object flingBehavior, boolean userScrollEnabled, Function1 content,
            runtime.Composer composer, int changed, int mask) {
        // LazyRow emits exactly what LazyColumn does, and the mask and every argument except
        // modifier and content are ignored.
        LazyColumn(modifier, state, contentPadding, reverseLayout, arrangement, alignment, flingBehavior, userScrollEnabled, content, composer, changed, mask);
    }
}
