/*
 * Hosts a tabbed pager and, when the intent supplies a train number and start date, a
 * running-status bottom sheet above it. onCreate inflates the layout into the base container and
 * registers the status receiver. It then binds views, reads the extras, builds the pager, builds
 * the sheet and starts the refresh loop. That order matters, because setupBottomSheet reads fields
 * that getDataFromIntent fills, and both setup steps use the bound views. The receiver refreshes
 * the card when a broadcast names this train, and the loop rebinds the card's checked time every
 * minute. The card drives the sheet through sheetCallbacks, whose state, together with the drag
 * listener's, is kept in userExpanded.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import app.contract.LifecycleCallbacks;

import app.support.OfflineServiceKeys;
import app.support.RemoteConfigStore;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.runningStatusSummary.RunningStatusSummaryCardHolder;

import java.util.Date;

import entertainment2.HomeTabsPagerAdapter;

public class InTrainEngagementActivity extends BranerenBaseActivityWithLifeCycle implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.toolbarInTrainEngagement)
    public Toolbar toolbarInTrainEngagement;

    @BindView(R.id.topIndicatorInTrainEngagement)
    public TabLayout topIndicatorInTrainEngagement;

    @BindView(R.id.viewPagerInTrainEngagement)
    public ViewPager viewPagerInTrainEngagement;

    public HomeTabsPagerAdapter pagerAdapter;

    public String trainNumber;
    public Date trainStartDate;
    public String selectedNewsId;
    /**
     * Set true by onPause2 and false by onStop2. While it is true, onResume2 won't expand a
     * collapsed sheet and any drag is snapped back to collapsed.
     */
    public Boolean userExpanded = false;

    @BindView(R.id.runningStatusBottomSheet)
    public LinearLayout runningStatusBottomSheet;

    @BindView(R.id.blurBack)
    public View blurBack;

    /**
     * Keys read by getDataFromIntent. The start-date extra is cast to Date, so any other type
     * there throws ClassCastException.
     */
    public static String KEY_TRAIN_NUM = "INTENT_KEY_TRAIN_NUM";
    public static String KEY_TRAIN_START_DATE = "INTENT_KEY_TRAIN_START_DATE";
    public static String KEY_SELECTED_NEWS_ID = "INTENT_KEY_SELECTED_NEWS_ID";

    public BottomSheetBehavior bottomSheetBehavior;
    public RunningStatusSummaryCardHolder runningStatusCardHolder;

    public Handler handler;
    public Runnable refreshRunnable;
    /**
     * 60000 ms, so the checked time is rebound once a minute.
     */
    public int refreshIntervalMs = 60000;

    /**
     * Refreshes the card only when the broadcast train number, trimmed, equals trainNumber
     * ignoring case. For example, " 12345 " matches "12345". An empty value, or an activity
     * without train data, does nothing.
     */
    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getExtras() != null && intent.getExtras().containsKey(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey)){
                String trainNum = intent.getExtras().getString(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey).trim();
                if(!trainNum.isEmpty()) {
                    if(trainNumber != null && trainNum.equalsIgnoreCase(trainNumber) && runningStatusCardHolder != null) {
                        runningStatusCardHolder.refreshStatus();
                    }
                }
            }

        }
    };

    private void hideSheet(View v){
        // 4 = collapsed state
        if(bottomSheetBehavior.getState() != 4){
            bottomSheetBehavior.setState(4);
        }
    }

    /**
     * Hides the sheet and removes the 70 dp bottom padding that setupBottomSheet added, so the
     * pager uses the full height again.
     */
    public void onStart2() {
        runningStatusBottomSheet.setVisibility(View.GONE);
        viewPagerInTrainEngagement.setPadding(0, 0, 0, 0);
    }

    /**
     * Acts as a toggle: collapsed and not userExpanded becomes expanded, collapsed and
     * userExpanded is left as is, and any other state collapses.
     */
    public void onResume2() {
        if(bottomSheetBehavior.getState() == 4){
            if(!this.userExpanded){
                // 3 = expanded state
                bottomSheetBehavior.setState(3);
            }

        }else{
            bottomSheetBehavior.setState(4);
        }

    }

    /**
     * Collapses the sheet and locks it: with userExpanded true, the drag listener below collapses
     * any drag until onStop2 clears the flag.
     */
    public void onPause2() {
        if(bottomSheetBehavior.getState() != 4){
           bottomSheetBehavior.setState(4);
        }
        this.userExpanded = true;
    }
    public void onStop2() {
        this.userExpanded = false;
    }

    /**
     * The card's callbacks, handed on to the sheet methods above. LifecycleCallbacks names two of
     * them onStart and onPause, which an activity already has as lifecycle methods, so the activity
     * does not implement it itself: onStart (no status) hides the sheet, onResume2 (card tap)
     * toggles it, onPause (cancelled or not yet started) keeps it collapsed, onStop2 lets it open.
     */
    public final LifecycleCallbacks sheetCallbacks = new LifecycleCallbacks() {
        @Override
        public void onStart() {
            onStart2();
        }

        @Override
        public void onResume2() {
            InTrainEngagementActivity.this.onResume2();
        }

        @Override
        public void onPause() {
            onPause2();
        }

        @Override
        public void onStop2() {
            InTrainEngagementActivity.this.onStop2();
        }
    };

    /**
     * Needs both train fields. It reserves 70 dp under the pager for the collapsed card and rounds
     * to the nearest pixel: at density 2.0, 70 * 2 + 0.5 = 140.5, giving 140 px; at 1.5, 105.5
     * gives 105 px.
     */
    public final void setupBottomSheet(){
        if (trainNumber != null && trainStartDate != null){
            int bottomMarginInDp = 70;
            int densityMarginPx = (int)(bottomMarginInDp * getResources().getDisplayMetrics().density + 0.5f);
            viewPagerInTrainEngagement.setPadding(0, 0, 0, densityMarginPx);
            runningStatusCardHolder = new RunningStatusSummaryCardHolder(runningStatusBottomSheet, this, sheetCallbacks, trainNumber, trainStartDate);
            bottomSheetBehavior = BottomSheetBehavior.from(runningStatusBottomSheet);

            // The backdrop's alpha follows the slide offset, so a sheet halfway between collapsed
            // and expanded (offset 0.5) shows a half-opaque backdrop.
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    blurBack.setVisibility(View.VISIBLE);
                    blurBack.setAlpha(slideOffset);

                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // onSlide made the backdrop visible, so reaching state 4 (collapsed) hides it
                    // again.
                    if (newState == 4){
                        blurBack.setVisibility(View.GONE);
                    }

                    // 1 = dragging state
                    if (userExpanded && newState == 1) {
                        // While userExpanded is true, the start of a drag is sent straight back to
                        // collapsed.
                        InTrainEngagementActivity.this.bottomSheetBehavior.setState(4);
                    }
                }
            });
            // Tapping the dimmed backdrop collapses the sheet.
            blurBack.setOnClickListener(v -> {
                hideSheet(v);
            });
        }else{
            // if we dont have data
            this.runningStatusBottomSheet.setVisibility(View.GONE);
        }
    }

    public final void setupViewPager(){
        // An IllegalStateException from any step shows the general error and finishes the
        // activity, but onCreate still goes on to setupBottomSheet and startRefreshLoop.
        try {
            // Keeps one more page alive when the MelneTro flag is on.
            if(!RemoteConfigStore.isMelneTroEnabled()){
                viewPagerInTrainEngagement.setOffscreenPageLimit(3);
            }else{
                viewPagerInTrainEngagement.setOffscreenPageLimit(4);
            }

            topIndicatorInTrainEngagement.setupWithViewPager(viewPagerInTrainEngagement);
            topIndicatorInTrainEngagement.addOnTabSelectedListener(this);
            pagerAdapter = new HomeTabsPagerAdapter(getSupportFragmentManager(), this);
            // Assigned before setAdapter, so the selected news id is in place the first time the
            // pager uses the adapter.
            pagerAdapter.query = selectedNewsId;
            viewPagerInTrainEngagement.setAdapter(pagerAdapter);

        } catch (IllegalStateException ex) {
            showErrorToast(getString(R.string.general_error));
            finish();
        }
    }

    /**
     * Runs once at once, then reposts itself every refreshIntervalMs. The finally block keeps the
     * loop going even if bindCheckedTime throws, and with no card it only reposts. onDestroy
     * removes it.
     */
    public final void startRefreshLoop(){
        handler = new Handler();
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (runningStatusCardHolder != null){
                        runningStatusCardHolder.bindCheckedTime();
                    }
                } finally {
                    handler.postDelayed(refreshRunnable, refreshIntervalMs);
                }
            }
        };
        refreshRunnable.run();
    }

    /**
     * Must run after the layout has been added to the container, because the generated binding
     * requires every bound id to be present. It hides the base toolbar and makes the in-layout
     * toolbar the action bar.
     */
    public final void bindViews(){
        ButterKnife.bind(this);
        toolbarDefault.setVisibility(View.GONE);
        setSupportActionBar(toolbarInTrainEngagement);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
    }

    /**
     * Missing extras leave all three fields null, and setupBottomSheet then hides the sheet.
     */
    public final void getDataFromIntent(){
        if (getIntent() != null && getIntent().getExtras() != null){
            Bundle intentExtras = getIntent().getExtras();
            this.trainNumber = intentExtras.getString(KEY_TRAIN_NUM, null);
            this.trainStartDate = (Date)intentExtras.get(KEY_TRAIN_START_DATE);
            this.selectedNewsId = intentExtras.getString(KEY_SELECTED_NEWS_ID, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then added to the base activity's container.
        View contentView = inflater.inflate(R.layout.activity_in_train_engagement, null,false);
        this.baseBranerenActivityMainLayoutContainer.addView(contentView);
        // Paired with unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter(OfflineServiceKeys.intentOfflineRunningUpdateBroadcast));

        bindViews();
        getDataFromIntent();
        setupViewPager();
        setupBottomSheet();
        startRefreshLoop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        this.handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Registered in setupViewPager. It passes the selected position to the adapter's tracking and
     * ignores a null tab or a missing adapter.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        HomeTabsPagerAdapter localPageAdapter = pagerAdapter;
        if (localPageAdapter == null) {
            return;
        }
        localPageAdapter.trackTabSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array is ignored. For 104 a granted first permission triggers sharing
        // from the card; for 1001 the news fragment is told without checking the grant.
        if (grantResults != null && grantResults.length > 0) {
            if(requestCode == 104) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(runningStatusCardHolder != null) {
                        runningStatusCardHolder.onShareClicked();
                    }
                }
            }else if(requestCode == 1001){
                if(pagerAdapter != null) {
                    if (pagerAdapter.newsFragmentRef.get() != null) {
                        pagerAdapter.newsFragmentRef.get().onPermissionsResult();
                    }
                }
            }
        }

    }

    public final void showErrorToast(String errorMsg){
        ToastHelper.showToastOnClick(errorMsg, null);
    }
}
