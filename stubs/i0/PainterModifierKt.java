// Stands in for androidx.compose.ui.draw.PainterModifierKt under the name i0.PainterModifierKt (see androidx.compose.ui.draw.PainterModifierKt, whose members it has).
package i0;

public final class PainterModifierKt extends androidx.compose.ui.draw.PainterModifierKt {
    private PainterModifierKt() {
    }
}
