/*
 * Binds a banner ImageView to static FCS data. loadPnrImage makes the view visible and loads the
 * PNR page image, resolved through ImageUrlHelper. A tap on the view opens the
 * terms-and-conditions URL in the in-app web page. The click listener is attached in the
 * constructor, so taps work whether or not the image has been loaded. Both actions need a non-null
 * activity and tolerate missing levels of the static data.
 */
package app.postbooking.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.ui2.ExtensionsKt;

import images.ImageUrlHelper;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsExtraInfoModule;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsPageWiseStaticData;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsPnrPageStaticsData;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel;
import in.braneren.trainmanandroidapp.webview.InAppWebPageActivity;

public final class FcsBannerBinder {
    public final FragmentActivity activity;
    public final ImageView imageView;
    public final FcsStaticDataBasicModel staticData;

    public FcsBannerBinder(ImageView imageView, FcsStaticDataBasicModel fcsStaticDataBasicModel, FragmentActivity fragmentActivity) {
        this.imageView = imageView;
        this.staticData = fcsStaticDataBasicModel;
        this.activity = fragmentActivity;
        if (imageView != null) {
            // With a null view no listener is set, so the terms page can then only be opened by
            // calling openTermsAndConditions directly.
            imageView.setOnClickListener(view -> onViewClicked$lambda$0(this, view));
        }
    }

    /**
     * Static bridge used by the click lambda; it only forwards to openTermsAndConditions on the
     * given binder.
     */
    public static final void onViewClicked$lambda$0(FcsBannerBinder fcsBannerBinder, View view) {
        fcsBannerBinder.openTermsAndConditions();
    }

    public final void openTermsAndConditions() {
        String fcsTermsAndConditionsUrl;
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            FcsStaticDataBasicModel fcsStaticDataBasicModel = this.staticData;
            FcsExtraInfoModule fcsExtraInfoModule;
            // Each level of the static data may be null; any gap leaves the URL null.
            if (fcsStaticDataBasicModel == null || (fcsExtraInfoModule = fcsStaticDataBasicModel.getFcsExtraInfoModule()) == null) {
                fcsTermsAndConditionsUrl = null;
            } else {
                fcsTermsAndConditionsUrl = fcsExtraInfoModule.getFcsTermsAndConditionsUrl();
            }
            // With no URL the tap does nothing.
            if (fcsTermsAndConditionsUrl != null) {
                InAppWebPageActivity.Companion.open(fcsTermsAndConditionsUrl, fragmentActivity, false);
            }
        }
    }

    public final void loadPnrImage() {
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            FcsStaticDataBasicModel fcsStaticDataBasicModel = this.staticData;
            FcsPageWiseStaticData fcsPageWiseStaticData;
            FcsPnrPageStaticsData pnrPageData;
            // Missing page-wise data, PNR page data or image URL hands null to resolveUrl, and
            // whatever it returns is loaded as is.
            String resolveUrl = ImageUrlHelper.Companion.resolveUrl((fcsStaticDataBasicModel == null || (fcsPageWiseStaticData = fcsStaticDataBasicModel.getFcsPageWiseStaticData()) == null || (pnrPageData = fcsPageWiseStaticData.getPnrPageData()) == null) ? null : pnrPageData.getImageUrl(), fragmentActivity);
            ImageView imageView = this.imageView;
            if (imageView != null) {
                // The view is made visible before loading, whatever the resolved URL turns out to
                // be.
                imageView.setVisibility(View.VISIBLE);
            }
            ImageView imageView2 = this.imageView;
            if (imageView2 != null) {
                ExtensionsKt.loadImage(imageView2, resolveUrl);
            }
        }
    }
}
