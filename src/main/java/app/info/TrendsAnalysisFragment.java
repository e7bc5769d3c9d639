/*
 * Inflates the trends layout and, once the host activity exists, asks RemoteConfigStore whether
 * ads are blocked. If they are not, an AdLoader requests a native ad, and its callback binds the
 * ad into the layout's ad container. That only happens if the fragment still has an activity and a
 * view when the ad arrives. Each resume sends an analytics screen hit.
 */
package app.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ads2.NativeAdViewBinder;
import ads3.AdUnitIds;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

/**
 * Shows the trends layout, adds a native ad when RemoteConfigStore allows it, and sends a screen-view hit on
 * every resume.
 */
public class TrendsAnalysisFragment extends Fragment {

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trends_analysis_layout,container,false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadAdsIfAllowed();
    }

    public final void trackTrendsScreen(){
        // This cast assumes the application is Braneren, and getActivity() must be non-null, which
        // holds while the fragment is resumed.
        Tracker t = ((Braneren) getActivity().getApplication()).getTracker(Braneren.TrackerType.APP_TRACKER);
        t.b("Trends Analysis Screen");
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onResume() {
        super.onResume();
        trackTrendsScreen();
    }

    public final void loadNativeAd() {
        // Loading is asynchronous and needs a non-null context, which the fragment has from
        // onActivityCreated.
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), AdUnitIds.getNativeAdUnitId());
        AdLoader adLoader = builder.forNativeAd(nativeAd -> {
            // The ad can arrive after the fragment is detached or its view is destroyed, and then
            // the ad is dropped instead of being touched through a null view.
            if ((getActivity() != null) && (getView() != null) && isAdded()) {
                NativeAdViewBinder adHolder = new NativeAdViewBinder(getContext());
                adHolder.bindAd(nativeAd);

                ViewGroup viewGroup = (ViewGroup) getView().findViewById(R.id.nativeAdcontainerTrendsAnalysis);
                viewGroup.setVisibility(View.VISIBLE);

                // Clearing first means a later ad replaces the one already shown instead of being
                // stacked beside it.
                viewGroup.removeAllViews();
                viewGroup.addView(adHolder.adView);
            }

        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError LoadAdError) {
                super.onAdFailedToLoad(LoadAdError);
            }
        })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public final void loadAdsIfAllowed() {
        // Ads are requested only when isNeedToBlockAd returns false, and the check is made once
        // per onActivityCreated.
        if (!RemoteConfigStore.isNeedToBlockAd()) {
            loadNativeAd();
        }
    }

}
