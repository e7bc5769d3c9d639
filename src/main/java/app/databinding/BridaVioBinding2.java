/*
 * Concrete binding for a layout whose root is a NestedScrollView and which includes an app-bar
 * layout and a tab layout. The static tables tell mapBindings where to put each view in a
 * nine-slot array. The constructor casts those slots, hands them to the base class, and registers
 * the two included bindings as children. invalidateAll, hasPendingBindings and executeBindings
 * track one dirty value for this binding and forward each call to both included bindings, because
 * the layout binds no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public class BridaVioBinding2 extends BaseBridaVioBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Inside the view in slot 1, the includes layout_pnr_details_app_bar and
        // layout_pnr_detail_tab_layout land in slots 2 and 3. That is why the constructor casts
        // bindings[1] to ConstraintLayout and bindings[2] and bindings[3] to binding types.
        sIncludes.setIncludes(1, new String[] {"layout_pnr_details_app_bar", "layout_pnr_detail_tab_layout"}, new int[] {2, 3}, new int[] {R.layout.layout_pnr_details_app_bar, R.layout.layout_pnr_detail_tab_layout});
        // Slots of the views with ids in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pnr_detail_view_pager, 4);
        sViewsWithIds.put(R.id.disable_view_v2, 5);
        sViewsWithIds.put(R.id.overlayLayout, 6);
        sViewsWithIds.put(com.facebook.login.R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.disable_view, 8);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public long mDirtyFlags = -1L;
    public BridaVioBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BridaVioBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. The arguments follow the base constructor's parameter
        // order, not slot order, so slot 8 is passed first and slot 1 last.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (app.databinding.ShareTrainBaseBinding) bindings[2]
            , (app.databinding.SimpleBaseBinding) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pnrDetailViewPager.setTag(null);
        // Links each included binding to this one, so its rebind requests and binding work run as
        // part of this binding's pass.
        setContainedBinding(viewCache);
        setContainedBinding(this.tabLayoutBinding);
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
        // These checks run outside the lock. A pending included binding keeps this binding pending
        // even when its own flag is 0.
        if (viewCache.hasPendingBindings()) {
            return true;
        }
        if (tabLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a local field count of 2, the flag is 1 shifted left by 2, which gives 4.
                mDirtyFlags = 4;
        }
        viewCache.invalidateAll();
        tabLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewCache);
        executeBindingsOn(tabLayoutBinding);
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
