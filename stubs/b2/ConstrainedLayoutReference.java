// Stands in for androidx.constraintlayout.compose.ConstrainedLayoutReference under the obfuscated
// name b2.ConstrainedLayoutReference, the link below b2.ConstrainedRef in the chain of reference
// names (the anchors under their scrambled getter names are the real class's).
package b2;

public class ConstrainedLayoutReference extends ConstrainedRef {
    public ConstrainedLayoutReference(Object id) {
        super(id);
    }
}
