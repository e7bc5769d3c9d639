// Stands in for androidx.constraintlayout.compose.ConstrainedLayoutReference under the obfuscated
// name b2.qKw7xn25CG61VD12bShC, the bottom of the chain of reference names: every reference made
// here is one (see androidx.constraintlayout.compose.ConstraintLayout.kt).
package b2;

public class qKw7xn25CG61VD12bShC extends ConstrainedLayoutReference {
    public qKw7xn25CG61VD12bShC(Object id) {
        super(id);
    }
}
