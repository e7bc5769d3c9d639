/*
 * Shows ticket-status information with three underlined text links, each opening another activity,
 * and may also show a native ad. Once the view exists, onActivityCreated wires the links to this
 * fragment's onClick, which routes by view id, then requests an ad unless RemoteConfigStore says
 * to block ads. The ad arrives asynchronously and is put into its container only if the fragment
 * is still added and still has a view. Each resume sends a screen-view hit to the app's tracker.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ads2.NativeAdViewBinder;

import ads3.AdUnitIds;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.TorvirixBookingTips;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.TrendsAnalysis;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;

/**
 * Serves as the click listener for all three links, so onClick must handle each id wired in
 * setupLinks.
 */
public class TicketStatusFragment extends Fragment implements View.OnClickListener {

    public void trackScreenView() {
        // Requires an attached fragment and an application of class Braneren.
        Braneren application = (Braneren) getActivity().getApplication();
        Tracker mTracker = application.getTracker(Braneren.TrackerType.APP_TRACKER);
        mTracker.b("Ticket Status Screen");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public final void loadNativeAd() {
        // The unit id comes from AdUnitIds; the chain requests one native ad and hands it to the
        // listener below.
        new AdLoader.Builder(getContext(), AdUnitIds.getNativeAdUnitId())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The callback can fire after the user has left the screen; these checks
                        // stop binding to a fragment that is no longer added or has no view.
                        if (getActivity() == null || getView() == null || !isAdded()) return;
                        NativeAdViewBinder adViewBinder = new NativeAdViewBinder(getContext());
                        adViewBinder.bindAd(nativeAd);

                        if (getView() != null) {
                            ViewGroup contain = getView().findViewById(R.id.nativeAdcontainerTicketStatus);
                            if (null != contain) {
                                // The container becomes visible only once an ad is in hand, and
                                // removeAllViews keeps a second load from stacking two ads.
                                contain.setVisibility(View.VISIBLE);
                                contain.removeAllViews();
                                contain.addView(adViewBinder.adView);
                            }
                        }

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure nothing is added, so the container keeps the visibility the
                        // layout gives it.
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
                .loadAd(new AdRequest.Builder().build());
    }


    /**
     * Assigned in setupLinks, so they are null before onActivityCreated.
     */
    public TextView pnrLink, trendsLink, torvirixLink;

    public final void setupLinks() {
        View view = getView();
        trendsLink = view.findViewById(R.id.tvBranerenTrendsAnalysisLink);
        trendsLink.setOnClickListener(this);
        pnrLink = view.findViewById(R.id.tvOpenZalteBexLink);
        pnrLink.setOnClickListener(this);
        torvirixLink = view.findViewById(R.id.torvirixBookingTipsLink);
        torvirixLink.setOnClickListener(this);

        // The OR adds the underline flag and keeps every paint flag already set.
        trendsLink.setPaintFlags(trendsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        pnrLink.setPaintFlags(pnrLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        torvirixLink.setPaintFlags(torvirixLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The ad request is made only when remote config does not ask to block ads.
        if (!RemoteConfigStore.isNeedToBlockAd()) {
            loadNativeAd();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLinks();
    }

    @Override
    public void onClick(View v) {
        // Any id not listed falls through with no action.
        switch (v.getId()) {
            case R.id.tvBranerenTrendsAnalysisLink:
                startActivity(new Intent(getActivity(), TrendsAnalysis.class));
                break;
            case R.id.tvOpenZalteBexLink:
                startActivity(new Intent(getActivity(), ZalteBexActivity.class));
                break;
            case R.id.torvirixBookingTipsLink:
                startActivity(new Intent(getActivity(), TorvirixBookingTips.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ticket_status_info_layout, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
