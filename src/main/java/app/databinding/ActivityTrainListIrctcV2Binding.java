/*
 * Concrete binding for AbstractWebScreenBinding. Static tables place four included layouts and
 * seven id'd views in a 12-element array; mapBindings fills it from the inflated root, and the
 * private constructor casts each slot into the superclass's fields. The four included bindings are
 * registered as children, and each lifecycle method walks them in the same fixed order: header,
 * loading, empty state, footer. invalidateAll marks each dirty, hasPendingBindings asks each, and
 * executeBindings runs each. The parent's own flag only records that a pass is due, since the
 * layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.TrainListAppBarLayoutBinding;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader;

public class ActivityTrainListIrctcV2Binding extends AbstractWebScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root, 1 and 11 are includes under the root, 2 is the
        // content layout, 3 and 4 are includes inside it, and 5 to 10 are plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"train_list_app_bar_layout", "bottom_navigation_train_list_layout"},
            new int[] {1, 11},
            new int[] {R.layout.train_list_app_bar_layout, R.layout.bottom_navigation_train_list_layout});
        // These two includes are children of slot 2 (contentLayout), not of the root, which is why
        // they need a separate setIncludes call keyed by 2.
        sIncludes.setIncludes(2, new String[] {"determinate__horizontal_progress_layout", "no_train_found_train_list_layout"},
            new int[] {3, 4},
            new int[] {R.layout.determinate__horizontal_progress_layout, R.layout.no_train_found_train_list_layout});
        sViewsWithIds = new SparseIntArray();
        // contentLayout is both an id'd view and the parent of two includes, so slot 2 appears in
        // both tables.
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.filterBar, 5);
        sViewsWithIds.put(R.id.suggestionsList, 6);
        sViewsWithIds.put(R.id.itemsList, 7);
        sViewsWithIds.put(R.id.loaderTrainList, 8);
        sViewsWithIds.put(R.id.primaryWebView, 9);
        sViewsWithIds.put(R.id.secondaryWebView, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTrainListIrctcV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityTrainListIrctcV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 goes to ViewDataBinding. The casts must follow the superclass's
        // parameter order; for example, slot 11 goes to footerInclude and slot 3 to loadingState.
        // Because two WebViews and two RecyclerViews share types, a swapped index would still
        // compile but bind the wrong view.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[2]
            , (NoTrainFoundTrainListLayoutBinding) bindings[4]
            , (LinearLayout) bindings[5]
            , (ShareCardBaseBinding) bindings[11]
            , (TrainListAppBarLayoutBinding) bindings[1]
            , (RecyclerView) bindings[7]
            , (TMFullScreenLoader) bindings[8]
            , (LoadingCardBinding) bindings[3]
            , (WebView) bindings[9]
            , (WebView) bindings[10]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each included binding is registered as a child so this parent drives its rebinding. All
        // four are registered before invalidateAll, so they are in place when the first pass is
        // requested.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.loadingState);
        setContainedBinding(this.emptyStateLayout);
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is set under the lock shared with hasPendingBindings and executeBindings; any
            // nonzero value means a pass is due.
            mDirtyFlags = 0x10L;
        }
        headerInclude.invalidateAll();
        loadingState.invalidateAll();
        emptyStateLayout.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns on the first dirty child. The order of checks does not change the result, only
        // how many children are asked.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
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
            // Cleared before the children run, so an invalidation during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        // Children run in the same order in which they were registered and invalidated.
        executeBindingsOn(headerInclude);
        executeBindingsOn(loadingState);
        executeBindingsOn(emptyStateLayout);
        executeBindingsOn(footerInclude);
    }
}
