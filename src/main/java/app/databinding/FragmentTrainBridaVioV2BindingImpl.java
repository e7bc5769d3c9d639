/*
 * Binds a large screen layout: a NestedScrollView with a content column, many ComposeView slots,
 * lists, an ad view, loaders, thirteen included data-binding layouts and two included plain view
 * bindings. sIncludes and sViewsWithIds tell mapBindings where each view or included root goes in
 * a 42-slot array, and the private constructor passes those slots to the superclass in its
 * parameter order. The included bindings are registered as children. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own mDirtyFlags and then fan
 * out to all thirteen children. None of those fan-out calls checks for null, so every one of the
 * thirteen children must be present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class FragmentTrainBridaVioV2BindingImpl extends FragmentTrainBridaVioV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 is the slot count also passed to mapBindings: index 0 is the root, and the highest
        // index used, 41 for bottomView, must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Layouts included directly under slot 2, contentLayout. The name, slot and layout-id
        // lists are parallel, so the fourth entry, pnr_detail_3x_ta, lands in slot 8. Slots 3 and
        // 5 are absent here; they are found by id through sViewsWithIds and wrapped later with
        // plain bind calls.
        sIncludes.setIncludes(2, new String[] {"layout_pnr_detail_train_info_v2", "layout_pnr_chart_info", "layout_pnr_no_info", "pnr_detail_3x_ta", "layout_pnr_cancel_ticket", "layout_fcs_free_cancellation_info_banner", "sublayout_pnr_details_important_note_header", "layout_pnr_e_catering", "layout_pnr_return_ticket", "pnr_booking_details_feedback_layout", "journey_card_v3_banner_ad", "sponsored_ad_layout"},
            new int[] {4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.layout_pnr_detail_train_info_v2, R.layout.layout_pnr_chart_info, R.layout.layout_pnr_no_info, R.layout.pnr_detail_3x_ta, R.layout.layout_pnr_cancel_ticket, R.layout.layout_fcs_free_cancellation_info_banner, R.layout.sublayout_pnr_details_important_note_header, R.layout.layout_pnr_e_catering, R.layout.layout_pnr_return_ticket, R.layout.pnr_booking_details_feedback_layout, R.layout.journey_card_v3_banner_ad, R.layout.sponsored_ad_layout});
        // The sticky container at slot 37 includes a second copy of layout_pnr_return_ticket,
        // whose binding takes slot 38, separate from the copy in slot 13.
        sIncludes.setIncludes(37, new String[] {"layout_pnr_return_ticket"},
            new int[] {38},
            new int[] {R.layout.layout_pnr_return_ticket});
        // Maps ids to slots for directly held views. Apart from the root, the slots skipped here
        // (4, 6 to 16 and 38) are exactly the included roots declared above, so each slot is
        // filled from one source only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.pnrHeaderLayout, 3);
        sViewsWithIds.put(R.id.trainRunningLayout, 5);
        sViewsWithIds.put(R.id.pnrDetailLogo, 17);
        sViewsWithIds.put(R.id.notesContent, 18);
        sViewsWithIds.put(R.id.passengerRecyclerView, 19);
        sViewsWithIds.put(R.id.boardingStationRecyclerView, 20);
        sViewsWithIds.put(R.id.bookingDetailRefundLayout, 21);
        sViewsWithIds.put(R.id.bookingDetailTDRFiledLayout, 22);
        sViewsWithIds.put(R.id.layoutOrderNow, 23);
        sViewsWithIds.put(R.id.nonBookedSection, 24);
        sViewsWithIds.put(R.id.bookedInfoCompose, 25);
        sViewsWithIds.put(R.id.fareBreakupCompose, 26);
        sViewsWithIds.put(R.id.fcsRefundCompose, 27);
        sViewsWithIds.put(R.id.refundCompose, 28);
        sViewsWithIds.put(R.id.zenleVioCompose, 29);
        sViewsWithIds.put(R.id.infoLayout, 30);
        sViewsWithIds.put(R.id.summaryCard, 31);
        sViewsWithIds.put(R.id.shimmerLayout, 32);
        sViewsWithIds.put(R.id.adManagerAdView, 33);
        sViewsWithIds.put(R.id.pnrAnimationLayout, 34);
        sViewsWithIds.put(R.id.lottieView, 35);
        sViewsWithIds.put(R.id.materialLoader, 36);
        sViewsWithIds.put(R.id.stickyReturnTicketContainer, 37);
        sViewsWithIds.put(R.id.taBottomStickyCompose, 39);
        sViewsWithIds.put(R.id.composeBottom, 40);
        sViewsWithIds.put(R.id.bottomView, 41);
    }

    /**
     * Begins with every bit set; the constructor's invalidateAll then narrows it to this binding's
     * single own bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTrainBridaVioV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private FragmentTrainBridaVioV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 matches the number of included bindings registered below, and this binding's own
        // dirty bit, 0x2000, is 1 shifted left by 13. Slots are cast to the types the superclass
        // expects in its parameter order, so changing either the slots or that order means keeping
        // the two in step. Slots 3 and 5 are plain views: they are wrapped with their own bind
        // methods only when found, and those fields stay null otherwise. FareSummaryBinding.bind
        // throws if any of its three children is missing.
        super(bindingComponent, root, 13
            , (RecyclerView) bindings[20]
            , (AdManagerAdView) bindings[33]
            , (View) bindings[21]
            , (ComposeView) bindings[25]
            , (View) bindings[22]
            , (View) bindings[23]
            , (RecyclerView) bindings[19]
            , (ComposeView) bindings[26]
            , (ComposeView) bindings[27]
            , (ComposeView) bindings[28]
            , (CancelTicketBinding) bindings[9]
            , (ChartInfoBinding) bindings[6]
            , (ImageView) bindings[17]
            , (InfoItemViewBase) bindings[4]
            , (FcsBannerBinding) bindings[10]
            , (AbstractHeaderViewBinding) bindings[11]
            , (TicketCateringBinding) bindings[12]
            , (RatingCardBinding) bindings[14]
            , (LinearLayout) bindings[2]
            , (bindings[3] != null) ? AbstractTicketDetailBinding.bind((View) bindings[3]) : null
            , (bindings[5] != null) ? FareSummaryBinding.bind((View) bindings[5]) : null
            , (View) bindings[24]
            , (ComposeView) bindings[39]
            , (CardContentBinding) bindings[13]
            , (CardContentBinding) bindings[38]
            , (View) bindings[18]
            , (BranerenMaterialLoader) bindings[36]
            , (View) bindings[34]
            , (AppBarBinding) bindings[15]
            , (CardView) bindings[31]
            , (ShimmerFrameLayout) bindings[32]
            , (LottieAnimationView) bindings[35]
            , (TaStatusBaseBinding) bindings[8]
            , (ComposeView) bindings[29]
            , (ComposeView) bindings[40]
            , (LinearLayout) bindings[30]
            , (NestedScrollView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[37]
            , (ListSectionBinding) bindings[16]
            , (View) bindings[41]
            , (LayoutPnrNoInfoBinding) bindings[7]
            );
        // Clears mainLayout's tag, which mapBindings read while collecting views.
        this.mainLayout.setTag(null);
        // Marks this binding as the container of each child, so a rebind that a child requests is
        // forwarded here, and this binding's executeBindings then runs the child.
        setContainedBinding(this.journeyLayout);
        setContainedBinding(this.cyroRenLayout);
        setContainedBinding(this.cyroRenInfoLayout);
        setContainedBinding(this.taProgressLayout);
        setContainedBinding(this.cancellationLayout);
        setContainedBinding(this.fcsLayout);
        setContainedBinding(this.notesLayout);
        setContainedBinding(this.delayBinding);
        setContainedBinding(this.returnTicketLayout);
        setContainedBinding(this.feedbackLayout);
        setContainedBinding(this.appBarBinding);
        setContainedBinding(this.valtaVioLayout);
        setContainedBinding(this.stickyReturnTicketLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only this binding's own bit, 1 shifted left by 13; the children are invalidated
            // by the calls below, not through flag bits.
            mDirtyFlags = 0x2000L;
        }
        journeyLayout.invalidateAll();
        cyroRenLayout.invalidateAll();
        cyroRenInfoLayout.invalidateAll();
        taProgressLayout.invalidateAll();
        cancellationLayout.invalidateAll();
        fcsLayout.invalidateAll();
        notesLayout.invalidateAll();
        delayBinding.invalidateAll();
        returnTicketLayout.invalidateAll();
        feedbackLayout.invalidateAll();
        appBarBinding.invalidateAll();
        valtaVioLayout.invalidateAll();
        stickyReturnTicketLayout.invalidateAll();
        // One rebind request covers this binding and, through executeBindings, every child just
        // invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first. The children are then asked in order, and
            // the first one with pending work ends the scan.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (journeyLayout.hasPendingBindings()) {
            return true;
        }
        if (cyroRenLayout.hasPendingBindings()) {
            return true;
        }
        if (cyroRenInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (taProgressLayout.hasPendingBindings()) {
            return true;
        }
        if (cancellationLayout.hasPendingBindings()) {
            return true;
        }
        if (fcsLayout.hasPendingBindings()) {
            return true;
        }
        if (notesLayout.hasPendingBindings()) {
            return true;
        }
        if (delayBinding.hasPendingBindings()) {
            return true;
        }
        if (returnTicketLayout.hasPendingBindings()) {
            return true;
        }
        if (feedbackLayout.hasPendingBindings()) {
            return true;
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (valtaVioLayout.hasPendingBindings()) {
            return true;
        }
        if (stickyReturnTicketLayout.hasPendingBindings()) {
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
        // Always false: with no variables or observed fields, there is nothing for a field change
        // to invalidate.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidateAll that arrives during
            // the child updates marks this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn makes each child execute its pending bindings, so a child with nothing
        // pending does no work; the order matches the other fan-outs.
        executeBindingsOn(journeyLayout);
        executeBindingsOn(cyroRenLayout);
        executeBindingsOn(cyroRenInfoLayout);
        executeBindingsOn(taProgressLayout);
        executeBindingsOn(cancellationLayout);
        executeBindingsOn(fcsLayout);
        executeBindingsOn(notesLayout);
        executeBindingsOn(delayBinding);
        executeBindingsOn(returnTicketLayout);
        executeBindingsOn(feedbackLayout);
        executeBindingsOn(appBarBinding);
        executeBindingsOn(valtaVioLayout);
        executeBindingsOn(stickyReturnTicketLayout);
    }
}
