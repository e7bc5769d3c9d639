/*
 * Shows one home-page ad inside a RecyclerView row, either as a banner through BannerAdHolder or
 * as a native ad loaded with the Google Mobile Ads AdLoader and bound by NativeAdViewBinder. The
 * constructor binds the row view and widget once. refreshAd then reads the ad subtype from the
 * widget config and reloads only when the refresh interval has passed since the last successful
 * load. While an ad loads, a dummy container and a shimmer are shown; the success and failure
 * callbacks hide them and clear the loading flag, and success also records lastLoadTime. Debug
 * buttons set adType, which loadSelectedAds maps to a large banner or to emptying the native
 * containers.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.NativeAdLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import app.support.RemoteConfigStore
import app.support.BannerAdHolder

import ads2.NativeAdViewBinder

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.model.Widget

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Built from the row view, a provider for the Activity that ad loading needs, and the widget whose
 * config carries the ad ids and subtype.
 */
class HomeAdViewHolder(mainView: View, listener: ActivityProvider, widget: Widget?) :
    RecyclerView.ViewHolder(mainView), View.OnClickListener {

    /**
     * Lets the holder fetch the current Activity at load time; the load paths stop or skip their
     * work when it is null.
     */
    interface ActivityProvider {
        val activity: Activity?
    }

    /**
     * Set by onNativeAdLoaded; clearAds destroys both its ad view and its native ad.
     */
    private var nativeAdHelper: NativeAdViewBinder? = null
    /**
     * Looked up and kept only once a native ad arrives, so clearAds skips native cleanup until
     * then.
     */
    private var nativeAdContainer: ConstraintLayout? = null

    /**
     * Recreated on every loadBannerAd call; only the latest instance is kept for clearAds to
     * destroy.
     */
    private var bannerAdHelper: BannerAdHolder? = null
    private var bannerAdContainer: LinearLayout? = null

    private var activityProvider: ActivityProvider? = null
    /**
     * mainView and widget are filled once and are not replaced by later binds.
     */
    private var mainView: View? = null
    private var widget: Widget? = null

    /**
     * Only the first native load starts the shimmer; later loads hide the placeholder at once and
     * keep the current ad shown until the new one replaces it.
     */
    private var firstLoad: Boolean = true
    private var loading = false
    /**
     * Zero until the first success, so refreshAd's elapsed-time check passes on the first call:
     * now minus 0 far exceeds the 600,000 ms interval.
     */
    private var lastLoadTime: Long = 0
    // An ad is reloaded only once this much time has passed since the last successful load.
    private val refreshIntervalMillis = 10L * 60L * 1000L

    private var googleAdsButton: Button? = null
    private var smartAdsButton: Button? = null
    private var noAdsButton: Button? = null
    private var defaultOptionButton: Button? = null
    /**
     * Null selects the default option; onClick otherwise sets NO_ADS, SMART_ADS or GOOGLE_ADS.
     */
    private var adType: String? = null

    /**
     * Destroys the banner holder and empties the banner and shimmer containers. Once a native
     * container exists, it also destroys the native view and ad before emptying that container.
     * Requires mainView to be set, because the shimmer lookup uses !!.
     */
    fun clearAds() {
        bannerAdHelper?.destroy()
        bannerAdContainer?.removeAllViews()
        val contentContainer: ShimmerFrameLayout = mainView!!.findViewById(R.id.homePageAdShimmerContainer)
        contentContainer.removeAllViews()
        mainView?.invalidate()
        if (nativeAdContainer != null) {
            if (nativeAdHelper != null && nativeAdHelper!!.adView != null) {
                nativeAdHelper!!.adView!!.destroy()
            }
            if (nativeAdHelper != null && nativeAdHelper!!.nativeAd != null) {
                nativeAdHelper!!.nativeAd!!.destroy()
            }
            nativeAdContainer!!.removeAllViews()
        }
    }

    /**
     * Hides the slot by giving the row a height of zero; the views inside are left as they are.
     */
    fun collapseAdSpace() {
        if (mainView != null) mainView!!.layoutParams.height = 0
    }

    /**
     * If the dummy view is missing, the shimmer is left as it is. Any exception is swallowed, so
     * error paths can call this without further checks.
     */
    fun hideAdPlaceholder() {
        try {
            val nativeDummyAdcontainer = mainView!!.findViewById<View>(R.id.nativeDummyAdcontainer)
            val contentContainer: ShimmerFrameLayout = mainView!!.findViewById(R.id.homePageAdShimmerContainer)
            if (nativeDummyAdcontainer != null) {
                nativeDummyAdcontainer.visibility = View.GONE
                contentContainer.hideShimmer()
                contentContainer.visibility = View.GONE
            }
        } catch (e: Exception) {}
    }

    init {
        // Exceptions from bind are swallowed, so construction of the holder never fails.
        try { bind(mainView, listener, widget) } catch (ex: Exception) {}
    }

    /**
     * Stores the provider on every call, but the view and widget only on the first bind.
     */
    fun bind(mainView: View, activityProvider: ActivityProvider, widget: Widget?) {
        this.activityProvider = activityProvider
        setViewAndWidget(widget, mainView)
    }

    fun loadLargeBanner() {
        // Loads only when the remote config value equals large_banner, ignoring case; any other
        // value loads nothing.
        val primeaAdType = FirebaseRemoteConfig.getInstance().getString("home_page_ad_type")
        if (primeaAdType.equals("large_banner", true)) loadBannerAd()
    }

    /**
     * Puts the placeholder up first: the native container is emptied and hidden, and the dummy
     * view and shimmer are shown. It then loads a new banner into bannerAdContainer. If the banner
     * container is missing, it returns after this step, so the shimmer stays on and loading stays
     * true.
     */
    fun loadBannerAd() {
        if (mainView == null) return
        if (activityProvider?.activity == null) return
        val nativeAdcontainer = mainView!!.findViewById<ConstraintLayout>(R.id.nativeAdcontainer)
        nativeAdcontainer.removeAllViews()
        nativeAdcontainer.visibility = View.GONE

        val nativeDummyAdcontainer = mainView!!.findViewById<View>(R.id.nativeDummyAdcontainer)
        nativeDummyAdcontainer.visibility = View.VISIBLE

        val contentContainer = mainView!!.findViewById<ShimmerFrameLayout>(R.id.homePageAdShimmerContainer)
        contentContainer.showShimmer(true)
        loading = true

        // The banner id comes from the widget config; without one, a fixed literal id is passed
        // instead.
        val adId: String? = widget?.config?.banner_ad_id
        val bannerAdId = if (adId != null) widget?.config?.banner_ad_id else null
        if (mainView == null) return
        bannerAdContainer = mainView!!.findViewById(R.id.bannerAdContainer)
            ?: return

        bannerAdHelper = BannerAdHolder()

        bannerAdHelper?.loadAd(
            activityProvider?.activity!!,
            bannerAdContainer!!,
            bannerAdId ?: "YOUR_BANNER_AD_UNIT_ID",
            1
        )

        bannerAdHelper?.getAdView()?.setAdListener(object : AdListener() {
            // Hides the dummy view and shimmer, reveals the banner and stamps lastLoadTime, so
            // refreshAd waits a full interval before the next load.
            override fun f() {
                super.f()
                val contentContainer: ShimmerFrameLayout = mainView!!.findViewById(R.id.homePageAdShimmerContainer)
                mainView?.findViewById<View>(R.id.nativeDummyAdcontainer)?.visibility = View.GONE
                contentContainer.hideShimmer()
                bannerAdContainer?.visibility = View.VISIBLE
                setLoading(false)
                setLastLoadTime(System.currentTimeMillis())
            }

            override fun i() {
                // Logs a banner-specific event and a generic home-page event for the same open.
                BranerenUtils.logEventWithContext("BANNER_AD_OPENED", activityProvider!!.activity)
                BranerenUtils.logEventWithContext("HOMEPAGE_AD_OPENED", activityProvider!!.activity)
            }

            // Hides the placeholder and clears loading but leaves lastLoadTime unchanged, so a
            // retry depends only on the last successful load.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                val contentContainer: ShimmerFrameLayout = mainView!!.findViewById(R.id.homePageAdShimmerContainer)
                mainView!!.findViewById<View>(R.id.nativeDummyAdcontainer).visibility = View.GONE
                contentContainer.hideShimmer()
                setLoading(false)
            }
        })
    }

    /**
     * Each field is set only while it is still null, so a bound holder keeps its first view and
     * widget even when rebound with different ones.
     */
    fun setViewAndWidget(widget: Widget?, mainView: View) {
        if (this.mainView == null) this.mainView = mainView
        if (this.widget == null) this.widget = widget
    }

    override fun onClick(view: View) {
        val i = view.id
        // Any id other than the three listed selects GOOGLE_ADS.
        adType = when (i) {
            R.id.homePageAdsDebugOpionDefaultButton -> null
            R.id.homePageAdsDebugOpionNoAdsButton -> "NO_ADS"
            R.id.homePageAdsDebugOpionSmartAdsButton -> "SMART_ADS"
            else -> "GOOGLE_ADS"
        }
        updateDebugButtons()
        // The selection is saved and shown even when RemoteConfigStore blocks loading.
        if (!RemoteConfigStore.isNeedToBlockAd()) {
            // Load errors are swallowed, so a debug click never crashes the row.
            try {
                loadSelectedAds()
            } catch (ignored: Exception) {}
        }
    }

    /**
     * The stored widget is set only if none is held yet, but the subtype is read from the widget
     * passed in. A null argument stops here, and blocked ads only hide the placeholder.
     */
    fun refreshAd(widget: Widget?) {
        try {
            if (this.widget == null) this.widget = widget
            if (widget == null) return
            if (!RemoteConfigStore.isNeedToBlockAd()) {
                try {
                    val timeSinceLastLoad = System.currentTimeMillis() - lastLoadTime
                    // For example, with lastLoadTime at 1,000,000 and now at 1,500,000, 500,000 ms
                    // have passed, which is under 600,000, so nothing loads and the current ad
                    // stays.
                    if (timeSinceLastLoad > refreshIntervalMillis) {
                        // Subtypes other than native or banner load nothing and leave loading
                        // unchanged.
                        val type = widget.config.ad_subtype
                        if (type == "native") {
                            loading = true
                            loadNativeAd()
                        } else if (type == "banner") {
                            loading = true
                            loadBannerAd()
                        }
                    }
                } catch (ignored: Exception) {
                    // A failing load hides the placeholder instead of leaving the shimmer running.
                    hideAdPlaceholder()
                }
            } else hideAdPlaceholder()
        } catch (ignored: Exception) {}
    }

    // Highlights the debug button of the selected ad type.
    fun updateDebugButtons() {
        // All four buttons are reset to white before one is highlighted, so exactly one ends up
        // orange.
        noAdsButton!!.setBackgroundColor(noAdsButton!!.context.resources.getColor(com.paytm.pgsdk.R.color.white))
        smartAdsButton!!.setBackgroundColor(smartAdsButton!!.context.resources.getColor(com.paytm.pgsdk.R.color.white))
        googleAdsButton!!.setBackgroundColor(googleAdsButton!!.context.resources.getColor(com.paytm.pgsdk.R.color.white))
        defaultOptionButton!!.setBackgroundColor(defaultOptionButton!!.context.resources.getColor(com.paytm.pgsdk.R.color.white))
        // When BranerenUtils.hasValue rejects adType, the default button is chosen; unrecognised
        // strings fall through to the Google button.
        if (!BranerenUtils.hasValue(adType)) {
            defaultOptionButton!!.setBackgroundColor(defaultOptionButton!!.context.resources.getColor(R.color.toggle_light_orange))
        } else if (adType.equals("NO_ADS", true)) {
            noAdsButton!!.setBackgroundColor(noAdsButton!!.context.resources.getColor(R.color.toggle_light_orange))
        } else if (adType.equals("SMART_ADS", true)) {
            smartAdsButton!!.setBackgroundColor(smartAdsButton!!.context.resources.getColor(R.color.toggle_light_orange))
        } else googleAdsButton!!.setBackgroundColor(googleAdsButton!!.context.resources.getColor(R.color.toggle_light_orange))
    }

    fun loadSelectedAds() {
        // Both the default and GOOGLE_ADS go through loadLargeBanner, so they still depend on the
        // remote config value. NO_ADS, SMART_ADS and any other value only empty and hide the
        // native containers.
        if (!BranerenUtils.hasValue(adType)) loadLargeBanner()
        else if (adType.equals("GOOGLE_ADS", true)) loadLargeBanner()
        else {
            val activity = if (activityProvider != null) activityProvider!!.activity else null
            if (activity != null) {
                // These lookups search the whole Activity, not just this row's view.
                val adplaceHolder = activity.findViewById<NativeAdLayout>(R.id.nativeFbAppContainer)
                adplaceHolder!!.removeAllViews()
                adplaceHolder.visibility = View.GONE
                val placeHolderAdContainer = activity.findViewById<LinearLayout>(R.id.nativeAdcontainer)
                placeHolderAdContainer!!.removeAllViews()
                placeHolderAdContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Requests a native ad only when the widget config has a native_ad_id; without one, the
     * placeholder state set below stays as it is. widget must be set, because it is dereferenced
     * with !!.
     */
    fun loadNativeAd() {
        if (activityProvider?.activity == null) return

        if (mainView != null) {
            val nativeDummyAdcontainer = mainView!!.findViewById<View>(R.id.nativeDummyAdcontainer)
            nativeDummyAdcontainer.visibility = View.VISIBLE
            val contentContainer: ShimmerFrameLayout = mainView!!.findViewById(R.id.homePageAdShimmerContainer)

            if (firstLoad) {
                loading = true
                contentContainer.startShimmer()
                firstLoad = false
            } else {
                nativeDummyAdcontainer.visibility = View.GONE
                contentContainer.hideShimmer()
            }

            val adId: String? = if (widget!!.config.native_ad_id != null) widget!!.config.native_ad_id else null
            if (adId != null) {
                // The loaded ad reaches onNativeAdLoaded through forNativeAd, while the listener
                // only logs opens and handles failure.
                val builder = AdLoader.Builder(activityProvider?.activity!!, adId).forNativeAd { nativeAd: NativeAd -> onNativeAdLoaded(nativeAd) }
                val adLoader = builder.withAdListener(object : AdListener() {
                    override fun i() {
                        BranerenUtils.logEventWithContext("HOMEPAGE_AD_OPENED", activityProvider!!.activity)
                    }

                    // Hides the placeholder and clears loading without touching lastLoadTime, so
                    // the next refreshAd call past the interval retries.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        if (mainView == null) return
                        val contentContainer: ShimmerFrameLayout = mainView!!.findViewById(R.id.homePageAdShimmerContainer)
                        mainView!!.findViewById<View>(R.id.nativeDummyAdcontainer).visibility = View.GONE
                        contentContainer.hideShimmer()
                        setLoading(false)
                    }
                }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
                // Each load sends a new default AdRequest.
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    // Replaces the shimmer placeholder with the loaded native ad.
    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (mainView == null) return
        if (activityProvider!!.activity == null) return
        val contentContainer: ShimmerFrameLayout = mainView!!.findViewById(R.id.homePageAdShimmerContainer)
        mainView!!.findViewById<View>(R.id.nativeDummyAdcontainer).visibility = View.GONE
        contentContainer.hideShimmer()
        // A new binder replaces the previous one, so clearAds later destroys only this latest ad.
        val adHelper = NativeAdViewBinder(activityProvider!!.activity)
        nativeAdHelper = adHelper
        adHelper.bindAd(nativeAd)
        nativeAdContainer = mainView!!.findViewById(R.id.nativeAdcontainer)
        nativeAdContainer?.visibility = View.VISIBLE
        // Old content is removed before the new view is added, so the container holds at most one
        // ad view.
        nativeAdContainer?.removeAllViews()
        if (nativeAdHelper?.adView != null) {
            nativeAdContainer?.addView(nativeAdHelper?.adView)
        }
        loading = false
        // Recording success here restarts the refresh interval that refreshAd checks.
        lastLoadTime = System.currentTimeMillis()
    }

    fun getBannerAdContainer(): LinearLayout? { return bannerAdContainer }
    fun getMainView(): View? { return mainView }
    /**
     * The banner listener callbacks use these setters to update the holder's state.
     */
    fun setLoading(loading: Boolean) { this.loading = loading }
    fun setLastLoadTime(lastLoadTime: Long) { this.lastLoadTime = lastLoadTime }
}
