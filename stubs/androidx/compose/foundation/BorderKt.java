// Stands in for androidx.compose.foundation.BorderKt for the Java code, under the real and the
// scrambled names of border (e.sXQ8rdnOYSC64YYZ0VlA extends it). Nothing is drawn here, so each
// hands back the modifier it is given.
package androidx.compose.foundation;

public class BorderKt {
    protected BorderKt() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m border(androidx.compose.ui.Modifier modifier, float p1, long p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m lYLMVnxNO9ZXK165x0aC(androidx.compose.ui.Modifier modifier, float p1, long p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m cwKx34ZsrV2tSMUV0KxI(androidx.compose.ui.Modifier modifier, float p1, Object p2, Object p3) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m QglxIKBL2OnJG1owdFq0(androidx.compose.ui.Modifier modifier, Object p1, Object p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
