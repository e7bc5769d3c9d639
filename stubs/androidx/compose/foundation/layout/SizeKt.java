// Stands in for androidx.compose.foundation.layout.SizeKt for the Java code, under the real and the
// scrambled names of its size modifiers (h.f0_2 and h.SizeKt extend it). Nothing is
// laid out here, so each hands back the modifier it is given.
package androidx.compose.foundation.layout;

public class SizeKt {
    protected SizeKt() {
    }

    /** heightIn(min, max). */
    public static g0.VFGsL1HFGzQl0udxEw7m eTbj4fQiOFerghCKwMTT(androidx.compose.ui.Modifier modifier, float min, float max) {
        // heightIn keeps the modifier as it is and ignores min and max, whereas Compose adds a
        // size-constraint element.
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m y16ucfmlvSJtvNtQx38P(androidx.compose.ui.Modifier modifier, float p1, int p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m yluVGtbtEmdg5UfKe5jx(androidx.compose.ui.Modifier modifier, float p1, int p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m FA951qTbjCXvEAJ7JpTV(androidx.compose.ui.Modifier modifier, float p1, int p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    /**
     * The size modifiers, with or without a mask, all return the given modifier unchanged. No
     * width, height, minimum size or fill fraction is ever applied, whereas in Compose each
     * appends its own element to the chain.
     */
    public static g0.VFGsL1HFGzQl0udxEw7m fillMaxWidth$default(androidx.compose.ui.Modifier modifier, float p1, int p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m fillMaxHeight$default(androidx.compose.ui.Modifier modifier, float p1, int p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m fillMaxSize$default(androidx.compose.ui.Modifier modifier, float p1, int p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m fillMaxWidthDefault(androidx.compose.ui.Modifier modifier) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m fillMaxWidth(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m fillMaxHeight(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m fillMaxSize(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m y8gHik9grzakt3PHzDLq(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m lYLMVnxNO9ZXK165x0aC(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    /** defaultMinSize(minWidth, minHeight). */
    public static g0.VFGsL1HFGzQl0udxEw7m lYLMVnxNO9ZXK165x0aC(androidx.compose.ui.Modifier modifier, float minWidth, float minHeight) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m SF0bjlBVpZQNUUl6OUzm(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m b(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m f(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m height(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m width(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m size(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m c(androidx.compose.ui.Modifier modifier, float p1, float p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m size(androidx.compose.ui.Modifier modifier, float p1, float p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m j(androidx.compose.ui.Modifier modifier, Object p1, boolean p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m h(androidx.compose.ui.Modifier modifier, Object p1, boolean p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m l(androidx.compose.ui.Modifier modifier, Object p1, boolean p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
