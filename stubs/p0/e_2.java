// Stands in for a painter the code draws by hand under the obfuscated name p0.e_2, whose
// yluVGtbtEmdg5UfKe5jx is its intrinsic size (unknown here: nothing is loaded or drawn).
package p0;

public abstract class e_2 extends androidx.compose.ui.graphics.painter.Painter {
    public long yluVGtbtEmdg5UfKe5jx() {
        return androidx.compose.ui.geometry.Size.Companion.getUnspecified();
    }
}
