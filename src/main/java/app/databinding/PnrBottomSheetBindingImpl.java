/*
 * Binds the PNR bottom sheet layout to the four views of its base class plus the root
 * ConstraintLayout. sViewsWithIds maps each view id to a slot in the array that mapBindings fills.
 * The constructor casts each slot and passes them in the base class's parameter order. The layout
 * declares no variables, so binding only tracks a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class PnrBottomSheetBindingImpl extends PnrBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 4, so the count passed to mapBindings
        // must be 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btm_sheet_pnr_close_dialog_icon, 1);
        sViewsWithIds.put(R.id.additional_info_related_with_pnr_tv, 2);
        sViewsWithIds.put(R.id.btmSheetPnrQueryRecyclerView, 3);
        sViewsWithIds.put(R.id.divider2, 4);
    }
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PnrBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PnrBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: bindings[2]
        // (additional_info_related_with_pnr_tv) comes first, as additionalInfoText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
