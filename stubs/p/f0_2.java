// Stands in for androidx.compose.material.IconKt under the name p.f0_2 (see
// androidx.compose.material.ControlsKt, whose members it has).
package p;

public final class f0_2 extends androidx.compose.material.ControlsKt {
    private f0_2() {
    }
}
