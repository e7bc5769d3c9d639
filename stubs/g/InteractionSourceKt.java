// Stands in for androidx.compose.foundation.interaction.InteractionSourceKt under the name g.InteractionSourceKt
// (MutableInteractionSource makes a MutableInteractionSource).
package g;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class InteractionSourceKt {
    private InteractionSourceKt() {
    }

    public static MutableInteractionSource MutableInteractionSource() {
        return androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
    }
}
