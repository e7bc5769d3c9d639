/*
 * Concrete binding for a bottom-sheet layout with a ConstraintLayout root and five views found by
 * id: a bullet point, a title, a header, an image and a progress bar. mapBindings fills a six-slot
 * array from sViewsWithIds, and the constructor casts each slot for the base class. The layout has
 * no variables or observed fields, so the dirty flag only records whether the first pass is still
 * due, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class PnrQueryBottomSheetBinding extends BasePnrQueryBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so every slot above 0 comes from sViewsWithIds.
        sIncludes = null;
        // Slots of the views with ids in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pnr_query_btm_sheet_bullet_point_, 1);
        sViewsWithIds.put(R.id.pnr_query_btm_sheet_title_tv_, 2);
        sViewsWithIds.put(R.id.pnr_query_btm_sheet_header_tv_, 3);
        sViewsWithIds.put(R.id.pnr_query_btm_sheet_image_tv_, 4);
        sViewsWithIds.put(R.id.pnr_query_eachItemPgBar, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;
    public PnrQueryBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root, and slots 1 to 5 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PnrQueryBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, which takes slots 1, 3, 4,
        // 2 and 5. A view whose type does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a local field count of 0, the single flag bit is 1 shifted left by 0, which
                // is 1.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            // Clearing the flag is all the binding work there is, because no view here depends on
            // a variable.
            mDirtyFlags = 0;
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
