/*
 * Shows a designed native ad from the Appnext SDK in a RecyclerView row, or reports that no ad can
 * be shown. When the remote config check allows it, the constructor finds the shimmer placeholder
 * and the ad view through lazy lookups, starts the shimmer and asks the ad view to load the slot
 * for the given placement. AppnextAdCallbacks holds the same shimmer Lazy, so the outcome
 * callbacks stop and hide the shimmer the constructor started. onUnavailable is the caller's hook
 * for the no-ad case: it runs when the feature is off or when loading fails.
 */
package valtavio.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.valtavio.AdPlacement;
import app.valtavio.ValtaVioKt;
import app.support.RemoteConfigStore;
import app.ui2.ExtensionsKt;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.designed_native_ads.AppnextDesignedNativeAdData;
import com.appnext.nativeads.designed_native_ads.interfaces.AppnextDesignedNativeAdViewCallbacks;
import com.appnext.nativeads.designed_native_ads.views.AppnextDesignedNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.jvm.functions.Function0;

import in.braneren.trainmanandroidapp.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class AppnextAdViewHolder extends RecyclerView.ViewHolder {

    public AppnextAdViewHolder(View view, final AdPlacement source, final Function0<Unit> onUnavailable) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(source, "source");
        if (RemoteConfigStore.isAppNextEnabled()) {
            // Each Lazy runs its findViewById on the first getValue and caches the result. The
            // shimmer lookup is forced right away on the next line.
            final Lazy shimmerLayout$delegate = LazyKt.lazy(new ShimmerViewInitializer(view));

            final Lazy appnextView$delegate = LazyKt.lazy(new AppnextViewInitializer(view));

            getShimmerLayout(shimmerLayout$delegate).startShimmer();

            final AppnextDesignedNativeAdView appnextView = getAppnextView(appnextView$delegate);
            // If the layout has no ad view with that id, no load is requested, and neither the
            // callbacks nor onUnavailable run for this row.
            if (appnextView != null) {

                // The slot id comes from the placement, and the same placement goes to the
                // callbacks to tag their events.
                appnextView.load(ValtaVioKt.adSlotId(source), new AppnextAdCallbacks(source, shimmerLayout$delegate, view, onUnavailable));
            }
            return;
        }
        // With the feature off, the caller is told at once; a null hook is ignored.
        if (onUnavailable != null) {
            onUnavailable.invoke();
        }
    }

    public static final AppnextDesignedNativeAdView getAppnextView(Lazy<? extends AppnextDesignedNativeAdView> appnextView$delegate) {
        return (AppnextDesignedNativeAdView) appnextView$delegate.getValue();
    }

    public static final ShimmerFrameLayout getShimmerLayout(Lazy<? extends ShimmerFrameLayout> lazy) {
        return (ShimmerFrameLayout) lazy.getValue();
    }

    /**
     * Same as getShimmerLayout, but takes an untyped Lazy, which is how the callbacks pass their
     * stored field.
     */
    public static final ShimmerFrameLayout resolveShimmerLayout(Lazy shimmerLayout$delegate) {
        return getShimmerLayout(shimmerLayout$delegate);
    }

    /**
     * Deferred lookup of the shimmer placeholder in the row view. findViewById gives null if the
     * layout lacks that id.
     */
    static final class ShimmerViewInitializer extends Lambda<ShimmerFrameLayout>
            implements Function0<ShimmerFrameLayout> {
        final View view;

        ShimmerViewInitializer(View view) {
            super(0);
            this.view = view;
        }

        @Override
        public final ShimmerFrameLayout invoke() {
            return (ShimmerFrameLayout) view.findViewById(R.id.shimmerForAppNext);
        }
    }

    /**
     * Deferred lookup of the SDK ad view in the row; it is null when the id is absent, which the
     * constructor checks.
     */
    static final class AppnextViewInitializer extends Lambda<AppnextDesignedNativeAdView>
            implements Function0<AppnextDesignedNativeAdView> {
        final View view;

        AppnextViewInitializer(View view) {
            super(0);
            this.view = view;
        }

        @Override
        public final AppnextDesignedNativeAdView invoke() {
            return (AppnextDesignedNativeAdView) view.findViewById(R.id.designed_native_ads);
        }
    }

    /**
     * Receives the load outcome for one row. It holds the placement for event logging, the shared
     * shimmer Lazy, the row view to hide and the caller's hook.
     */
    public static final class AppnextAdCallbacks implements AppnextDesignedNativeAdViewCallbacks {
        public final AdPlacement placement;
        public final Lazy<ShimmerFrameLayout> shimmerLayout;
        public final View view;
        public final Function0<Unit> onUnavailable;

        @Override
        public void onAdClicked(AppnextDesignedNativeAdData appnextDesignedNativeAdData) {
            Intrinsics.checkNotNullParameter(appnextDesignedNativeAdData, "appnextDesignedNativeAdData");
            if (view.getContext() != null) {
                EventTracker.logEvent("appnext_clicks_", placement);
            }
        }

        @Override
        public void onAppnextAdsError(AppnextError appnextError) {
            // On failure, the shimmer stops and hides, setGone is applied to the row view, and
            // only then is onUnavailable invoked, so the row is already hidden when the caller
            // reacts.
            Intrinsics.checkNotNullParameter(appnextError, "error");
            EventTracker.logEvent("appnext_load_failed_", placement);
            resolveShimmerLayout(shimmerLayout).stopShimmer();
            resolveShimmerLayout(shimmerLayout).setVisibility(View.GONE);
            ExtensionsKt.setGone(view);
            Function0<Unit> onUnavailable = this.onUnavailable;
            if (onUnavailable != null) {
                onUnavailable.invoke();
            }
        }

        @Override
        public void onAppnextAdsLoadedSuccessfully() {
            EventTracker.logEvent("appnext_loaded_", placement);
            resolveShimmerLayout(shimmerLayout).stopShimmer();
            resolveShimmerLayout(shimmerLayout).setVisibility(View.GONE);
        }

        public AppnextAdCallbacks(AdPlacement adPlacement, Lazy<? extends ShimmerFrameLayout> lazy, View view, Function0<Unit> function0) {
            this.placement = adPlacement;
            this.shimmerLayout = (Lazy<ShimmerFrameLayout>) lazy;
            this.view = view;
            this.onUnavailable = function0;
        }
    }
}
