// Stands in for androidx.compose.material.TouchTargetKt under the obfuscated name p.d2_2:
// ZDlzPmLD4e98BCm404bC is LocalMinimumTouchTargetEnforcement (nothing is laid out, so it only
// holds the flag provided).
package p;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class d2_2 {
    private d2_2() {
    }

    public static ProvidableCompositionLocal<Boolean> ZDlzPmLD4e98BCm404bC() {
        return androidx.compose.material.MaterialKt.getLocalMinimumTouchTargetEnforcement();
    }
}
