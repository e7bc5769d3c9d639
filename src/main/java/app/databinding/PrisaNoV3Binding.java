/*
 * Concrete binding for a layout with a ConstraintLayout root that includes
 * journey_card_v3_icon_ad_layout and holds seven text views found by id. mapBindings places them
 * in a nine-slot array, and the constructor passes the casts to the base class and registers the
 * included binding as a child. Rebinding keeps one flag bit for this binding. It forwards
 * invalidation, pending checks and execution to the included binding, because this layout binds no
 * variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class PrisaNoV3Binding extends BasePrisaNoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits directly under the root in slot 0 and lands in slot 1, which the
        // constructor casts to PrisaNoIconAdBinding.
        sIncludes.setIncludes(0, new String[] {"journey_card_v3_icon_ad_layout"}, new int[] {1}, new int[] {R.layout.journey_card_v3_icon_ad_layout});
        // Slots of the views with ids in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_station_text, 2);
        sViewsWithIds.put(R.id.delay, 3);
        sViewsWithIds.put(R.id.ticketDetailsText, 4);
        sViewsWithIds.put(R.id.nextStationName, 5);
        sViewsWithIds.put(R.id.nextStationTime, 6);
        sViewsWithIds.put(R.id.nextStationPlatform, 7);
        sViewsWithIds.put(R.id.delayTv, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;
    public PrisaNoV3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PrisaNoV3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1. The arguments follow the base constructor's parameter order,
        // so the included binding in slot 1 is passed seventh.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (app.databinding.PrisaNoIconAdBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its binding work runs inside this binding's
        // pass.
        setContainedBinding(sponsoredIconAdParentLayout);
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
        // A pending included binding keeps this binding pending even when its own flag is 0.
        if (sponsoredIconAdParentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a local field count of 1, the flag is 1 shifted left by 1, which gives 2.
                mDirtyFlags = 2;
        }
        sponsoredIconAdParentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, within the same pass.
        executeBindingsOn(sponsoredIconAdParentLayout);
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
