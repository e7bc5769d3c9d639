/*
 * Binds a layout made of a root ConstraintLayout and three LinearLayout sections for route, coach
 * and running status. The three sections go to BridaVioBindingBase and the root stays here. With
 * no variables and no includes, its binding cycle only sets and clears the dirtyFlags word, and
 * executeBindings has nothing to push to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.braneren.trainmanandroidapp.R;

public class BridaVioBinding extends BridaVioBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // This layout has no include tags, so mapBindings gets null here and fills its slots from
        // viewsWithIds alone.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_pnr_train_route, 1);
        viewsWithIds.put(R.id.layout_pnr_coach_layout, 2);
        viewsWithIds.put(R.id.layout_pnr_running_status, 3);
    }

    /**
     * -1 marks the binding as pending until invalidateAll sets its single flag and executeBindings
     * clears it.
     */
    public long dirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BridaVioBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root ConstraintLayout and 1 to 3 for the ids listed above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    // Instantiate a ViewDataBinding with the include fields.
    public BridaVioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments fill routeLayout, coachLayout and runningStatusLayout in that order, taking
        // slots 1, 2 and 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings checks only whether this value is nonzero; requestRebind then
            // queues the pass that resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
