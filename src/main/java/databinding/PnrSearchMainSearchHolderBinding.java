/*
 * Binds a search input block that has several top-level views. The text field, the clear and
 * search icons, and the suggestion and results containers are found by id and passed to the
 * superclass. With no variables or observed fields, its only work after construction is to track
 * whether a rebind is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SearchInputBinding;
import in.braneren.trainmanandroidapp.R;

public class PnrSearchMainSearchHolderBinding extends SearchInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pnrSearchInput, 1);
        sViewsWithIds.put(R.id.pnrSearchClearIcon, 2);
        sViewsWithIds.put(R.id.pnrSearchSuggestionLayout, 3);
        sViewsWithIds.put(R.id.pnrSearchIcon, 4);
        sViewsWithIds.put(R.id.pnrSearchResultsLayout, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public PnrSearchMainSearchHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings walks every root in the array and fills slot 0 plus the five id slots, hence
        // the length of 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PnrSearchMainSearchHolderBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slots 0 to 5 are passed in order. Two of them are ConstraintLayouts and two are
        // ImageViews, so swapping like-typed slots would still compile and cast, yet store the
        // wrong view.
        super(bindingComponent, root[0], 0
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.rootLayout.setTag(null);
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
        synchronized(this) {
            // Clearing the flag is the whole bind step here; no view is written.
            mDirtyFlags = 0;
        }
    }
}
