// Stands in for androidx.compose.foundation.layout.RowKt for the Java code, whose rows are inlined
// into it: it only asks for the measure policy (rowMeasurePolicy, also ZDlzPmLD4e98BCm404bC).
// h.a0_2 and h.RowKt extend it. Nothing is measured here.
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.ChildrenMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;

public class RowKt {
    protected RowKt() {
    }

    public static MeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, runtime.Composer composer, int changed) {
        // Both ignore the arrangement and alignment, whereas Compose's row policy places children
        // by them.
        return ChildrenMeasurePolicy.INSTANCE;
    }

    public static MeasurePolicy ZDlzPmLD4e98BCm404bC(Object horizontalArrangement, Object verticalAlignment, runtime.Composer composer, int changed) {
        return ChildrenMeasurePolicy.INSTANCE;
    }
}
