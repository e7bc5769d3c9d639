// Stands in for androidx.compose.foundation.ScrollKt for the Java code: the scroll modifiers
// (verticalScroll, with its mask). Nothing scrolls here, so each hands back the modifier it is
// given.
package androidx.compose.foundation;

public class ScrollKt {
    protected ScrollKt() {
    }

    /** rememberScrollState(initial) in the calling convention, with its mask. */
    public static ScrollState rememberScrollState(int initial, runtime.Composer composer, int changed, int mask) {
        // Kept with remember only, unlike Compose, which uses rememberSaveable so the position
        // outlives recreation.
        Object remembered = composer.rememberedValue();
        if (remembered == runtime.Composer.Empty) {
            remembered = new ScrollState((mask & 1) != 0 ? 0 : initial);
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m verticalScroll$default(androidx.compose.ui.Modifier modifier, Object p1, boolean p2, Object p3, boolean p4, int p5, Object p6) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
