// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt for the Java code (semantics with
// its mask): no semantics tree is built here, so it hands back the modifier it is given.
package androidx.compose.ui.semantics;

/**
 * p1 and p2 are never used, where Compose keeps both in the semantics element it appends.
 */
public class SemanticsModifierKt {
    protected SemanticsModifierKt() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m semantics$default(androidx.compose.ui.Modifier modifier, boolean p1, Object p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m semantics(androidx.compose.ui.Modifier modifier, boolean p1, Object p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
