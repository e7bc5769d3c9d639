// Stands in for androidx.constraintlayout.compose.ConstraintLayoutKt under the name
// constraint.ConstraintLayouts: rememberMeasurePolicy is rememberConstraintLayoutMeasurePolicy, as
// the pair this code holds (see androidx.constraintlayout.compose.ConstraintLayoutKt).
package constraint;

import androidx.compose.ui.layout.ChildrenMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeFunction;

public final class ConstraintLayouts {
    private ConstraintLayouts() {
    }

    @SuppressWarnings("unchecked")
    public static kotlin.Pair<MeasurePolicy, kotlin.jvm.functions.Function0<kotlin.Unit>> rememberMeasurePolicy(int optimizationLevel, Object scope,
            Object remeasureRequesterState, Object measurer, runtime.Composer composer, int changed) {
        // Returns one fixed pair whatever the arguments, whereas the library builds it from the
        // measurer and scope.
        return new kotlin.Pair<>(ChildrenMeasurePolicy.INSTANCE, (kotlin.jvm.functions.Function0<kotlin.Unit>) (Object) NodeFunction.INSTANCE);
    }
}
