// Stands in for androidx.compose.foundation.BorderKt for the Java code: border, of a width with a
// colour or a brush, or of a BorderStroke. Nothing is drawn here, so each hands back the modifier
// it is given.
package androidx.compose.foundation;

public class BorderKt {
    protected BorderKt() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m border(androidx.compose.ui.Modifier modifier, float p1, long p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m border(androidx.compose.ui.Modifier modifier, float p1, Object p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m border(androidx.compose.ui.Modifier modifier, Object p1, Object p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
