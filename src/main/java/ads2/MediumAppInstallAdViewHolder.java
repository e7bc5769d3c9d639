/*
 * Builds and fills the medium app-install native ad layout, which adds a large MediaView to the
 * usual text and icon assets. The constructor converts 120dp to pixels for an image cap, inflates
 * the layout without a parent, registers the MediaView and looks up the other views; bindNativeAd
 * registers and fills those. As a hierarchy-change listener, it also caps the height of any
 * ImageView added under the layout it is set on.
 */
package ads2;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import in.braneren.trainmanandroidapp.R;

public class MediumAppInstallAdViewHolder implements ViewGroup.OnHierarchyChangeListener  {
    public NativeAdView adView;
    public ImageView iconView;
    public TextView advertiserView;
    public TextView headlineView;
    public TextView bodyView;
    public Button callToActionView;
    /**
     * Pixel cap for added images, computed in the constructor from 120dp; at density 2.0 that is
     * 240 pixels, at 1.5 it is 180.
     */
    public int maxImageHeight = 0;
    public MediaView mediaView;


    /**
     * The Boolean parameter is not read.
     */
    public MediumAppInstallAdViewHolder(Context context, Boolean b) {
        maxImageHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics()));


        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's XML layout params are not applied until a
        // caller adds it to one.
        adView = (NativeAdView)  layoutInflater.inflate(R.layout.native_ad_app_install_medium_layout,null);


        // When null, all fields stay null and bindNativeAd's resulting exception is swallowed
        // silently.
        if(adView==null){
            return;
        }

        mediaView = adView.findViewById(R.id.app_install_big_imageview);

        // The MediaView is registered here at construction, while the other asset views are
        // registered only when an ad is bound.
        adView.setMediaView(mediaView);
        iconView = adView.findViewById(R.id.appinstall_app_icon);
        advertiserView = adView.findViewById(R.id.appinstall_advertiser);
        headlineView = adView.findViewById(R.id.appinstall_headline);
        bodyView = adView.findViewById(R.id.appinstall_body);
        callToActionView = adView.findViewById(R.id.appinstall_call_to_action);

    }

    /**
     * Expects a non-null ad; the icon is optional. An exception is swallowed and ends binding, so
     * setNativeAd runs only when every step above succeeds.
     */
    public void bindNativeAd(NativeAd nativeAd) {

        // Body text is set without a null check, so an ad without a body leaves the view visible
        // with empty text rather than hiding it.
        try {
            adView.setAdvertiserView(advertiserView);
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setCallToActionView(callToActionView);
            adView.setIconView(iconView);

            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() != null) {
                ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }

            adView.setNativeAd(nativeAd);
        } catch (Exception ignored) {

        }



    }

    // Caps the height of images added to a watched layout
    @Override
    public void onChildViewAdded(View parent, View child) {
        // setMaxHeight only takes effect on an ImageView with adjustViewBounds enabled, hence both
        // calls; children that are not ImageViews pass untouched.
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setMaxHeight(maxImageHeight);
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    /**
     * Removing a child needs no action.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {}



}
