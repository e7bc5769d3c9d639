// Stands in for androidx.compose.foundation.layout.SpacerKt for the Java code: Spacer (also
// ZDlzPmLD4e98BCm404bC) emits an empty node. h.i0_2 and h.SpacerKt extend it.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.ComposerImpl;

public class SpacerKt {
    protected SpacerKt() {
    }

    public static void Spacer(androidx.compose.ui.Modifier modifier, runtime.Composer composer, int changed) {
        ((ComposerImpl) composer).emitNode(modifier, null);
    }

    public static void ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, runtime.Composer composer, int changed) {
        Spacer(modifier, composer, changed);
    }
}
