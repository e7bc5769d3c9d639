/*
 * Binds the search screen layout, which nests seven included layouts among plain views, to the
 * fields of AdsLayoutBinding. The constructor resolves all nineteen slots in one mapping pass,
 * then registers each included binding as contained, so that binding's rebinds are driven from
 * this one. Every lifecycle call fans out in the same fixed order. invalidateAll marks this
 * binding and each child, and hasPendingBindings answers true if any of them is dirty.
 * executeBindings clears this binding's own flag and then runs each child's pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.custom_ui.TMBannerAdView;

public class ZalteBexActivityBinding extends AdsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots, matching the count passed to mapBindings. Slot 0 is the root, slots 1
        // and 5 to 10 are include sites, and slots 2 to 4 and 11 to 18 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"pnr_search_app_bar"},
            new int[] {1},
            new int[] {R.layout.pnr_search_app_bar});
        // Six layouts are included inside pnrSearchContent, the view in slot 4. Their bindings
        // take slots 5 to 10 in the listed order.
        sIncludes.setIncludes(4, new String[] {"pnr_search_main_search_holder", "determinate__horizontal_progress_layout", "pnr_searched_ticket_view", "pnr_search_feature_holder", "pnr_search_offer_holder", "pnr_search_additional_info_holder"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {R.layout.pnr_search_main_search_holder, R.layout.determinate__horizontal_progress_layout, R.layout.pnr_searched_ticket_view, R.layout.pnr_search_feature_holder, R.layout.pnr_search_offer_holder, R.layout.pnr_search_additional_info_holder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pnrSearchContainer, 2);
        sViewsWithIds.put(R.id.pnrSearchScrollView, 3);
        sViewsWithIds.put(R.id.pnrSearchContent, 4);
        sViewsWithIds.put(R.id.pnrSearchHeaderDivider, 11);
        sViewsWithIds.put(R.id.pnrSearchFooterDivider, 12);
        sViewsWithIds.put(R.id.pnrSearchAdCard, 13);
        sViewsWithIds.put(R.id.pnrSearchAdShimmer, 14);
        sViewsWithIds.put(R.id.pnrSearchAdFrame, 15);
        sViewsWithIds.put(R.id.pnrSearchAdManagerView, 16);
        sViewsWithIds.put(R.id.pnrSearchBannerLayout, 17);
        sViewsWithIds.put(R.id.pnrSearchBannerAdView, 18);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes an array of root views. All of them are mapped and later tagged with this binding, but
     * only root[0] becomes the binding's root in the superclass.
     */
    public ZalteBexActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ZalteBexActivityBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The 7 is the local field count. The remaining arguments follow the superclass parameter
        // order, so the slot numbers jump around: slot 16, the ad manager view, comes first, and
        // slot 1, the app bar binding, comes last.
        super(bindingComponent, root[0], 7
            , (AdManagerAdView) bindings[16]
            , (TMBannerAdView) bindings[18]
            , (SectionHeaderBinding) bindings[10]
            , (View) bindings[11]
            , (PnrSearchedTicketBinding) bindings[7]
            , (View) bindings[12]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (CardView) bindings[13]
            , (ShimmerFrameLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (NestedScrollView) bindings[3]
            , (BaseZalteBexFeatureBinding) bindings[8]
            , (SearchInputBinding) bindings[5]
            , (FrameLayout) bindings[15]
            , (PnrOfferBaseBinding) bindings[9]
            , (LoadingCardBinding) bindings[6]
            , (AbstractZalteBexAppBarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Gives each included binding this binding as its container, so a rebind that child
        // requests is forwarded here rather than scheduled on its own.
        setContainedBinding(this.sectionFooter);
        setContainedBinding(this.sectionBottom);
        setContainedBinding(this.sectionCard);
        setContainedBinding(this.contentSection);
        setContainedBinding(this.sectionTop);
        setContainedBinding(this.sectionList);
        setContainedBinding(this.headerSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is bit 7, one above bits 0 to 6. Those seven bits are the local field slots
            // reserved by the count of 7 passed to the superclass, so this invalidate-all bit
            // never collides with a per-field bit.
            mDirtyFlags = 0x80L;
        }
        // Children are invalidated before requestRebind, so the single pass that follows finds all
        // of them dirty.
        sectionFooter.invalidateAll();
        sectionBottom.invalidateAll();
        sectionCard.invalidateAll();
        contentSection.invalidateAll();
        sectionTop.invalidateAll();
        sectionList.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is asked in turn, and the first one still dirty ends the check. If none is
        // dirty, the answer is false.
        if (sectionFooter.hasPendingBindings()) {
            return true;
        }
        if (sectionBottom.hasPendingBindings()) {
            return true;
        }
        if (sectionCard.hasPendingBindings()) {
            return true;
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        if (sectionTop.hasPendingBindings()) {
            return true;
        }
        if (sectionList.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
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
            mDirtyFlags = 0;
        }
        // Runs each child's pending pass after this binding's own flag is cleared.
        // executeBindingsOn returns early for a child that has nothing pending.
        executeBindingsOn(sectionFooter);
        executeBindingsOn(sectionBottom);
        executeBindingsOn(sectionCard);
        executeBindingsOn(contentSection);
        executeBindingsOn(sectionTop);
        executeBindingsOn(sectionList);
        executeBindingsOn(headerSection);
    }
}
