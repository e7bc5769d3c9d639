// Stands in for androidx.compose.material.TextKt under the name material.TextKt (see
// androidx.compose.material.TextKt, whose members it has).
package material;

public final class TextKt extends androidx.compose.material.TextKt {
    private TextKt() {
    }
}
