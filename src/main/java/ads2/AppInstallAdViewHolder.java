/*
 * Builds and fills the compact app-install native ad card. The constructor inflates the layout for
 * a given parent without attaching it, looks up each asset view and hides the icon; bindNativeAd
 * then registers those views on the NativeAdView, copies each asset from the ad, hides optional
 * assets the ad lacks and finally hands the ad to the view. bindNativeAd relies on the fields the
 * constructor sets.
 */
package ads2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import in.braneren.trainmanandroidapp.R;

public class AppInstallAdViewHolder {
    public NativeAdView adView;
    public ImageView iconView;
    public TextView advertiserView;
    public TextView headlineView;
    public TextView bodyView;
    public Button callToActionView;
    public RatingBar starRatingView;
    public TextView priceView;

    public AppInstallAdViewHolder(Context context, ViewGroup parentViewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false gives the root layout params suited to that
        // parent but leaves adding adView to the caller.
        adView = (NativeAdView)  layoutInflater.inflate(R.layout.native_ad_app_install,parentViewGroup,false);


        // On a null view every field stays null; a later bindNativeAd then fails inside its try
        // block and only logs.
        if(adView==null){
            return;
        }

        iconView = adView.findViewById(R.id.appinstall_app_icon);
        // Hidden until an ad with an icon is bound, so no blank image space shows first.
        iconView.setVisibility(View.GONE);

        advertiserView = adView.findViewById(R.id.appinstall_advertiser);

        headlineView = adView.findViewById(R.id.appinstall_headline);
        bodyView = adView.findViewById(R.id.appinstall_body);
        priceView = adView.findViewById(R.id.contentad_price);
        starRatingView = adView.findViewById(R.id.appinstall_stars);

        callToActionView = adView.findViewById(R.id.appinstall_call_to_action);
    }

    /**
     * A null ad is ignored. Any exception while binding is logged under NATIVE_ADS and stops the
     * remaining steps, so setNativeAd is not reached and the view is never tied to that ad.
     */
    public void bindNativeAd(NativeAd nativeAd) {

        if(null == nativeAd){
            return;
        }

        try {
            adView.setAdvertiserView(advertiserView);
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setCallToActionView(callToActionView);
            adView.setIconView(iconView);
            adView.setPriceView(priceView);
            adView.setStarRatingView(starRatingView);

            // The getters return the views registered just above, which is why registration comes
            // before any filling.
            if(nativeAd.getIcon()==null){
                adView.getIconView().setVisibility(View.GONE);
            }else{
                ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // Price is optional: hidden when absent, otherwise shown with the ad's text.
            if(nativeAd.getPrice()==null){
                ((TextView)adView.getPriceView()).setVisibility(View.GONE);
            }else{
                ((TextView)adView.getPriceView()).setVisibility(View.VISIBLE);
                ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
            }

            // Ratings below three stars are not shown
            if(nativeAd.getStarRating()==null || nativeAd.getStarRating().floatValue()<3.0f){
                // For example, a rating of 2.5 or no rating hides the bar, while 3.0 or 4.5 is set
                // on it and shown.
                adView.getStarRatingView().setVisibility(View.GONE);
            }else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if(nativeAd.getBody()==null){
                adView.getBodyView().setVisibility(View.GONE);
            }else{
                ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
                adView.getBodyView().setVisibility(View.VISIBLE);
            }

            // Comes last so the ad is attached only after every asset view is registered and
            // filled.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            Log.d("NATIVE_ADS","app install view holder: " + e.getMessage());
        }



    }

}
