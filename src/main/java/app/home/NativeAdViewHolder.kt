/*
 * Shows a native ad inside a RecyclerView row. The init block builds a padded vertical
 * LinearLayout and moves the binder's ad view into it. setUpAd2 then starts an AdLoader request,
 * and on success onNativeAdLoaded makes the container visible, binds the ad through showAd and
 * records lastAdTime. The public fields adLoaded, adPending, lastAdTime and widget are the state a
 * caller can read between calls. A request is made only when remote config does not block ads and
 * the Settings2 flag is enabled.
 */
package app.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import ads2.AppInstallAdViewHolder
import app.support.RemoteConfigStore
import `in`.braneren.trainmanandroidapp.home.model.Widget
import `in`.braneren.trainmanandroidapp.home.ui.HomeFragment

class NativeAdViewHolder(private val context: Context, private val parentView: ViewGroup?, itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set to true only by showAd; nothing in this class sets it back to false.
     */
    @JvmField
    var adLoaded: Boolean = false

    @JvmField
    var adPending: Boolean = false
    private var adBinder: AppInstallAdViewHolder? = null
    private var adContainer: LinearLayout? = LinearLayout(context)

    @JvmField
    var lastAdTime: Long = 0

    @JvmField
    var widget: Widget? = null

    private val adItemView: View = itemView

    fun showAd(ad: NativeAd?) {
        adLoaded = true
        adPending = false
        adBinder?.bindNativeAd(ad)
    }

    fun hideAd() {
        // Collapsing the row height as well as hiding the container removes the row's space from
        // the list.
        itemView.layoutParams.height = 0
        adContainer?.visibility = View.GONE
    }

    fun setUpAd2(widget: Widget?) {
        this.widget = widget
        // Load a new ad at most once every ten minutes
        if (System.currentTimeMillis() - this.lastAdTime > 600000) {
            if (!RemoteConfigStore.isNeedToBlockAd()) {
                // adPending is set before any of the later checks, so it stays true even when the
                // flag or a missing ad id stops the request.
                this.adPending = true
                if (HomeFragment.Settings2.enabled) {
                    if (widget?.config?.small_native_ad_id != null) {
                        val adUnitId = widget.config?.small_native_ad_id
                        // The config is read again here, so the id is checked once more before
                        // use.
                        if (adUnitId != null) {
                            val builder: AdLoader.Builder = AdLoader.Builder(context, adUnitId)
                                    .forNativeAd { nativeAd -> onNativeAdLoaded(this, nativeAd) }
                                    .withAdListener(object : AdListener() {
                                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                            super.onAdFailedToLoad(loadAdError)
                                            // A failed load leaves adPending true and hides the
                                            // container. lastAdTime is not updated, so the next
                                            // setUpAd2 call may request again.
                                            setAdPending(true)
                                            val adContainer = getAdContainer()
                                            if(adContainer != null)
                                                adContainer.visibility = View.GONE
                                        }
                                    })
                                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                            val adLoader: AdLoader = builder.build()
                            adLoader.loadAd(AdRequest.Builder().build())
                        }
                    }
                }
            }
        } else {
            // Reached while the last loaded ad is younger than 600000 ms. The container is hidden,
            // and no new request is made.
            adContainer?.visibility = View.GONE
        }
    }

    fun getAdContainer(): LinearLayout? {
        return adContainer
    }

    fun setAdPending(adPending: Boolean) {
        this.adPending = adPending
    }

    init {
        // The adBinder field initializer runs before this block, so the field is still null here
        // and the block runs once per holder.
        if (adBinder == null) {
            adBinder = AppInstallAdViewHolder(context, parentView)
            adContainer?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            adContainer?.orientation = LinearLayout.VERTICAL
            val scale: Float = context.resources.displayMetrics.density
            // This converts dp to pixels with rounding. At density 2.0, 12 dp gives 24 px and 8 dp
            // gives 16 px. At density 1.5, 12 dp gives 18 px.
            val dpAsPixels_margin: Int = (12 * scale + 0.5f).toInt()
            val dpAsPixels_padding_top: Int = (8 * scale + 0.5f).toInt()
            adContainer?.setPadding(dpAsPixels_margin, dpAsPixels_padding_top, dpAsPixels_margin, 0)

            if (adBinder?.adView != null) {
                // Detach the ad view from a previous parent before adding it here
                if (adBinder?.adView?.parent != null) (adBinder?.adView?.parent as ViewGroup).removeView(adBinder?.adView)
                adContainer?.addView(adBinder?.adView)
            }
        }
    }

    companion object {
        /**
         * Runs on each successful load and is the only place lastAdTime is set, which starts the
         * ten-minute wait checked in setUpAd2.
         */
        private fun onNativeAdLoaded(holder: NativeAdViewHolder, nativeAd: NativeAd) {
            holder.adContainer?.visibility = View.VISIBLE
            holder.showAd(nativeAd)
            holder.lastAdTime = System.currentTimeMillis()
        }
    }
}
