// Stands in for androidx.compose.ui.draw.DrawModifierKt under the obfuscated name
// i0.TfRe8DuI2Jil8lf3GEkp (LEeq4qrHU5M8V3lU4Nz5 is drawBehind): nothing is drawn here, so the
// drawing block is not run and the modifier is handed back as it is.
package i0;

public final class TfRe8DuI2Jil8lf3GEkp {
    private TfRe8DuI2Jil8lf3GEkp() {
    }

    /**
     * Compose's drawBehind appends a draw element to the modifier; this stub appends none.
     */
    public static g0.VFGsL1HFGzQl0udxEw7m LEeq4qrHU5M8V3lU4Nz5(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1<?, ?> onDraw) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
