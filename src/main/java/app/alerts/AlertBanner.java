/*
 * Shows and hides a banner of alert items. showAlerts hands the list to the adapter and then makes
 * the banner view visible, while hide only sets the view to GONE. The view and the adapter come
 * from lazy holders that are resolved on first access, so both fields must be assigned before
 * either method runs.
 */
package app.alerts;

import android.view.View;

import in.braneren.trainmanandroidapp.homePage.alerts.model.AlertRemoteConfigData;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AlertBanner {
    public Lazy bannerViewLazy;
    public Lazy adapterLazy;

    public final void showAlerts(ArrayList<AlertRemoteConfigData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.getAdapter().setItems(data);
        this.getBannerView().setVisibility(View.VISIBLE);
    }

    public final void hide() {
        this.getBannerView().setVisibility(View.GONE);
    }

    public final View getBannerView() {
        Lazy lazy = this.bannerViewLazy;
        return (View)lazy.getValue();
    }

    public final AlertBannerAdapter getAdapter() {
        Lazy lazy = this.adapterLazy;
        return (AlertBannerAdapter)lazy.getValue();
    }
}
