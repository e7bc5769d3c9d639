// Stands in for androidx.constraintlayout.compose.ConstrainedLayoutReference under the obfuscated
// name b2.ConstrainedLayoutReference, the bottom of the chain of reference names: every reference
// made here is one (see androidx.constraintlayout.compose.ConstraintLayout.kt).
package b2;

public class ConstrainedLayoutReference extends qKw7xn25CG61VD12bShC {
    public ConstrainedLayoutReference(Object id) {
        super(id);
    }
}
