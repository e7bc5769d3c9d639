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

/**
 * Abstract holder for every view found by id and every included binding of
 * fragment_train_pnr_details_v2. A concrete subclass fills it from the mapped views.
 */
public abstract class FragmentTrainBridaVioV2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView routeRecycler;
    @NonNull
    public final AdManagerAdView adView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ComposeView composeFooter;
    @NonNull
    public final View emptyView;
    @NonNull
    public final View headerView;
    @NonNull
    public final RecyclerView stationRecycler;
    @NonNull
    public final ComposeView composeMiddle;
    @NonNull
    public final ComposeView composeOverlay;
    @NonNull
    public final ComposeView composeSecondary;
    /**
     * Fields typed as bindings hold the binding of an included layout. Reach their views through
     * that binding, not through this one.
     */
    @NonNull
    public final CancelTicketBinding detailsBinding;
    @NonNull
    public final ChartInfoBinding timeBinding;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final InfoItemViewBase journeyBinding;
    @NonNull
    public final FcsBannerBinding fareBinding;
    @NonNull
    public final AbstractHeaderViewBinding platformBinding;
    @NonNull
    public final TicketCateringBinding delayBinding;
    @NonNull
    public final RatingCardBinding statusBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AbstractTicketDetailBinding trendBinding;
    @NonNull
    public final FareSummaryBinding passengerList;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ComposeView composeTop;
    /**
     * The top and bottom cards share one binding type, so the same layout is included twice and
     * each include gets its own instance.
     */
    @NonNull
    public final CardContentBinding topCardBinding;
    @NonNull
    public final CardContentBinding bottomCardBinding;
    @NonNull
    public final View separatorView;
    @NonNull
    public final BranerenMaterialLoader materialLoader;
    @NonNull
    public final View footerView;
    @NonNull
    public final AppBarBinding appBarBinding;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TaStatusBaseBinding alertBinding;
    @NonNull
    public final ComposeView composeHeader;
    @NonNull
    public final ComposeView composeBottom;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final View tabView;
    @NonNull
    public final AbstractAdListBinding trackButtonBinding;
    @NonNull
    public final View bottomView;
    /**
     * Arguments are assigned by position, so a subclass must pass them in exactly this order. Two
     * views of the same type passed in swapped order would still compile and fill the wrong
     * fields.
     */
    public FragmentTrainBridaVioV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView routeRecycler, AdManagerAdView adView, View dividerView, ComposeView composeFooter
        , View emptyView, View headerView, RecyclerView stationRecycler, ComposeView composeMiddle
        , ComposeView composeOverlay, ComposeView composeSecondary, CancelTicketBinding detailsBinding
        , ChartInfoBinding timeBinding, ImageView logoImage, InfoItemViewBase journeyBinding
        , FcsBannerBinding fareBinding, AbstractHeaderViewBinding platformBinding, TicketCateringBinding delayBinding
        , RatingCardBinding statusBinding, LinearLayout contentLayout, AbstractTicketDetailBinding trendBinding
        , FareSummaryBinding passengerList, View overlayView, ComposeView composeTop, CardContentBinding topCardBinding
        , CardContentBinding bottomCardBinding, View separatorView, BranerenMaterialLoader materialLoader
        , View footerView, AppBarBinding appBarBinding, CardView summaryCard, ShimmerFrameLayout shimmerLayout
        , LottieAnimationView lottieView, TaStatusBaseBinding alertBinding, ComposeView composeHeader
        , ComposeView composeBottom, LinearLayout infoLayout, NestedScrollView scrollView, ConstraintLayout mainLayout
        , View tabView, AbstractAdListBinding trackButtonBinding, View bottomView) {
        // The local field count tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.routeRecycler = routeRecycler;
        this.adView = adView;
        this.dividerView = dividerView;
        this.composeFooter = composeFooter;
        this.emptyView = emptyView;
        this.headerView = headerView;
        this.stationRecycler = stationRecycler;
        this.composeMiddle = composeMiddle;
        this.composeOverlay = composeOverlay;
        this.composeSecondary = composeSecondary;
        this.detailsBinding = detailsBinding;
        this.timeBinding = timeBinding;
        this.logoImage = logoImage;
        this.journeyBinding = journeyBinding;
        this.fareBinding = fareBinding;
        this.platformBinding = platformBinding;
        this.delayBinding = delayBinding;
        this.statusBinding = statusBinding;
        this.contentLayout = contentLayout;
        this.trendBinding = trendBinding;
        this.passengerList = passengerList;
        this.overlayView = overlayView;
        this.composeTop = composeTop;
        this.topCardBinding = topCardBinding;
        this.bottomCardBinding = bottomCardBinding;
        this.separatorView = separatorView;
        this.materialLoader = materialLoader;
        this.footerView = footerView;
        this.appBarBinding = appBarBinding;
        this.summaryCard = summaryCard;
        this.shimmerLayout = shimmerLayout;
        this.lottieView = lottieView;
        this.alertBinding = alertBinding;
        this.composeHeader = composeHeader;
        this.composeBottom = composeBottom;
        this.infoLayout = infoLayout;
        this.scrollView = scrollView;
        this.mainLayout = mainLayout;
        this.tabView = tabView;
        this.trackButtonBinding = trackButtonBinding;
        this.bottomView = bottomView;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static FragmentTrainBridaVioV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes the component explicitly. inflateInternal returns the binding
     * cast to this type, so the layout must map to a subclass of it.
     */
    @NonNull
    @Deprecated
    public static FragmentTrainBridaVioV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_train_pnr_details_v2, root, attachToRoot, component);
    }
}
