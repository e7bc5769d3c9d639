// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt for the Java code (semantics with
// its mask, also pMdIRV1uyTNWXDM0VTdG): no semantics tree is built here, so it hands back the
// modifier it is given. f1.SemanticsModifierKt, f1.a_2 and semantics.SemanticsModifiers extend it.
package androidx.compose.ui.semantics;

public class SemanticsModifierKt {
    protected SemanticsModifierKt() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m semantics$default(androidx.compose.ui.Modifier modifier, boolean p1, Object p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m pMdIRV1uyTNWXDM0VTdG(androidx.compose.ui.Modifier modifier, boolean p1, Object p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m semantics(androidx.compose.ui.Modifier modifier, boolean p1, Object p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
