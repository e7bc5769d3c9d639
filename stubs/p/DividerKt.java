// Stands in for androidx.compose.material.DividerKt under the name p.DividerKt (see
// androidx.compose.material.ControlsKt, whose members it has).
package p;

public final class DividerKt extends androidx.compose.material.ControlsKt {
    private DividerKt() {
    }
}
