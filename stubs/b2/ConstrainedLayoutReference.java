// Stands in for androidx.constraintlayout.compose.ConstrainedLayoutReference under the obfuscated
// name b2.ConstrainedLayoutReference, the link below b2.ConstrainedRef in the chain of reference
// names: its anchors also under their scrambled getter names (ZDlzPmLD4e98BCm404bC top,
// WexanDBwYVK6yMxDvq50 bottom, pMdIRV1uyTNWXDM0VTdG start).
package b2;

public class ConstrainedLayoutReference extends ConstrainedRef {
    public ConstrainedLayoutReference(Object id) {
        super(id);
    }

    public Object ZDlzPmLD4e98BCm404bC() {
        return getTop();
    }

    public Object WexanDBwYVK6yMxDvq50() {
        return getBottom();
    }

    public Object pMdIRV1uyTNWXDM0VTdG() {
        return getStart();
    }
}
