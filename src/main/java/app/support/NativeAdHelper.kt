/*
 * Loads a native ad into a container view unless RemoteConfigStore says ads are blocked.
 * loadNativeAd builds an AdLoader whose load callback binds the ad through NativeAdViewBinder and
 * swaps it into the container. It can first show a placeholder image from createAdImageView while
 * the request is in flight. With a null container the request still runs, but nothing is shown.
 */
package app.support

import ads2.NativeAdViewBinder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import `in`.braneren.trainmanandroidapp.R

object NativeAdHelper {

    fun loadNativeAd(context: Context, adId: String, adLayoutContainer: ViewGroup?, enableAdPlaceHolder: Boolean){
        // Returning here happens before any loader is built, so the container keeps whatever it
        // already holds.
        if (RemoteConfigStore.isNeedToBlockAd()) {
            return
        }

        val builder = AdLoader.Builder(context, adId)
        // Runs when an ad arrives and replaces everything in the container, including the
        // placeholder, with the bound ad view.
        builder.forNativeAd { ads: NativeAd ->
            // OnNativeAdLoadedListener implementation.
            val adBinder = NativeAdViewBinder(context)
            adBinder.bindAd(ads)
            adLayoutContainer?.apply {
                visibility = View.VISIBLE
                // Clear the previous ad, if any.
                removeAllViews()
                // Add the view with the new ad
                addView(adBinder.adView)
            }
        }
        val adOptions = NativeAdOptions.Builder().build()
        builder.withAdListener(DefaultAdListener())
            .withNativeAdOptions(adOptions)

        val adLoader = builder.build()
        // The placeholder goes in before loadAd is called, so the load callback later clears it.
        if (enableAdPlaceHolder) {
            adLayoutContainer?.visibility = View.VISIBLE
            adLayoutContainer?.removeAllViews()
            adLayoutContainer?.addView(
                createAdImageView(
                    context
                )
            )
        }
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun createAdImageView(context: Context): ImageView {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so its params are set below. The layout's root must be an
        // ImageView, or the cast throws ClassCastException.
        val imageView = inflater.inflate(R.layout.layout_imageview_blog_detail, null)
        val adimageView = (imageView as ImageView)
        // Width matches the parent and height is a fixed 540 pixels, with the image stretched to
        // fit.
        adimageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 540)
        adimageView.scaleType = ImageView.ScaleType.FIT_XY
        adimageView.setImageResource(R.drawable.ic_baseline_image_24)
        return adimageView
    }
    class DefaultAdListener() : AdListener() {

    }
}
