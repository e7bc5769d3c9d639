// Stands in for androidx.compose.foundation.layout.BoxKt for the Java code: the measure policy of
// the boxes inlined into it (rememberBoxMeasurePolicy, also m5rlUb3XzK43WfqV5DT5) and the empty
// Box (also ZDlzPmLD4e98BCm404bC), which emits a node. h.VFGsL1HFGzQl0udxEw7m and h.BoxKt
// extend it.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.layout.ChildrenMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;

public class BoxKt {
    protected BoxKt() {
    }

    public static MeasurePolicy rememberBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints, runtime.Composer composer, int changed) {
        // alignment and propagateMinConstraints are ignored here; Compose's box policy uses them
        // to place and constrain the children.
        return ChildrenMeasurePolicy.INSTANCE;
    }

    public static MeasurePolicy m5rlUb3XzK43WfqV5DT5(Object alignment, boolean propagateMinConstraints, runtime.Composer composer, int changed) {
        return ChildrenMeasurePolicy.INSTANCE;
    }

    public static void Box(androidx.compose.ui.Modifier modifier, runtime.Composer composer, int changed) {
        ((ComposerImpl) composer).emitNode(modifier, null);
    }

    public static void ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, runtime.Composer composer, int changed) {
        Box(modifier, composer, changed);
    }
}
