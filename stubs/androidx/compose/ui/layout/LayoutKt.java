// Stands in for androidx.compose.ui.layout.LayoutKt for the Java code, whose layouts are inlined
// into it: materializerOf (also modifierMaterializerOf, pMdIRV1uyTNWXDM0VTdG) gives what hands the
// node being emitted its modifier; MultiMeasureLayout (also ZDlzPmLD4e98BCm404bC) emits a node and
// runs its content. z0.k_2 and z0.LayoutKt extend it.
package androidx.compose.ui.layout;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

/**
 * MultiMeasureLayout never reads measurePolicy, changed or mask, where Compose measures the
 * emitted node's children with the policy.
 */
public class LayoutKt {
    protected LayoutKt() {
    }

    public static ComposableLambda materializerOf(androidx.compose.ui.Modifier modifier) {
        return LayoutsKt.materializerOf(modifier);
    }

    public static ComposableLambda modifierMaterializerOf(androidx.compose.ui.Modifier modifier) {
        return LayoutsKt.materializerOf(modifier);
    }

    public static ComposableLambda pMdIRV1uyTNWXDM0VTdG(androidx.compose.ui.Modifier modifier) {
        return LayoutsKt.materializerOf(modifier);
    }

    @SuppressWarnings("unchecked")
    public static void MultiMeasureLayout(androidx.compose.ui.Modifier modifier, Function2 content, Object measurePolicy, runtime.Composer composer,
            int changed, int mask) {
        ComposerImpl running = (ComposerImpl) composer;
        running.startNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
        content.invoke(running, 0);
        running.endNode();
    }

    public static void ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, Function2 content, Object measurePolicy, runtime.Composer composer,
            int changed, int mask) {
        MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, mask);
    }
}
