/*
 * Shows a list of FAQ entries that expand and collapse, and opens the trends analysis screen from
 * a link in it. onCreateView inflates faq_layout. onActivityCreated then calls initViews, which
 * looks up each question row, answer panel and arrow icon, hides every answer, and routes the
 * question rows and the link to onClick. onClick toggles the answer panel for the clicked row and
 * swaps its arrow; expanding entry 2 or 8 also passes that entry's ad container to expandGroup.
 * onResume reports the screen through the application's tracker each time the fragment returns to
 * the foreground.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ads3.AdUnitIds;

import app.support.NativeAdHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.TrendsAnalysis;

import androidx.core.content.res.ResourcesCompat;

public class FaqFragment extends Fragment implements View.OnClickListener {

    /**
     * Rows, panels and icons share an entry number, and onClick uses that number to tie a question
     * row to its answer panel and icon. All of these fields stay null until initViews runs.
     */
    public RelativeLayout question1Layout,question2Layout,question3Layout,question4Layout, question5Layout, question8Layout, question9Layout, question10Layout;
    public LinearLayout answer1Layout,answer2Layout,answer3Layout,answer4Layout, answer5Layout, answer8Layout, answer9Layout, answer10Layout;
    public TextView trendsLink;
    public ImageView plusIcon1,plusIcon2,plusIcon3,plusIcon4, plusIcon5, plusIcon8, plusIcon9, plusIcon10;
    /**
     * Ad containers that belong to entries 2 and 8; onClick hands them to expandGroup only when
     * those entries expand.
     */
    public ViewGroup adContainer2,adContainer8;

    // Loads a native ad into the container unless it is already visible
    public final void expandGroup(ViewGroup adContainer2) {
        // Only the container's own visibility is checked, not its answer panel's. Whether the
        // container becomes VISIBLE after a load is left to NativeAdHelper.
        if (adContainer2.getVisibility() == View.VISIBLE) return;
        NativeAdHelper.INSTANCE.loadNativeAd(requireContext(), AdUnitIds.getNativeAdUnitId(),
                adContainer2, true);
    }

    /**
     * getActivity() is only non-null while the fragment is attached, and the cast needs the
     * application to be a Braneren. Calling this from onResume meets both conditions.
     */
    public void trackScreen()
    {
        Braneren application = (Braneren) getActivity().getApplication();
        Tracker mTracker;
        mTracker =application.getTracker(Braneren.TrackerType.APP_TRACKER);
        // The tracker gets the "FAQ Screen" string first, then a hit built from a new
        // AppViewBuilder.
        mTracker.b("FAQ Screen");
        mTracker.yluVGtbtEmdg5UfKe5jx(new HitBuilders.AppViewBuilder().ZDlzPmLD4e98BCm404bC());
    }

    public final void initViews(){
        // getView() returns what onCreateView inflated and is null before that, which is why
        // initViews is called from onActivityCreated and not earlier.
        View view = getView();

        question1Layout = view.findViewById(R.id.layoutFAQ1Question);
        question2Layout = view.findViewById(R.id.layoutFAQ2Question);
        question3Layout = view.findViewById(R.id.layoutFAQ3Question);
        question4Layout = view.findViewById(R.id.layoutFAQ4Question);
        question5Layout = view.findViewById(R.id.layoutFAQ5Question);
        question8Layout = view.findViewById(R.id.layoutFAQ8Question);
        question9Layout = view.findViewById(R.id.layoutFAQ9Question);
        question10Layout = view.findViewById(R.id.layoutFAQ10Question);
        question1Layout.setOnClickListener(this);
        question2Layout.setOnClickListener(this);
        question3Layout.setOnClickListener(this);
        question4Layout.setOnClickListener(this);
        question5Layout.setOnClickListener(this);
        question8Layout.setOnClickListener(this);
        question9Layout.setOnClickListener(this);
        question10Layout.setOnClickListener(this);

        answer1Layout = view.findViewById(R.id.layoutFAQ1Answer);
        answer2Layout= view.findViewById(R.id.layoutFAQ2Answer);
        answer3Layout= view.findViewById(R.id.layoutFAQ3Answer);
        answer4Layout= view.findViewById(R.id.layoutFAQ4Answer);
        answer5Layout= view.findViewById(R.id.layoutFAQ5Answer);
        answer8Layout= view.findViewById(R.id.layoutFAQ8Answer);
        answer9Layout= view.findViewById(R.id.layoutFAQ9Answer);
        answer10Layout= view.findViewById(R.id.layoutFAQ10Answer);
        // Every answer starts GONE whatever the layout file says, so the first tap on any question
        // always takes the expand branch in onClick.
        answer1Layout.setVisibility(View.GONE);
        answer2Layout.setVisibility(View.GONE);
        answer3Layout.setVisibility(View.GONE);
        answer4Layout.setVisibility(View.GONE);
        answer5Layout.setVisibility(View.GONE);
        answer8Layout.setVisibility(View.GONE);
        answer9Layout.setVisibility(View.GONE);
        answer10Layout.setVisibility(View.GONE);

        // These icons show up_arrow or down_arrow, and onClick switches between the two as their
        // answers open and close.
        plusIcon1 = view.findViewById(R.id.tvPlusFAQ1);
        plusIcon2 = view.findViewById(R.id.tvPlusFAQ2);
        plusIcon3 = view.findViewById(R.id.tvPlusFAQ3);
        plusIcon4 = view.findViewById(R.id.tvPlusFAQ4);
        plusIcon5 = view.findViewById(R.id.tvPlusFAQ5);
        plusIcon8 = view.findViewById(R.id.tvPlusFAQ8);
        plusIcon9 = view.findViewById(R.id.tvPlusFAQ9);
        plusIcon10 = view.findViewById(R.id.tvPlusFAQ10);

        trendsLink = view.findViewById(R.id.openBranerenTrendsAnalysis);
        // OR-ing the underline flag into the current flags keeps any paint flags the TextView
        // already has.
        trendsLink.setPaintFlags(trendsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Clicks on the link reach the openBranerenTrendsAnalysis case in onClick.
        trendsLink.setOnClickListener(FaqFragment.this);

        // Both containers are looked up here but stay untouched until expandGroup is called from
        // onClick.
        adContainer2 = view.findViewById(R.id.nativeAdContainerFaq2);
        adContainer8 = view.findViewById(R.id.nativeAdContainerFaq8);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound here because initViews reads them through getView(), and onCreateView
        // has already returned by this point.
        initViews();

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        return inflater.inflate(R.layout.faq_layout, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Both arrows are loaded from resources on every click, including a click on the link,
        // which uses neither.
        final Drawable down = ResourcesCompat.getDrawable(getResources(), R.drawable.down_arrow, null);
        final Drawable up = ResourcesCompat.getDrawable(getResources(), R.drawable.up_arrow, null);
        // Each question case flips one entry: a VISIBLE answer becomes GONE with the down arrow,
        // otherwise it becomes VISIBLE with the up arrow. Example: the first tap on row 3 finds
        // GONE (set in initViews), shows answer 3 and sets the up arrow; a second tap hides it and
        // sets the down arrow.
        switch(v.getId()){
            case R.id.layoutFAQ1Question:
                if(answer1Layout.getVisibility() == View.VISIBLE){
                    answer1Layout.setVisibility(View.GONE);
                    plusIcon1.setImageDrawable(down);
                }else{
                    answer1Layout.setVisibility(View.VISIBLE);
                    plusIcon1.setImageDrawable(up);
                }
                break;
            case R.id.layoutFAQ2Question:
                if(answer2Layout.getVisibility() == View.VISIBLE){
                    plusIcon2.setImageDrawable(down);
                    answer2Layout.setVisibility(View.GONE);
                }else{
                    answer2Layout.setVisibility(View.VISIBLE);
                    plusIcon2.setImageDrawable(up);
                    // Only entries 2 and 8 load an ad, and only while expanding; collapsing leaves
                    // the ad container as it is.
                    expandGroup(adContainer2);
                }
                break;
            case R.id.layoutFAQ3Question:
                if(answer3Layout.getVisibility() == View.VISIBLE){
                    plusIcon3.setImageDrawable(down);
                    answer3Layout.setVisibility(View.GONE);
                }else{
                    plusIcon3.setImageDrawable(up);
                    answer3Layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layoutFAQ4Question:
                if(answer4Layout.getVisibility() == View.VISIBLE){
                    answer4Layout.setVisibility(View.GONE);
                    plusIcon4.setImageDrawable(down);
                }else{
                    answer4Layout.setVisibility(View.VISIBLE);
                    plusIcon4.setImageDrawable(up);
                }
                break;
            case R.id.layoutFAQ5Question:
                if(answer5Layout.getVisibility() == View.VISIBLE){
                    answer5Layout.setVisibility(View.GONE);
                    plusIcon5.setImageDrawable(down);
                }else{
                    answer5Layout.setVisibility(View.VISIBLE);
                    plusIcon5.setImageDrawable(up);
                }
                break;
            case R.id.layoutFAQ8Question:
                if(answer8Layout.getVisibility() == View.VISIBLE){
                    answer8Layout.setVisibility(View.GONE);
                    plusIcon8.setImageDrawable(down);
                }else{
                    answer8Layout.setVisibility(View.VISIBLE);
                    plusIcon8.setImageDrawable(up);
                    expandGroup(adContainer8);
                }
                break;
            case R.id.layoutFAQ9Question:
                if(answer9Layout.getVisibility() == View.VISIBLE){
                    answer9Layout.setVisibility(View.GONE);
                    plusIcon9.setImageDrawable(down);
                }else{
                    answer9Layout.setVisibility(View.VISIBLE);
                    plusIcon9.setImageDrawable(up);
                }
                break;
            case R.id.layoutFAQ10Question:
                if(answer10Layout.getVisibility() == View.VISIBLE){
                    answer10Layout.setVisibility(View.GONE);
                    plusIcon10.setImageDrawable(down);
                }
                else{
                    answer10Layout.setVisibility(View.VISIBLE);
                    plusIcon10.setImageDrawable(up);
                }
                break;
            case R.id.openBranerenTrendsAnalysis:
                // Opens TrendsAnalysis on top of the host activity; the FAQ answers keep their
                // expanded state because this fragment is not changed here.
                startActivity(new Intent(getActivity(), TrendsAnalysis.class));
                break;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, so coming back from TrendsAnalysis reports this screen again.
        trackScreen();
    }

}
