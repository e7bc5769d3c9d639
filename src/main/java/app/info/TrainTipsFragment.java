/*
 * Shows train tips with four underlined links and a banner ad. setupLinks runs from
 * onActivityCreated: it finds the links in the fragment's view, routes all their clicks to
 * onClick, and asks AdBannerLoader to load a banner into a view looked up through the host
 * activity. The break-journey and circular-journey links open the same blog post by slug, and the
 * other two links open the booking-tips and ticket-status activities. Each resume sends a
 * screen-view hit.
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

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import app.support.AdBannerLoader;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.TorvirixBookingTips;
import in.braneren.trainmanandroidapp.TicketStatus;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.blogs.blogDetail.BlogDetailActivity;

public class TrainTipsFragment extends Fragment implements View.OnClickListener {

    public final void trackScreenView() {
        // The cast requires the host application to be Braneren. getActivity() is null while the
        // fragment is detached.
        Braneren application = (Braneren) getActivity().getApplication();
        Tracker mTracker = application.getTracker(Braneren.TrackerType.APP_TRACKER);
        mTracker.b("Train Tips Screen");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public final void setupLinks() {
        // getView() is non-null here only because this runs after onCreateView.
        View view = getView();
        TextView tvIndianRailwaysCircularJourneyLink = view.findViewById(R.id.tvIndianRailwaysCircularJourneyLink);
        TextView tvIndianRailwaysBreakJourneyLink = view.findViewById(R.id.tvIndianRailwaysBreakJourneyLink);
        TextView tvOpenTorvirixBookingTipsLink = view.findViewById(R.id.tvOpenTorvirixBookingTips);
        TextView tvTicketStatus = view.findViewById(R.id.tvOpenTicketStatus);

        tvIndianRailwaysBreakJourneyLink.setOnClickListener(this);
        tvIndianRailwaysCircularJourneyLink.setOnClickListener(this);
        tvOpenTorvirixBookingTipsLink.setOnClickListener(this);
        tvTicketStatus.setOnClickListener(this);

        tvIndianRailwaysBreakJourneyLink.setPaintFlags(tvIndianRailwaysBreakJourneyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvIndianRailwaysCircularJourneyLink.setPaintFlags(tvIndianRailwaysCircularJourneyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvOpenTorvirixBookingTipsLink.setPaintFlags(tvOpenTorvirixBookingTipsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTicketStatus.setPaintFlags(tvTicketStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Found through the activity rather than this fragment's view, so it searches the whole
        // activity window and fails if the activity is gone.
        AdManagerAdView adManagerAdView = requireActivity().findViewById(R.id.adManagerAdView_train_tips);
        // Passes the label "TRAIN TIPS" and the first static-pages ad unit, with the view found
        // above as the target.
        AdBannerLoader.INSTANCE.loadBannerAd(requireContext(), "TRAIN TIPS", AdBannerLoader.INSTANCE.getStaticPagesAdUnit1(), adManagerAdView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLinks();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both journey links fall through to one case, so they open the same blog detail, with
            // the slug under the extra key slugBlogDetail.
            case R.id.tvIndianRailwaysBreakJourneyLink:
            case R.id.tvIndianRailwaysCircularJourneyLink:
                Intent intentBlog = new Intent(getActivity(), BlogDetailActivity.class);
                intentBlog.putExtra("slugBlogDetail", "break-journey-and-circular-journey");
                startActivity(intentBlog);
                break;
            case R.id.tvOpenTorvirixBookingTips:
                startActivity(new Intent(getActivity(), TorvirixBookingTips.class));
                break;
            case R.id.tvOpenTicketStatus:
                startActivity(new Intent(getActivity(), TicketStatus.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hit is sent on every resume, including each return to this screen.
        trackScreenView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.train_tips_layout, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
}
