// Stands in for androidx.constraintlayout.compose.ConstraintLayoutKt for the Java code, whose
// constraint layouts are inlined into it: rememberConstraintLayoutMeasurePolicy gives the measure
// policy and the callback run when the helpers change (nothing is measured here, so it does
// nothing).
package androidx.constraintlayout.compose;

import androidx.compose.ui.layout.ChildrenMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.NodeFunction;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ConstraintLayoutKt {
    protected ConstraintLayoutKt() {
    }

    @SuppressWarnings("unchecked")
    public static Pair<MeasurePolicy, Function0<Unit>> rememberConstraintLayoutMeasurePolicy(int optimizationLevel, Object scope,
            Object remeasureRequesterState, Object measurer, runtime.Composer composer, int changed) {
        // Every argument is ignored and one shared policy is returned, where ConstraintLayout
        // remembers a policy built on the layout's measurer and scope.
        return new Pair<>(ChildrenMeasurePolicy.INSTANCE, (Function0<Unit>) (Object) NodeFunction.INSTANCE);
    }
}
