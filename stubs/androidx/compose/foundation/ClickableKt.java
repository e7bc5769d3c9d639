// Stands in for androidx.compose.foundation.ClickableKt for the Java code, under the real and the
// scrambled names of clickable (with the mask of the arguments left at their defaults): the
// modifier keeps the callback (androidx.compose.foundation.ClickableElement), where code can find
// and invoke it. e.tY6WRyGSOJOQ0LFRnxcW extends it.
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

    public static g0.VFGsL1HFGzQl0udxEw7m xvepTbJpDDbNQL6JMFCE(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick, int mask, Object marker) {
        return clickable$default(modifier, enabled, onClickLabel, role, onClick, mask, marker);
    }

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) with its mask. */
    public static g0.VFGsL1HFGzQl0udxEw7m clickable$default(androidx.compose.ui.Modifier modifier, Object interactionSource, Object indication, boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick, int mask, Object marker) {
        return clickable(modifier, (mask & 4) != 0 || enabled, onClickLabel, onClick);
    }

    public static g0.VFGsL1HFGzQl0udxEw7m LEeq4qrHU5M8V3lU4Nz5(androidx.compose.ui.Modifier modifier, Object interactionSource, Object indication, boolean enabled, String onClickLabel, Object role, Function0<Unit> onClick, int mask, Object marker) {
        return clickable$default(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick, mask, marker);
    }
}
