/*
 * Static tips page whose three text links each open a different destination: ZalteBexActivity, the
 * TrainTips screen, or an external web document through an implicit intent. setupLinks wires and
 * underlines the links once the view exists and loads the banner ad held by the activity, onClick
 * dispatches taps by view id, and onResume sends a screen hit each time the page returns.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import app.support.AdBannerLoader;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.TrainTips;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;

/**
 * Static Torvirix tips page with three underlined text links and an activity-hosted banner ad. Taps
 * on the links are handled in onClick.
 */
public class TorvirixTipsFragment extends Fragment implements View.OnClickListener {

    /**
     * setupLinks reads getView(), which is only available after onCreateView has returned the
     * layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLinks();
    }

    /**
     * Sent on every onResume. The application must be a Braneren instance.
     */
    public final void trackScreen() {
        // Google Analytics
        Tracker tracker = ((Braneren) getActivity().getApplication()).getTracker(Braneren.TrackerType.APP_TRACKER);
        tracker.b("Torvirix Tips Screen");
        tracker.yluVGtbtEmdg5UfKe5jx(new HitBuilders.AppViewBuilder().ZDlzPmLD4e98BCm404bC());
    }

    /**
     * All three links share this fragment as their click listener, so onClick tells them apart by
     * view id alone.
     */
    public final void setupLinks(){
        final View rootView = getView();
        TextView link1 = (TextView) rootView.findViewById(R.id.tvIndianRailwayCircularLink);
        TextView link2 = (TextView) rootView.findViewById(R.id.tvOpenTrainTips);
        TextView link3 = (TextView) rootView.findViewById(R.id.tvOpenZalteBexLink);

        link1.setOnClickListener(this);
        link3.setOnClickListener(this);
        link2.setOnClickListener(this);

        // OR-ing the underline flag keeps any paint flags already set on each view.
        link1.setPaintFlags(link1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        link3.setPaintFlags(link3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        link2.setPaintFlags(link2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The banner view is part of the activity's layout, so it is found through
        // requireActivity() rather than the fragment's view.
        AdManagerAdView mAdView4 = (AdManagerAdView) requireActivity().findViewById(R.id.adManagerAdView_torvirix_tips);
        AdBannerLoader.INSTANCE.loadBannerAd(requireContext(), "TORVIRIX TIPS", AdBannerLoader.INSTANCE.getFareCalculatorAdUnit2(), mAdView4);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onResume() {
        super.onResume();

        trackScreen();
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.torvirix_booking_tips, container,false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Ids of views other than the three links match no case, so such clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvOpenZalteBexLink:{
                Intent intent = new Intent(getActivity(), ZalteBexActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tvIndianRailwayCircularLink:{
                // An implicit ACTION_VIEW intent lets the system pick an app outside this one to
                // open the parsed web address.
                Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("http://www.indianrailways.gov.in/railwayboard/uploads/directorate/traffic_comm/COMM-CIR2K14/CC_08_2014.pdf"));
                startActivity(intent);
                break;
            }
            case R.id.tvOpenTrainTips:{
                Intent intent = new Intent(getActivity(), TrainTips.class);
                startActivity(intent);
            }
        }
    }
}
