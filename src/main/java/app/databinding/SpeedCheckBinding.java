/*
 * Binds the speed check card layout by mapping fifteen id-only views plus the root and passing
 * them to SpeedometerCardBaseBinding. Slot 5 holds a custom Speedometer view. The rest are
 * platform and ConstraintLayout views. No data is bound, so the cycle is just a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.speedcheck.viewHolders.Speedometer;

public class SpeedCheckBinding extends SpeedometerCardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 come from these ids and slot 0 is the root, hence the count 16 given to
        // mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AppBarMore, 1);
        sViewsWithIds.put(R.id.backIconForDialog, 2);
        sViewsWithIds.put(R.id.mainTitleText, 3);
        sViewsWithIds.put(R.id.constraintLayout6, 4);
        sViewsWithIds.put(R.id.semiCircleViewForSpeed, 5);
        sViewsWithIds.put(R.id.containerDistance, 6);
        sViewsWithIds.put(R.id.imageView11, 7);
        sViewsWithIds.put(R.id.distanceTitleTextView, 8);
        sViewsWithIds.put(R.id.totalDistanceTextView, 9);
        sViewsWithIds.put(R.id.containerCompass, 10);
        sViewsWithIds.put(R.id.compass, 11);
        sViewsWithIds.put(R.id.compassTitleTextView, 12);
        sViewsWithIds.put(R.id.currentCompassTextView, 13);
        sViewsWithIds.put(R.id.noteTitleText, 14);
        sViewsWithIds.put(R.id.noteData, 15);
    }
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SpeedCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SpeedCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The first is bindings[1]
        // (AppBarMore, a ConstraintLayout) and the second is bindings[11] (compass). bindings[5]
        // (semiCircleViewForSpeed) is cast to Speedometer, so any other view type there fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (Speedometer) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so it can
        // be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so every field is assigned before a rebind is requested; the flag stays set
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the ones in invalidateAll and executeBindings, keeping reads and writes
        // of dirtyFlags consistent across threads.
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
        // The layout binds no variables, so only the pending flags are cleared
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
