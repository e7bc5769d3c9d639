// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt under the name f1.SemanticsModifierKt (see androidx.compose.ui.semantics.SemanticsModifierKt, whose members it has).
package f1;

public final class SemanticsModifierKt extends androidx.compose.ui.semantics.SemanticsModifierKt {
    private SemanticsModifierKt() {
    }
}
