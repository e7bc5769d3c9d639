// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt under the name semantics.SemanticsModifiers (see androidx.compose.ui.semantics.SemanticsModifierKt, whose members it has).
package semantics;

public final class SemanticsModifiers extends androidx.compose.ui.semantics.SemanticsModifierKt {
    private SemanticsModifiers() {
    }
}
