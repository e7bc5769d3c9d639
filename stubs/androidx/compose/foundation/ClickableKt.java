// Stands in for androidx.compose.foundation.ClickableKt for the Java code: clickable (with the mask
// of the arguments left at their defaults): the modifier keeps the callback
// (androidx.compose.foundation.ClickableElement), where code can find and invoke it.
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ClickableKt {
    protected ClickableKt() {
    }

    private static g0.VFGsL1HFGzQl0udxEw7m clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, Function0<Unit> onClick) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier.then(new ClickableElement(enabled, onClickLabel, onClick));
    }

    /** clickable(enabled, onClickLabel, role, onClick) with its mask. */
    public static g0.VFGsL1HFGzQl0udxEw7m clickable$default(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick, int mask, Object marker) {
        return clickable(modifier, (mask & 1) != 0 || enabled, onClickLabel, onClick);
    }

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) with its mask. */
    public static g0.VFGsL1HFGzQl0udxEw7m clickable$default(androidx.compose.ui.Modifier modifier, Object interactionSource, Object indication, boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick, int mask, Object marker) {
        // interactionSource, indication and role are dropped here, unlike Compose, which shows the
        // indication and reports presses to the source.
        return clickable(modifier, (mask & 4) != 0 || enabled, onClickLabel, onClick);
    }
}
