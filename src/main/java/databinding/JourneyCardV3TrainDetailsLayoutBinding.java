/*
 * Binds a seven-view layout under a ConstraintLayout root to TextAndIconBinding: five TextViews,
 * an ImageView and a plain View. mapBindings places them in slots 1 to 7 by id and the root in
 * slot 0, and the private constructor casts and forwards them. With no variables or expressions,
 * invalidateAll and executeBindings only set and clear the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextAndIconBinding;
import in.braneren.trainmanandroidapp.R;

public class JourneyCardV3TrainDetailsLayoutBinding extends TextAndIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the positions the constructor reads. Reordering entries here without
        // reordering the casts swaps views of the same type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.valueText, 4);
        sViewsWithIds.put(R.id.detailText, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public JourneyCardV3TrainDetailsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private JourneyCardV3TrainDetailsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast only to View and accepts any element. Slot 3 needs an ImageView, and
        // slots 1, 2, 4, 5 and 6 need a TextView; otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views here. The method only marks the bindings as done, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
