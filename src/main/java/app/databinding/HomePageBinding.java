/*
 * Binds the home page: a CoordinatorLayout root with a RecyclerView of widgets and six ViewStubs
 * whose layouts are inflated only when needed. The constructor wraps each stub in a ViewStubProxy,
 * hands the proxies and the RecyclerView to HomePageBindingBase, and links every proxy back to
 * this binding. executeBindings then passes the rebind on to each stub that has already been
 * inflated. Stubs that have not been inflated are left alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.braneren.trainmanandroidapp.R;

public class HomePageBinding extends HomePageBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Stubs are found by id like any other view, so no include table is needed.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerViewForHomePageWidget, 1);
        viewsWithIds.put(R.id.tmFullScreenLoaderViewStub, 2);
        viewsWithIds.put(R.id.layout_fade_layout_viewstub, 3);
        viewsWithIds.put(R.id.layout_journey_card_parent_viewstub, 4);
        viewsWithIds.put(R.id.journey_card_v3_running_status_summary_layout, 5);
        viewsWithIds.put(R.id.journey_card_v3_banner_ad, 6);
        viewsWithIds.put(R.id.cybSheetViewStub, 7);
    }

    public long dirtyFlags = -1;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public HomePageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the RecyclerView at 1 and the six stubs at 2 to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    // Instantiate a ViewDataBinding with the include fields.
    public HomePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the cybSheet, banner ad, running status, fade layout and prisaNoParent
        // stubs, then the RecyclerView and the full-screen loader stub, so the slots read 7, 6, 5,
        // 3, 4, 1, 2.
        super(bindingComponent, root, 0
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
        );
        // Linking each proxy to this binding lets it bind whatever layout it inflates later with
        // this binding's DataBindingComponent.
        this.cybSheetStub.setContainingBinding(this);
        this.bannerAdStub.setContainingBinding(this);
        this.runningStatusStub.setContainingBinding(this);
        this.fadeLayoutStub.setContainingBinding(this);
        this.prisaNoParentStub.setContainingBinding(this);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tmFullScreenLoaderStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are reset before the stub passes, so an invalidation raised during them stays for
        // the next frame.
        synchronized (this) {
            dirtyFlags = 0;
        }

        // Only stubs that have already been inflated carry a binding.
        if (this.cybSheetStub.getBinding() != null) {
            executeBindingsOn(this.cybSheetStub.getBinding());
        }
        if (this.bannerAdStub.getBinding() != null) {
            executeBindingsOn(this.bannerAdStub.getBinding());
        }
        if (this.runningStatusStub.getBinding() != null) {
            executeBindingsOn(this.runningStatusStub.getBinding());
        }
        if (this.fadeLayoutStub.getBinding() != null) {
            executeBindingsOn(this.fadeLayoutStub.getBinding());
        }
        if (this.prisaNoParentStub.getBinding() != null) {
            executeBindingsOn(this.prisaNoParentStub.getBinding());
        }
        if (this.tmFullScreenLoaderStub.getBinding() != null) {
            executeBindingsOn(this.tmFullScreenLoaderStub.getBinding());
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
