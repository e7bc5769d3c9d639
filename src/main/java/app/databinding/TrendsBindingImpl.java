/*
 * Binds a layout of two TextViews and two plain Views by finding them once and passing them to
 * SimpleBaseBinding; with no variables, executeBindings only clears dirtyFlags. mapBindings fills
 * 5 slots: the root at 0 and the four ids at 1-4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TrendsBindingImpl extends SimpleBaseBinding {
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 reports pending until the first executeBindings.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.tv_details, 1);
        viewIdMap.put(R.id.view_details_selection, 2);
        viewIdMap.put(R.id.tv_trends, 3);
        viewIdMap.put(R.id.view_trend_selection, 4);
    }

    public TrendsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public TrendsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go alphabetically by id name, not by slot: the TextViews at slots 1 and 3 come
        // first, then the Views at slots 2 and 4.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[3], (View) bindings[2], (View) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }
}
