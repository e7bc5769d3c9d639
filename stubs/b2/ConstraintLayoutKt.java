// Stands in for androidx.constraintlayout.compose.ConstraintLayoutKt under the obfuscated name
// b2.ConstraintLayoutKt: rememberConstraintLayoutMeasurePolicy as the pair the obfuscated code
// holds (see androidx.constraintlayout.compose.ConstraintLayoutKt).
package b2;

import androidx.compose.ui.layout.ChildrenMeasurePolicy;
import androidx.compose.ui.node.NodeFunction;

public final class ConstraintLayoutKt {
    private ConstraintLayoutKt() {
    }

    @SuppressWarnings("unchecked")
    public static <U> kotlin.Pair<z0.MeasurePolicy, kotlin.jvm.functions.Function0<U>> rememberConstraintLayoutMeasurePolicy(int optimizationLevel, Object scope,
            Object remeasureRequesterState, Object measurer, runtime.Composer composer, int changed) {
        // Ignores every argument and returns a fixed pair, unlike the library's remembered measure
        // policy.
        return new kotlin.Pair<>(ChildrenMeasurePolicy.INSTANCE, (kotlin.jvm.functions.Function0<U>) (Object) NodeFunction.INSTANCE);
    }
}
