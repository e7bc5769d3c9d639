// Stands in for androidx.compose.foundation.layout.ColumnKt for the Java code, whose columns are
// inlined into it: it only asks for the measure policy (columnMeasurePolicy, also
// ZDlzPmLD4e98BCm404bC). h.i2jkdvdMG02Ph7M3qZ4t and h.ColumnKt extend it.
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.ChildrenMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;

public class ColumnKt {
    protected ColumnKt() {
    }

    public static MeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, runtime.Composer composer, int changed) {
        // The arrangement and alignment are ignored here, unlike Compose's column policy, which
        // spaces and aligns children by them.
        return ChildrenMeasurePolicy.INSTANCE;
    }

    public static MeasurePolicy ZDlzPmLD4e98BCm404bC(Object verticalArrangement, Object horizontalAlignment, runtime.Composer composer, int changed) {
        return ChildrenMeasurePolicy.INSTANCE;
    }
}
