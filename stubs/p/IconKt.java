// Stands in for androidx.compose.material.IconKt under the name p.IconKt (see
// androidx.compose.material.ControlsKt, whose members it has).
package p;

public final class IconKt extends androidx.compose.material.ControlsKt {
    private IconKt() {
    }
}
