// Stands in for androidx.compose.material.Colors under the name material.Colors (see
// androidx.compose.material.Colors): the colours of a theme, as material.ColorsKt makes them.
package material;

public class Colors extends androidx.compose.material.Colors {
    public Colors(long primary, long surface, long background, long onSurface) {
        super(androidx.compose.material.MaterialKt.colorsOf(primary, surface, background, onSurface));
    }
}
