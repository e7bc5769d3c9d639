/*
 * Concrete binding for a layout with several root views, so it takes an array of roots rather than
 * a single root. mapBindings walks all the roots to fill four slots. The constructor gives the
 * base class roots[0] as its root along with the casts, then tags every root with this binding. It
 * keeps one dirty bit, which invalidateAll sets and executeBindings clears, because the layout
 * declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class ZalteBexFeatureBinding extends BaseZalteBexFeatureBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views with ids in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pnr_search_feature_title_tv, 1);
        sViewsWithIds.put(R.id.pnr_search_feature_description_tv, 2);
        sViewsWithIds.put(R.id.tap_to_know_trends_tv, 3);
    }

    public long mDirtyFlags = -1L;
    public ZalteBexFeatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots: the three text views found by id, plus zalteBexFeatureLayout in slot 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    /**
     * roots must have at least one element; an empty array throws ArrayIndexOutOfBoundsException
     * at roots[0]. The base constructor takes the slots in the order 2, 0, 1, 3.
     */
    public ZalteBexFeatureBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.zalteBexFeatureLayout.setTag(null);
        // Tags each root view, so DataBindingUtil can find this binding from any of them.
        setRootTag(roots);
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
                // With a local field count of 0, the flag bit is 1.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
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
