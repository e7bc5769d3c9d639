// Stands in for androidx.compose.material.ProgressIndicatorKt under the name p.ProgressIndicatorKt (see
// androidx.compose.material.ControlsKt, whose members it has).
package p;

public final class ProgressIndicatorKt extends androidx.compose.material.ControlsKt {
    private ProgressIndicatorKt() {
    }
}
