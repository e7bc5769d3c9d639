// Stands in for androidx.constraintlayout.compose.ConstrainedLayoutReference under the obfuscated
// name b2.qKw7xn25CG61VD12bShC, the link below b2.ConstrainedRef in the chain of reference names
// (see androidx.constraintlayout.compose.ConstraintLayout.kt).
package b2;

public class qKw7xn25CG61VD12bShC extends ConstrainedRef {
    public qKw7xn25CG61VD12bShC(Object id) {
        super(id);
    }
}
