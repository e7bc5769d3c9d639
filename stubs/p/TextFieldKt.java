// Stands in for androidx.compose.material.TextKt under the name p.TextFieldKt (see
// androidx.compose.material.TextKt, whose members it has).
package p;

public final class TextFieldKt extends androidx.compose.material.TextKt {
    private TextFieldKt() {
    }
}
