/*
 * Inflates a native ad layout, looks up its media, icon, advertiser, headline, body and
 * call-to-action views, and fills them from a loaded NativeAd. Each asset view is registered with
 * the NativeAdView before setNativeAd is called. When RemoteConfigStore reports that ads are
 * blocked, the constructor builds nothing and bindAd only records the ad. As a hierarchy-change
 * listener it caps image children at a height of 120dp, which is computed in the constructor; the
 * capping applies only where a caller attaches this object as the listener.
 */
package ads2;

import android.content.Context;
import android.util.Log;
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

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;

public class NativeAdViewBinder implements ViewGroup.OnHierarchyChangeListener {
    public NativeAdView adView;
    public MediaView mediaView;
    public ImageView iconView;
    public TextView advertiserView;
    public TextView headlineView;
    public TextView bodyView;
    public Button callToActionView;
    public NativeAd nativeAd;
    /**
     * Maximum height in pixels for image children; it is computed only when ads are not blocked at
     * construction.
     */
    public int maxImageHeight = 0;

    public NativeAdViewBinder(Context context) {
        if (!RemoteConfigStore.isNeedToBlockAd()) {
            // Converts 120dp to pixels for this screen; for example, at a density of 2.0 this
            // gives 240 px.
            maxImageHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics()));
            // Inflated with no parent, so the root's layout params are not applied until the
            // caller adds adView to a container.
            adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.enhanced_single_native_ad_layout, null /* parent */);
            // When inflation gives null, every child view field stays null as well.
            if (adView == null) {
                return;
            }
            mediaView = (MediaView)adView.findViewById(R.id.app_install_big_imageview);
            // The media view is registered once here, while the other asset views are registered
            // again on each bindAd.
            adView.setMediaView(mediaView);
            iconView = adView.findViewById(R.id.appinstall_app_icon);
            advertiserView = adView.findViewById(R.id.appinstall_advertiser);
            headlineView = adView.findViewById(R.id.appinstall_headline);
            bodyView = adView.findViewById(R.id.appinstall_body);
            callToActionView = adView.findViewById(R.id.appinstall_call_to_action);
        }
    }

    public void bindAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (!RemoteConfigStore.isNeedToBlockAd()) {
            // Any exception during binding, including one caused by a null view, is logged and
            // swallowed rather than passed to the caller.
            try {
                adView.setAdvertiserView(advertiserView);
                adView.setHeadlineView(headlineView);
                adView.setBodyView(bodyView);
                adView.setCallToActionView(callToActionView);
                adView.setIconView(iconView);
                // The text assets are set in their own try, so a failure there is logged while the
                // icon and setNativeAd steps still run.
                try{
                    ((TextView)adView.getAdvertiserView()).setText(nativeAd.pMdIRV1uyTNWXDM0VTdG());
                    ((TextView)adView.getHeadlineView()).setText(nativeAd.xvepTbJpDDbNQL6JMFCE());
                    ((TextView)adView.getBodyView()).setText(nativeAd.LEeq4qrHU5M8V3lU4Nz5());
                    ((Button)adView.getCallToActionView()).setText(nativeAd.WexanDBwYVK6yMxDvq50());
                }catch(Exception ex){
                    Log.d("NATIVE_ADS", "ex: " + ex.getMessage());
                }

                // Show the icon only when the ad has one
                NativeAd.Image icon = nativeAd.QglxIKBL2OnJG1owdFq0();
                if (icon == null) {
                // GONE removes the icon from layout, so it takes no space when the ad has no icon.
                adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.ZDlzPmLD4e98BCm404bC());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // Apply the ad to the adView
                adView.setNativeAd(nativeAd);
            } catch (Exception ex) {
                Log.d("NATIVE_ADS", "ex: " + ex.getMessage());
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only ImageView children are limited; adjustViewBounds keeps their aspect ratio while
        // maxHeight caps them at maxImageHeight.
        if (!RemoteConfigStore.isNeedToBlockAd() && child instanceof ImageView) {
            ImageView imageChild = (ImageView) child;
            imageChild.setMaxHeight(maxImageHeight);
            imageChild.setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Removal only logs a message; nothing set on the removed child is undone.
        Log.d("NATIVE_ADS", "CHILD_REMOVED");
    }
}
