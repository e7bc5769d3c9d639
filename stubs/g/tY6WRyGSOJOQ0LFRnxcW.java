// Stands in for androidx.compose.foundation.interaction.InteractionSourceKt under the name g.tY6WRyGSOJOQ0LFRnxcW
// (ZDlzPmLD4e98BCm404bC makes a MutableInteractionSource).
package g;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class tY6WRyGSOJOQ0LFRnxcW {
    private tY6WRyGSOJOQ0LFRnxcW() {
    }

    public static MutableInteractionSource ZDlzPmLD4e98BCm404bC() {
        return androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
    }
}
