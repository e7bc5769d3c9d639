// Stands in for androidx.compose.material.TextKt under the name p.TextKt (see
// androidx.compose.material.TextKt, whose members it has).
package p;

public final class TextKt extends androidx.compose.material.TextKt {
    private TextKt() {
    }
}
