/*
 * Binds the listing sheet layout by mapping thirteen id-only views plus the root ConstraintLayout
 * and handing the views over in TaListingSheetBinding's constructor order. With no variables or
 * observed fields, rebinding reduces to setting and clearing dirtyFlags under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TaListingSheetBinding2 extends TaListingSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 13 and the root takes 0, giving the count 14 used with
        // mapBindings.
        sViewsWithIds.put(R.id.ta_top_item_container, 1);
        sViewsWithIds.put(R.id.taListingSheetDialogTitle, 2);
        sViewsWithIds.put(R.id.taListingSheetDialogSubtitle, 3);
        sViewsWithIds.put(R.id.iv_ta_3x, 4);
        sViewsWithIds.put(R.id.btmSheetCloseIcon, 5);
        sViewsWithIds.put(R.id.offerImageIV, 6);
        sViewsWithIds.put(R.id.taListingSheetDialogTitle1, 7);
        sViewsWithIds.put(R.id.if_ticket_g, 8);
        sViewsWithIds.put(R.id.free_flight, 9);
        sViewsWithIds.put(R.id.if_ticket_g1, 10);
        sViewsWithIds.put(R.id.full_refund1, 11);
        sViewsWithIds.put(R.id.ta_equals_1, 12);
        sViewsWithIds.put(R.id.ta_equals_2, 13);
    }
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TaListingSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TaListingSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not ascending order. The first is
        // bindings[5] (btmSheetCloseIcon) and the last is bindings[1] (ta_top_item_container), the
        // only ConstraintLayout among the thirteen.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on the root for
        // later lookup from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction (initial -1L, then 0x1) until executeBindings sets it to
            // 0.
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
        // requestRebind schedules executeBindings for a later frame rather than running it now, so
        // repeated invalidations collapse into one pass.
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

    /**
     * No observable fields are registered (local field count 0), so there is nothing to react to
     * and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
