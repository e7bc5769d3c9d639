/*
 * Shows FAQ entries whose answers expand and collapse when their question row is tapped, plus an
 * underlined link that opens the trends analysis screen. onCreate attaches the layout, looks up
 * each entry's row, answer layout and arrow icon by id, registers the activity as their click
 * listener and hides every answer. onClick flips the tapped entry's answer visibility and swaps
 * its arrow icon. Expanding entries 2 and 8 also asks for a native ad in the container next to
 * them, and each onResume sends a screen-view hit to the app tracker.
 */
package in.braneren.trainmanandroidapp;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ads3.AdUnitIds;

import app.support.NativeAdHelper;

import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

public class FAQ extends BaseActivityBraneren implements View.OnClickListener {
	/**
	 * Entries are numbered 1 to 5 and 8 to 10; onClick pairs each row with the answer layout and
	 * icon of the same number.
	 */
	public RelativeLayout faqQuestion1Row;
	public RelativeLayout faqQuestion2Row;
	public RelativeLayout faqQuestion3Row;
	public RelativeLayout faqQuestion4Row;
	public RelativeLayout faqQuestion5Row;
	public RelativeLayout faqQuestion8Row;
	public RelativeLayout faqQuestion9Row;
	public RelativeLayout faqQuestion10Row;
	public LinearLayout faqAnswer1Layout;
	public LinearLayout faqAnswer2Layout;
	public LinearLayout faqAnswer3Layout;
	public LinearLayout faqAnswer4Layout;
	public LinearLayout faqAnswer5Layout;
	public LinearLayout faqAnswer8Layout;
	public LinearLayout faqAnswer9Layout;
	public LinearLayout faqAnswer10Layout;
	public TextView trendsAnalysisLink;
	public ImageView faqPlusIcon1,faqPlusIcon2,faqPlusIcon3,faqPlusIcon4,faqPlusIcon5,faqPlusIcon8,faqPlusIcon9,faqPlusIcon10;

	/**
	 * Ad containers for entries 2 and 8; loadNativeAd checks their visibility before it loads
	 * anything.
	 */
	public ViewGroup nativeAdContainer2;
	public ViewGroup nativeAdContainer8;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.faq_layout, null , false);
		baseBranerenActivityMainLayoutContainer.addView(view);

		// The lookups only work after addView above; before that they return null and the
		// setOnClickListener calls would throw. Each cast fails if the layout gives that id a
		// different view type.
		faqQuestion1Row = (RelativeLayout) findViewById(R.id.layoutFAQ1Question);
		faqQuestion2Row = (RelativeLayout) findViewById(R.id.layoutFAQ2Question);
		faqQuestion3Row = (RelativeLayout) findViewById(R.id.layoutFAQ3Question);
		faqQuestion4Row = (RelativeLayout) findViewById(R.id.layoutFAQ4Question);
		faqQuestion5Row = (RelativeLayout) findViewById(R.id.layoutFAQ5Question);
		faqQuestion8Row = (RelativeLayout) findViewById(R.id.layoutFAQ8Question);
		faqQuestion9Row = (RelativeLayout) findViewById(R.id.layoutFAQ9Question);
		faqQuestion10Row = (RelativeLayout) findViewById(R.id.layoutFAQ10Question);


		faqQuestion1Row.setOnClickListener(this);
		faqQuestion2Row.setOnClickListener(this);
		faqQuestion3Row.setOnClickListener(this);
		faqQuestion4Row.setOnClickListener(this);
		faqQuestion5Row.setOnClickListener(this);
		faqQuestion8Row.setOnClickListener(this);
		faqQuestion9Row.setOnClickListener(this);
		faqQuestion10Row.setOnClickListener(this);


		faqAnswer1Layout = (LinearLayout) findViewById(R.id.layoutFAQ1Answer);
		faqAnswer2Layout = (LinearLayout) findViewById(R.id.layoutFAQ2Answer);
		faqAnswer3Layout = (LinearLayout) findViewById(R.id.layoutFAQ3Answer);
		faqAnswer4Layout = (LinearLayout) findViewById(R.id.layoutFAQ4Answer);
		faqAnswer5Layout = (LinearLayout) findViewById(R.id.layoutFAQ5Answer);
		faqAnswer8Layout = (LinearLayout) findViewById(R.id.layoutFAQ8Answer);
		faqAnswer9Layout = (LinearLayout) findViewById(R.id.layoutFAQ9Answer);
		faqAnswer10Layout = (LinearLayout) findViewById(R.id.layoutFAQ10Answer);

		// All answers start collapsed, so the first tap on any row expands it; the icons keep the
		// layout's drawable until that tap.
		faqAnswer1Layout.setVisibility(View.GONE);
		faqAnswer2Layout.setVisibility(View.GONE);
		faqAnswer3Layout.setVisibility(View.GONE);
		faqAnswer4Layout.setVisibility(View.GONE);
		faqAnswer5Layout.setVisibility(View.GONE);
		faqAnswer8Layout.setVisibility(View.GONE);
		faqAnswer9Layout.setVisibility(View.GONE);
		faqAnswer10Layout.setVisibility(View.GONE);

		faqPlusIcon1 = (ImageView) findViewById(R.id.tvPlusFAQ1);
		faqPlusIcon2 = (ImageView) findViewById(R.id.tvPlusFAQ2);
		faqPlusIcon3 = (ImageView) findViewById(R.id.tvPlusFAQ3);
		faqPlusIcon4 = (ImageView) findViewById(R.id.tvPlusFAQ4);
		faqPlusIcon5 = (ImageView) findViewById(R.id.tvPlusFAQ5);
		faqPlusIcon8 = (ImageView) findViewById(R.id.tvPlusFAQ8);
		faqPlusIcon9 = (ImageView) findViewById(R.id.tvPlusFAQ9);
		faqPlusIcon10 = (ImageView) findViewById(R.id.tvPlusFAQ10);

		trendsAnalysisLink = (TextView) findViewById(R.id.openBranerenTrendsAnalysis);
		// OR-ing the flag adds the underline and keeps the paint flags already set.
		trendsAnalysisLink.setPaintFlags(trendsAnalysisLink.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
		trendsAnalysisLink.setOnClickListener(this);

		nativeAdContainer2  = findViewById(R.id.nativeAdContainerFaq2);
		nativeAdContainer8  = findViewById(R.id.nativeAdContainerFaq8);

	}

	@Override
	public void onClick(View v) {

		// Every registered view routes through this one switch by id; unknown ids reach default
		// and do nothing.
		switch (v.getId()) {
			case R.id.layoutFAQ1Question:

				// The visibility is the only open/closed state. VISIBLE collapses to GONE with the
				// down arrow; GONE or INVISIBLE expands to VISIBLE with the up arrow.
				if (faqAnswer1Layout.getVisibility() == View.VISIBLE) {
					faqAnswer1Layout.setVisibility(View.GONE);
					faqPlusIcon1.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
				} else {
					faqAnswer1Layout.setVisibility(View.VISIBLE);
					faqPlusIcon1.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
				}

				break;


			case R.id.layoutFAQ2Question:

				if (faqAnswer2Layout.getVisibility() == View.VISIBLE) {
					faqPlusIcon2.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
					faqAnswer2Layout.setVisibility(View.GONE);
				} else {
					faqAnswer2Layout.setVisibility(View.VISIBLE);
					faqPlusIcon2.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));

					// An ad is requested only on expanding. Collapsing leaves the ad container as
					// it is, and the next expand asks again, subject to the check in loadNativeAd.
					loadNativeAd(nativeAdContainer2);

				}

				break;


			case R.id.layoutFAQ3Question:

				if (faqAnswer3Layout.getVisibility() == View.VISIBLE) {
					faqPlusIcon3.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
					faqAnswer3Layout.setVisibility(View.GONE);
				} else {
					faqPlusIcon3.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
					faqAnswer3Layout.setVisibility(View.VISIBLE);
				}

				break;
				
			case R.id.layoutFAQ4Question:

				if (faqAnswer4Layout.getVisibility() == View.VISIBLE) {
					faqAnswer4Layout.setVisibility(View.GONE);
					faqPlusIcon4.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
				} else {
					faqAnswer4Layout.setVisibility(View.VISIBLE);
					faqPlusIcon4.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
				}

				break;
			case R.id.layoutFAQ5Question:

				if (faqAnswer5Layout.getVisibility() == View.VISIBLE) {
					faqAnswer5Layout.setVisibility(View.GONE);
					faqPlusIcon5.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
				} else {
					faqAnswer5Layout.setVisibility(View.VISIBLE);
					faqPlusIcon5.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
				}

				break;

			case R.id.layoutFAQ8Question:

				if (faqAnswer8Layout.getVisibility() == View.VISIBLE) {
					faqAnswer8Layout.setVisibility(View.GONE);
					faqPlusIcon8.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
				} else {
					faqAnswer8Layout.setVisibility(View.VISIBLE);
					faqPlusIcon8.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));

					// Same pattern as entry 2, using the second ad container.
					loadNativeAd(nativeAdContainer8);

				}

				break;
			case R.id.layoutFAQ9Question:

				if (faqAnswer9Layout.getVisibility() == View.VISIBLE) {
					faqAnswer9Layout.setVisibility(View.GONE);
					faqPlusIcon9.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
				} else {
					faqAnswer9Layout.setVisibility(View.VISIBLE);
					faqPlusIcon9.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));

				}

				break;

			case R.id.layoutFAQ10Question:

				if (faqAnswer10Layout.getVisibility() == View.VISIBLE) {
					faqAnswer10Layout.setVisibility(View.GONE);
					faqPlusIcon10.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
				} else {
					faqAnswer10Layout.setVisibility(View.VISIBLE);
					faqPlusIcon10.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));

				}

				break;

			case R.id.openBranerenTrendsAnalysis:
				// Starts TrendsAnalysis on top of this screen; coming back fires onResume again.
				startActivity(new Intent(FAQ.this, TrendsAnalysis.class));
				break;

			 default:
				break;
		}
	}

	// Loads a native ad into the container unless it is already showing
	public final void loadNativeAd(ViewGroup adContainer) {
		// Container visibility is the only guard, so a container that is GONE or INVISIBLE gets a
		// new request on every expand of its entry.
		if(adContainer.getVisibility() == View.VISIBLE){
			return;
		}

		// Passes this activity, the native ad unit id and the target container to the shared
		// helper instance.
		NativeAdHelper.INSTANCE.loadNativeAd(this , AdUnitIds.getNativeAdUnitId() , adContainer , true);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on first display and on every return to this screen, so each return sends another
		// hit.
		sendAnalyticsData();
	}

	public void sendAnalyticsData() {
		// Requires the application object to be a Braneren instance; the cast fails otherwise.
		Tracker t = ((Braneren) getApplication()).getTracker(Braneren.TrackerType.APP_TRACKER);
		t.b("FAQ Screen");
		// Builds an app-view hit with no extra fields and sends it on the same tracker that
		// received the screen label through b.
		t.send(new HitBuilders.AppViewBuilder().build());
	}
}
