/*
 * Concrete binding for a footer layout whose ConstraintLayout root is itself a base-class field.
 * It also holds a title, a subtitle, an action button and a divider, all found by id. mapBindings
 * fills five slots, and the constructor casts them in the base constructor's order. The rebinding
 * methods manage one dirty bit only, because the layout declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class TaFullTrackFooterBinding extends BaseTaFullTrackFooterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots of the views with ids in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taFullTrackFooterTitle, 1);
        sViewsWithIds.put(R.id.taFullTrackFooterSubTitle, 2);
        sViewsWithIds.put(R.id.taFullTrackFooterActionBtn, 3);
        sViewsWithIds.put(R.id.divider23, 4);
    }

    public long mDirtyFlags = -1L;
    public TaFullTrackFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, and slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TaFullTrackFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order. The divider in slot 4 comes first, then the
        // root, then slots 3, 2 and 1. The title in slot 1 must be an AppCompatTextView or this
        // cast throws.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.taFullTrackFooterLayout.setTag(null);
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
