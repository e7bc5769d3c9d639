// Stands in for androidx.constraintlayout.compose.ConstraintLayoutKt under the obfuscated name
// b2.AOvrItB5lSfdYzSxhsPs: QglxIKBL2OnJG1owdFq0 is rememberConstraintLayoutMeasurePolicy, as the
// pair the obfuscated code holds (see androidx.constraintlayout.compose.ConstraintLayoutKt).
package b2;

import androidx.compose.ui.layout.ChildrenMeasurePolicy;
import androidx.compose.ui.node.NodeFunction;

public final class AOvrItB5lSfdYzSxhsPs {
    private AOvrItB5lSfdYzSxhsPs() {
    }

    @SuppressWarnings("unchecked")
    public static kotlin.Pair<z0.w_2, kotlin.jvm.functions.Function0<kotlin.Unit>> QglxIKBL2OnJG1owdFq0(int optimizationLevel, Object scope,
            Object remeasureRequesterState, Object measurer, runtime.Composer composer, int changed) {
        // Ignores every argument and returns a fixed pair, unlike the library, which builds a
        // remembered policy.
        return new kotlin.Pair<>(ChildrenMeasurePolicy.INSTANCE, (kotlin.jvm.functions.Function0<kotlin.Unit>) (Object) NodeFunction.INSTANCE);
    }
}
