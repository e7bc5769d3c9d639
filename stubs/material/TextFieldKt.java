// Stands in for androidx.compose.material.TextKt under the name material.TextFieldKt (see
// androidx.compose.material.TextKt, whose members it has).
package material;

public final class TextFieldKt extends androidx.compose.material.TextKt {
    private TextFieldKt() {
    }
}
