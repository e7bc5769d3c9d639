// Stands in for androidx.constraintlayout.compose.ConstrainedLayoutReference under the name
// b2.ConstrainedRef, the first link below it in the chain of reference names (see
// androidx.constraintlayout.compose.ConstraintLayout.kt).
package b2;

public class ConstrainedRef extends androidx.constraintlayout.compose.ConstrainedLayoutReference {
    public ConstrainedRef(Object id) {
        super(id);
    }
}
