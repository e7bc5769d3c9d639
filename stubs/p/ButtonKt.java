// Stands in for androidx.compose.material.ButtonKt under the name p.ButtonKt (see
// androidx.compose.material.ButtonKt, whose members it has).
package p;

public final class ButtonKt extends androidx.compose.material.ButtonKt {
    private ButtonKt() {
    }
}
