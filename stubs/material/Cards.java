// Stands in for androidx.compose.material.CardKt under the name material.Cards (card is Card in the
// calling convention; see androidx.compose.material.ContainerKt).
package material;

import kotlin.jvm.functions.Function2;

public final class Cards extends androidx.compose.material.ContainerKt {
    private Cards() {
    }

    public static void card(androidx.compose.ui.Modifier modifier, Object shape, long backgroundColor, long contentColor, Object border,
            float elevation, Function2 content, runtime.Composer composer, int changed, int mask) {
        Card(modifier, shape, backgroundColor, contentColor, border, elevation, content, composer, changed, mask);
    }
}
