/*
 * Shows a banner ad inside this frame, set up from XML attributes or by calling setup. The
 * constructor reads banner_id, ad_size and auto_setup, then runs setup unless RemoteConfigStore
 * blocks ads or auto_setup is false. setup hides the frame and, when adSize is -1 and the id is
 * the single banner id, tries to reuse a cached banner from AdCache. Otherwise it builds a new
 * AdManagerAdView, sizes it from adSize, attaches a listener and passes it a request. The frame
 * stays hidden until the cached path, the default listener or the caller's listener makes it
 * visible.
 */
package `in`.braneren.trainmanandroidapp.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.banner.AdCache
import ads.banner.AdRequestFactory
import app.support.RemoteConfigStore
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils

class TMBannerAdView : FrameLayout {
    /**
     * Ad unit id from XML. setup may replace it with the single banner id when caching is on and
     * adSize is -1.
     */
    var bannerId: String? = null
    /**
     * -1 selects the adaptive size, 0 and 1 select fixed AdSize values, and any other value falls
     * back to adaptive.
     */
    var adSize: Int = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.TMBannerAdView,
            defStyleAttr, 0
        )
        bannerId = a.getString(R.styleable.TMBannerAdView_banner_id)
        adSize = a.getInt(R.styleable.TMBannerAdView_ad_size, -1)
        // auto_setup defaults to true, so a view declared without it loads as soon as it is
        // inflated. With false, the owner calls setup later, for example with its own listener.
        val shouldSetup=a.getBoolean(R.styleable.TMBannerAdView_auto_setup,true)
        a.recycle()
        if(!RemoteConfigStore.isNeedToBlockAd()&&shouldSetup){
            setup()
        }
    }

    // Debug logging is currently disabled.
    private fun log(message: String) {
    }


    @JvmOverloads
    fun setup(adListener:AdListener?=null) {
        // Hidden first so nothing shows until an ad is attached. A blocked config or a null or
        // empty id leaves it GONE.
        visibility = GONE
        if (!RemoteConfigStore.isNeedToBlockAd()) {
            if (!bannerId.isNullOrEmpty()) {

                if (adSize == -1) {
                    // With caching on, a view whose size is -1 is switched to the single banner
                    // id, which sends it down the cached path below.
                    if (AdCache.isCatchingEnabled()) {
                        bannerId = RemoteConfigStore.getSingleBannerAdId()
                        log("set single banner ad id")
                    }
                }

                if (adSize == -1 && bannerId == RemoteConfigStore.getSingleBannerAdId()) {
                    //match with single banner ad unit
                    log("bannerId matches catch banner id")
                    // A null result falls through to building a new ad view below.
                    val singleBanner = AdCache.takeAd(context)
                    if (singleBanner != null) {
                        log("catch ad avl")
                        try {
                            //set single banner now,if not attached to any parent
                            if (singleBanner.parent == null) {
                                addView(singleBanner)
                                // With a caller listener, the cached view gets that listener and
                                // its f is invoked at once. Visibility is then left to that
                                // listener.
                                if(adListener!=null){
                                    singleBanner.adListener=adListener
                                    singleBanner.adListener.f()
                                }else{
                                    visibility= VISIBLE
                                }
                            } else {
                                log("not using as parent view already present")
                            }
                            // Returns whether or not the cached view was added, so a cached view
                            // that already has a parent leaves this frame empty and hidden. Only
                            // an exception falls through to a new request.
                            return
                        } catch (e: Exception) {
                            log("ex: ${e.localizedMessage}")
                        }
                    } else {
                        log("catch ad not avl")
                    }

                }

                val adView = AdManagerAdView(context)
                // let is needed because bannerId is a mutable property. It was already checked
                // non-empty above.
                bannerId?.let {adUnitId ->
                    adView.adUnitId = adUnitId
                    log("banner_id: ${adView.adUnitId}")
                    // Added while the frame is still GONE and before any request is passed.
                    addView(adView)

                    when (adSize) {
                        -1 -> {
                            BranerenUtils.applyAdaptiveBannerSize(context, adView)
                        }
                        0 -> {
                            adView.adSize = AdSize.GJX8bf3bPROxde7wxeVF
                            log("custom large size set")
                        }
                        1 -> {
                            adView.adSize = AdSize.y8gHik9grzakt3PHzDLq
                            log("custom large size set")
                        }
                        else -> {
                            BranerenUtils.applyAdaptiveBannerSize(context, adView)
                        }
                    }

                    // A caller listener replaces the default one entirely, so the default
                    // visibility change and the BANNER_AD_OPENED event are skipped.
                    if(adListener!=null){
                        adView.adListener=adListener
                    } else {
                        adView.adListener = object : AdListener() {
                            override fun f() {
                                super.f()
                                log("onAdLoaded")
                                // This sets the enclosing frame's visibility, not the listener's,
                                // so the whole banner appears.
                                visibility = VISIBLE
                            }
                            override fun i() {
                                log("onAdOpened")
                                BranerenUtils.logEventWithContext("BANNER_AD_OPENED",context)
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError)
                                log("po-->" + adError.QglxIKBL2OnJG1owdFq0())
                            }
                        }
                    }
                    // Passes a request from AdRequestFactory to the new view as the last step,
                    // after its unit id, size and listener are set.
                    adView.pMdIRV1uyTNWXDM0VTdG(AdRequestFactory.buildAdRequest())
                }
            }
        }
    }

}
