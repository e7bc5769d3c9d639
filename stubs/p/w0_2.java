// Stands in for androidx.compose.material.ProgressIndicatorKt under the name p.w0_2 (see
// androidx.compose.material.ControlsKt, whose members it has).
package p;

public final class w0_2 extends androidx.compose.material.ControlsKt {
    private w0_2() {
    }
}
