/*
 * Gives typed access to the views of the fragment_train_pnr_details_v2 layout. These include plain
 * views, RecyclerViews, several ComposeViews that host Compose content, an ad view, shimmer and
 * Lottie views, and fields typed as other bindings. The constructor stores each argument once in a
 * final field, matched by position, so a concrete subclass must pass them in exactly this order.
 * Callers create the binding through inflate, which delegates to ViewDataBinding.inflateInternal,
 * and then read the fields directly instead of calling findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public abstract class FragmentTrainBridaVioV2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView boardingStationRecyclerView;
    @NonNull
    public final AdManagerAdView adManagerAdView;
    /**
     * Fields like this one are typed only as View, so callers get View methods such as
     * setVisibility directly and need a cast for anything more specific.
     */
    @NonNull
    public final View bookingDetailRefundLayout;
    /**
     * Each ComposeView field is a host that callers fill with setContent. Nothing in this binding
     * sets any content on it.
     */
    @NonNull
    public final ComposeView bookedInfoCompose;
    @NonNull
    public final View bookingDetailTDRFiledLayout;
    @NonNull
    public final View layoutOrderNow;
    @NonNull
    public final RecyclerView passengerRecyclerView;
    @NonNull
    public final ComposeView fareBreakupCompose;
    @NonNull
    public final ComposeView fcsRefundCompose;
    @NonNull
    public final ComposeView refundCompose;
    /**
     * Fields typed as another binding give access to a nested layout's views one level down, for
     * example cancellationLayout followed by a field of CancelTicketBinding.
     */
    @NonNull
    public final CancelTicketBinding cancellationLayout;
    @NonNull
    public final ChartInfoBinding cyroRenLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final InfoItemViewBase journeyLayout;
    @NonNull
    public final FcsBannerBinding fcsLayout;
    @NonNull
    public final AbstractHeaderViewBinding notesLayout;
    @NonNull
    public final TicketCateringBinding delayBinding;
    @NonNull
    public final RatingCardBinding feedbackLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AbstractTicketDetailBinding pnrHeaderLayout;
    @NonNull
    public final FareSummaryBinding trainRunningLayout;
    @NonNull
    public final View nonBookedSection;
    @NonNull
    public final ComposeView taBottomStickyCompose;
    /**
     * returnTicketLayout and stickyReturnTicketLayout are separate CardContentBinding instances
     * with the same five views. A change made through one is not seen in the other.
     */
    @NonNull
    public final CardContentBinding returnTicketLayout;
    @NonNull
    public final CardContentBinding stickyReturnTicketLayout;
    @NonNull
    public final View notesContent;
    @NonNull
    public final BranerenMaterialLoader materialLoader;
    @NonNull
    public final View pnrAnimationLayout;
    @NonNull
    public final AppBarBinding appBarBinding;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TaStatusBaseBinding taProgressLayout;
    @NonNull
    public final ComposeView zenleVioCompose;
    @NonNull
    public final ComposeView composeBottom;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final View stickyReturnTicketContainer;
    @NonNull
    public final ListSectionBinding valtaVioLayout;
    @NonNull
    public final View bottomView;

    /**
     * This field is declared apart from the rest and is also the last constructor parameter, so it
     * is assigned last.
     */
    @NonNull
    public final LayoutPnrNoInfoBinding cyroRenInfoLayout;
    /**
     * Arguments are matched by position only. Neighbours of the same type, such as the two
     * CardContentBinding parameters, can be swapped without a compile error; doing so would wire
     * each field to the other card.
     */
    public FragmentTrainBridaVioV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView boardingStationRecyclerView, AdManagerAdView adManagerAdView, View bookingDetailRefundLayout, ComposeView bookedInfoCompose
        , View bookingDetailTDRFiledLayout, View layoutOrderNow, RecyclerView passengerRecyclerView, ComposeView fareBreakupCompose
        , ComposeView fcsRefundCompose, ComposeView refundCompose, CancelTicketBinding cancellationLayout
        , ChartInfoBinding cyroRenLayout, ImageView logoImage, InfoItemViewBase journeyLayout
        , FcsBannerBinding fcsLayout, AbstractHeaderViewBinding notesLayout, TicketCateringBinding delayBinding
        , RatingCardBinding feedbackLayout, LinearLayout contentLayout, AbstractTicketDetailBinding pnrHeaderLayout
        , FareSummaryBinding trainRunningLayout, View nonBookedSection, ComposeView taBottomStickyCompose, CardContentBinding returnTicketLayout
        , CardContentBinding stickyReturnTicketLayout, View notesContent, BranerenMaterialLoader materialLoader
        , View pnrAnimationLayout, AppBarBinding appBarBinding, CardView summaryCard, ShimmerFrameLayout shimmerLayout
        , LottieAnimationView lottieView, TaStatusBaseBinding taProgressLayout, ComposeView zenleVioCompose
        , ComposeView composeBottom, LinearLayout infoLayout, NestedScrollView scrollView, ConstraintLayout mainLayout
        , View stickyReturnTicketContainer, ListSectionBinding valtaVioLayout, View bottomView
        , LayoutPnrNoInfoBinding cyroRenInfoLayout) {
        // Every field below is assigned exactly once, and none of them is null-checked despite the
        // @NonNull markers.
        super(_bindingComponent, _root, _localFieldCount);
        this.boardingStationRecyclerView = boardingStationRecyclerView;
        this.adManagerAdView = adManagerAdView;
        this.bookingDetailRefundLayout = bookingDetailRefundLayout;
        this.bookedInfoCompose = bookedInfoCompose;
        this.bookingDetailTDRFiledLayout = bookingDetailTDRFiledLayout;
        this.layoutOrderNow = layoutOrderNow;
        this.passengerRecyclerView = passengerRecyclerView;
        this.fareBreakupCompose = fareBreakupCompose;
        this.fcsRefundCompose = fcsRefundCompose;
        this.refundCompose = refundCompose;
        this.cancellationLayout = cancellationLayout;
        this.cyroRenLayout = cyroRenLayout;
        this.logoImage = logoImage;
        this.journeyLayout = journeyLayout;
        this.fcsLayout = fcsLayout;
        this.notesLayout = notesLayout;
        this.delayBinding = delayBinding;
        this.feedbackLayout = feedbackLayout;
        this.contentLayout = contentLayout;
        this.pnrHeaderLayout = pnrHeaderLayout;
        this.trainRunningLayout = trainRunningLayout;
        this.nonBookedSection = nonBookedSection;
        this.taBottomStickyCompose = taBottomStickyCompose;
        this.returnTicketLayout = returnTicketLayout;
        this.stickyReturnTicketLayout = stickyReturnTicketLayout;
        this.notesContent = notesContent;
        this.materialLoader = materialLoader;
        this.pnrAnimationLayout = pnrAnimationLayout;
        this.appBarBinding = appBarBinding;
        this.summaryCard = summaryCard;
        this.shimmerLayout = shimmerLayout;
        this.lottieView = lottieView;
        this.taProgressLayout = taProgressLayout;
        this.zenleVioCompose = zenleVioCompose;
        this.composeBottom = composeBottom;
        this.infoLayout = infoLayout;
        this.scrollView = scrollView;
        this.mainLayout = mainLayout;
        this.stickyReturnTicketContainer = stickyReturnTicketContainer;
        this.valtaVioLayout = valtaVioLayout;
        this.bottomView = bottomView;
        this.cyroRenInfoLayout = cyroRenInfoLayout;
    }

    @NonNull
    public static FragmentTrainBridaVioV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null when none was set. The four-argument form accepts
        // that because its component parameter is @Nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrainBridaVioV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here, fragment_train_pnr_details_v2, is what decides which concrete
        // subclass inflateInternal builds. The class name plays no part in that choice.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_train_pnr_details_v2, root, attachToRoot, component);
    }
}
