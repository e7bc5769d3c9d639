// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt under the name f1.a_2 (see androidx.compose.ui.semantics.SemanticsModifierKt, whose members it has).
package f1;

public final class a_2 extends androidx.compose.ui.semantics.SemanticsModifierKt {
    private a_2() {
    }
}
