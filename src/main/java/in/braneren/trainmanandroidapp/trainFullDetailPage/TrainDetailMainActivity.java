/*
 * Runs a train's detail screen: a ViewPager2 of tabs (availability, route, running status, coach
 * position, forum) joined to a TabLayout, a toolbar title and running-days subtitle, a route
 * spinner, a share menu and banner ads. onCreate binds views and reads the launch intent, and a
 * train number starts fetchTrainDetailByNumber, whose callbacks fill trainFullDetail and
 * trainDetail and then call refreshAllData to build the pager, pick the starting page and wire the
 * tabs and spinner. Page positions are turned into tab types by getTabType, and titles, analytics,
 * back handling, share text and the refresh action all work on that type. The running-status and
 * availability fragments are stored in fields as the adapter creates them, so broadcasts, activity
 * results and permission results can be forwarded to them. The static accessors give the inner
 * adapter, receivers and fetch callbacks access to the activity's fields and methods.
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import runningstatus.StatusFragment;

import app.support.AdBannerLoader;
import app.support.EventManager;
import app.support.AppRatingDialog;
import app.support.BannerAdHolder;
import app.support.DialogHelper;
import app.support.InterstitialAdManager;
import app.support.OfflineServiceKeys;
import app.support.PnrSaveUtils;
import app.support.RemoteConfigStore;
import app.support.ToastHelper;

import app.analytics.SearchAnalytics;
import app.celltower2.LocationTracker;
import app.route.CoachPositionViewModel;
import app.route.Pair2;
import app.route.TrainDetailFormattedModelForCoachPosition;
import app.runningstatus.search.StationSearchTask;
import app.screenshot.ScreenshotManager;
import app.booking.availability.CoachPositionFragment;
import app.booking.availability.SeatAvailabilityFragment;
import app.booking.availability.TrainDetailFetcher;
import app.booking.availability.TrainDetailForumFragment;
import app.booking.availability.TrainRouteFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.custom_ui.RippleBackground;
import in.braneren.trainmanandroidapp.inTrainEngagement.BranerenBaseActivityWithLifeCycle;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.RoutesItem;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * The activity is its own listener for route spinner selection, screenshot results, tab selection,
 * journey date changes and clicks; onJourneyDateChanged and onClick have empty bodies.
 */
public class TrainDetailMainActivity extends BranerenBaseActivityWithLifeCycle implements AdapterView.OnItemSelectedListener, ScreenshotManager.ScreenshotListener, TabLayout.OnTabSelectedListener, StatusFragment.JourneyDateListener, View.OnClickListener {
    /**
     * Holds a pager position, not a tab type. -1 means no page has been chosen yet, so the first
     * refreshAllData derives it from initialTab; onPageScrolled later overwrites it with every
     * scrolled position.
     */
    public int selectedTab = -1;
    /**
     * A tab type taken from the intent (0 route, 1 running status, 3 availability, as getTabType
     * numbers them), which refreshAllData turns into a pager position.
     */
    public int initialTab = 0;
    /**
     * Read from the intent with an empty default and passed into the coach position model built in
     * setupViewPager.
     */
    public String fromStation = "";
    public String toStation = "";
    @Inject
    public dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onCreate before any fetch starts, so setupViewPager can publish the loaded train
     * into it.
     */
    public CoachPositionViewModel trainDetailViewModel;
    public LinearLayout adContainer;
    public BannerAdHolder adBannerManager;
    public ProgressBar progressBar;
    /**
     * Read by toggleBottomSheet, collapseBottomSheet and onBackPressed; the last two check it for
     * null first.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TrainDetailPagerAdapter pagerAdapter;
    /**
     * The basic train object; refreshAllData, setupViewPager and setupRouteSpinner dereference it,
     * so they run only after it is set.
     */
    public TrainDetailObject trainDetail;
    /**
     * Carries the route list used by the route spinner and the forum page; it may still be null
     * when the pager is built.
     */
    public TrainFullDetailObject trainFullDetail;
    public String trainNumber;
    public Spinner routeSpinner;
    /**
     * Index into trainFullDetail.getRoutes(); 0 until the spinner or the PNR stations choose
     * another route.
     */
    public int selectedRoute = 0;
    public Toolbar toolbar;
    public LinearLayout toolbarLayout;
    /**
     * Filled asynchronously from a linked saved PNR; its boarding and reservation-upto codes
     * preselect the route and feed the coach position model, and it stays null without a linked
     * PNR.
     */
    public CL_PNRDetailed bridaVio;
    public RelativeLayout spinnerContainer;
    /**
     * Set by onStop and consumed once by the next onResume.
     */
    public boolean refreshOnResume = false;
    /**
     * From the "LOCAL_TRAIN" extra; switches the page set to route, running status and an optional
     * forum.
     */
    public boolean localTrain = false;
    public boolean bookingFlow = false;
    /** Set once showBannerAd has loaded a banner into the container. */
    public boolean adLoaded = false;
    /**
     * Set when a back press collapses the expanded bottom sheet; this class only ever sets it to
     * true, so that interception happens once.
     */
    public boolean isBottomSheetBackIntercepted = false;
    public static RSInternetDataManager internetDataManager;
    /**
     * Both fragment references are null until the adapter creates the page, and each new creation
     * replaces the stored instance.
     */
    public StatusFragment runningStatusFragment;
    public SeatAvailabilityFragment availabilityFragment;
    /**
     * The static helpers below let inner classes and callbacks reach the activity's fields and
     * methods; each setter returns the value it stored so a caller can store and use it in one
     * expression.
     */
    public static StatusFragment setRunningStatusFragment(TrainDetailMainActivity trainDetailMainActivity, StatusFragment newInstance) {
        trainDetailMainActivity.runningStatusFragment = newInstance;
        return newInstance;
    }

    public static StatusFragment getRunningStatusFragment(TrainDetailMainActivity trainDetailMainActivity) {
        return trainDetailMainActivity.runningStatusFragment;
    }

    /**
     * Only lets the app bar scroll away by calling enableAppBarScroll; onPageSelected uses it for
     * every page except the first.
     */
    public static void expandBottomSheet(TrainDetailMainActivity trainDetailMainActivity) {
        trainDetailMainActivity.enableAppBarScroll();
    }

    public static TrainDetailObject getTrainDetail(TrainDetailMainActivity trainDetailMainActivity) {
        return trainDetailMainActivity.trainDetail;
    }

    public static TrainDetailObject setTrainDetail(TrainDetailMainActivity trainDetailMainActivity, TrainDetailObject trainDetail) {
        trainDetailMainActivity.trainDetail = trainDetail;
        return trainDetail;
    }

    public static boolean isLocalTrain(TrainDetailMainActivity trainDetailMainActivity) {
        return trainDetailMainActivity.localTrain;
    }

    public static int getInitialTab(TrainDetailMainActivity trainDetailMainActivity) {
        return trainDetailMainActivity.initialTab;
    }

    public static SeatAvailabilityFragment setAvailabilityFragment(TrainDetailMainActivity trainDetailMainActivity, SeatAvailabilityFragment newInstance) {
        trainDetailMainActivity.availabilityFragment = newInstance;
        return newInstance;
    }

    public static SeatAvailabilityFragment getAvailabilityFragment(TrainDetailMainActivity trainDetailMainActivity) {
        return trainDetailMainActivity.availabilityFragment;
    }

    /**
     * Runs the full refreshAllData, which rebuilds the pager adapter and rewires tabs.
     */
    public static void refreshUi(TrainDetailMainActivity trainDetailMainActivity) {
        trainDetailMainActivity.refreshAllData();
    }

    public static void hideLoader(TrainDetailMainActivity trainDetailMainActivity) {
        trainDetailMainActivity.unBlockUIWithLoader();
    }

    public static TrainFullDetailObject getTrainFullDetail(TrainDetailMainActivity trainDetailMainActivity) {
        return trainDetailMainActivity.trainFullDetail;
    }

    public static TrainFullDetailObject setTrainFullDetail(TrainDetailMainActivity trainDetailMainActivity, TrainFullDetailObject trainFullDetail) {
        trainDetailMainActivity.trainFullDetail = trainFullDetail;
        return trainFullDetail;
    }

    public static void showError(TrainDetailMainActivity trainDetailMainActivity, String error) {
        trainDetailMainActivity.showToastWithError(error);
    }

    public static String getTrainNumber(TrainDetailMainActivity trainDetailMainActivity) {
        return trainDetailMainActivity.trainNumber;
    }

    /**
     * Falls back to the StationSearchTask path, which closes the activity if that request fails
     * too.
     */
    public static void retryFetch(TrainDetailMainActivity trainDetailMainActivity) {
        trainDetailMainActivity.getTrainDetailObjectFromServer();
    }

    public static ViewPager2 getViewPager(TrainDetailMainActivity trainDetailMainActivity) {
        return trainDetailMainActivity.viewPager;
    }

    /**
     * Only clears the app bar scroll flags through disableAppBarScroll so the toolbar stays
     * pinned; used when page 0 is selected.
     */
    public static void expandAppBar(TrainDetailMainActivity trainDetailMainActivity) {
        trainDetailMainActivity.disableAppBarScroll();
    }

    /**
     * Receives offline running-status updates over LocalBroadcastManager (registered in onCreate,
     * unregistered in onDestroy) and passes the "data" extra to the running-status fragment.
     */
    public class TrainRunningStatusOfflineUpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the train-number key is ignored before any string work.
            if (intent.getExtras() != null && intent.getExtras().containsKey(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey)) {
                String newTrainNumber = intent.getExtras().getString(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey).trim();
                // The number is trimmed and compared case-insensitively, so " 12345 " matches
                // "12345"; an empty number, another train or a missing running-status fragment
                // drops the update.
                if (!newTrainNumber.isEmpty() && newTrainNumber.equalsIgnoreCase(getTrainNumber(TrainDetailMainActivity.this)) && getRunningStatusFragment(TrainDetailMainActivity.this) != null) {
                    String runningStatusString = intent.getStringExtra("data");
                    getRunningStatusFragment(TrainDetailMainActivity.this).updateRunningStatusOffline(runningStatusString);
                }
            }
        }

    }

    public TrainRunningStatusOfflineUpdateBroadcastReceiver offlineUpdateReceiver;

    /**
     * Registered in onCreate only when location permission is already held, and forwards location
     * provider changes to the running-status fragment.
     */
    public BroadcastReceiver locationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction() != null && intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                if (getRunningStatusFragment(TrainDetailMainActivity.this) != null) {
                    getRunningStatusFragment(TrainDetailMainActivity.this).onLocationProvidersChanged();
                }
            }
        }
    };
    public String logTag = "TrainDetailMainActivity";


    /**
     * Looks at nothing in the intent: every broadcast it gets asks the running-status fragment,
     * when one exists, to refresh.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (getRunningStatusFragment(TrainDetailMainActivity.this) != null) {
                getRunningStatusFragment(TrainDetailMainActivity.this).refreshRunningStatus();
            }
        }
    };

    /**
     * Page count and page content come from the activity's trainDetail, localTrain and the remote
     * forum flag, with positions translated through getTabType, so getItemCount, createFragment
     * and getTabType have to agree on the same ordering.
     */
    public class TrainDetailPagerAdapter extends FragmentStateAdapter {

        public FragmentManager fragmentManager;
        public Context context;

        public TrainDetailPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context) {
            super(fragmentManager, lifecycle);
            this.fragmentManager = fragmentManager;
            this.context = context;
        }

        @Override
        public Fragment createFragment(int position) {
            int tabType = getTabType(position);

            // local trains show route, running status and forum
            if (isLocalTrain(TrainDetailMainActivity.this)) {
                // Local trains: type 1 gives a new StatusFragment stored in the activity so
                // broadcasts reach the newest one, type 4 gives the forum and anything else the
                // route page.
                if (tabType == 1) {
                    getInitialTab(TrainDetailMainActivity.this);
                    setRunningStatusFragment(TrainDetailMainActivity.this, StatusFragment.newInstance());
                    return getRunningStatusFragment(TrainDetailMainActivity.this);
                }
                if (tabType == 4) {
                    return TrainDetailForumFragment.newInstance(getTrainFullDetail(TrainDetailMainActivity.this), context);
                }
                return TrainRouteFragment.newInstance();
            }

            // for regular train
            switch (tabType) {
                // for seat availability fragment
                case 3:
                    getInitialTab(TrainDetailMainActivity.this);
                    // Each creation replaces the stored availability fragment, so onActivityResult
                    // and the menu act on the most recent instance.
                    setAvailabilityFragment(TrainDetailMainActivity.this, SeatAvailabilityFragment.newInstance());
                    return getAvailabilityFragment(TrainDetailMainActivity.this);
                // for running status
                case 1:
                    setRunningStatusFragment(TrainDetailMainActivity.this, StatusFragment.newInstance());
                    return getRunningStatusFragment(TrainDetailMainActivity.this);
                // for coach positioning
                case 2:
                    return CoachPositionFragment.newInstance();
                // forum
                case 4:
                    return TrainDetailForumFragment.newInstance(getTrainFullDetail(TrainDetailMainActivity.this), context);
                // route
                case 0:
                    return TrainRouteFragment.newInstance();
            }

            // Tab types outside 0–4 fall back to the route page.
            return TrainRouteFragment.newInstance();
        }

        @Override
        public int getItemCount() {
            // Without a train object only one page exists, which getTabType also maps to type 0
            // (route).
            if (getTrainDetail(TrainDetailMainActivity.this) != null) {
                if (isLocalTrain(TrainDetailMainActivity.this)) {
                    // route and running status
                    int count = 2;

                    // Local trains get 2 pages, or 3 with the forum, and position 2 is then the
                    // forum in getTabType.
                    if (!RemoteConfigStore.isForumDisabled()) {
                        count += 1;
                    }

                    return count;
                }

                // availability, route and running status
                int count = 2;
                // Regular trains: with a coach list and the forum on, 2 + 2 + 1 = 5 pages,
                // positions 0–4 giving availability, route, running status, forum, coach position;
                // with no coach list and forum off, 2 + 1 = 3 pages.
                if (getTrainDetail(TrainDetailMainActivity.this).coachListString != null && !getTrainDetail(TrainDetailMainActivity.this).coachListString.isEmpty()) {
                    // running status and coach position
                    count += 2;
                } else {
                    // running status
                    count++;
                }

                if (!RemoteConfigStore.isForumDisabled()) {
                    count++;
                }
                return count;


            } else {
                return 1;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Only delegates to FragmentStateAdapter.
            super.onBindViewHolder(holder, position, payloads);
        }

        /**
         * Looks up the page by tag "f" + position, the tag FragmentStateAdapter gives its
         * fragments when item ids equal positions, which holds here since getItemId is not
         * overridden; a page not yet created returns null.
         */
        public Fragment getFragmentAt(int currentItem) {
            String path = "f" + currentItem;
            Fragment fragment = fragmentManager.findFragmentByTag(path);
            return fragment;
        }

    }

    /**
     * Scroll flags 0 keep the toolbar pinned; the params come from toolbarLayout and are applied
     * to toolbar, and nothing happens if they are null.
     */
    public final void disableAppBarScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        if (params != null) {
            params.setScrollFlags(0);
            toolbar.setLayoutParams(params);
        }
    }

    /**
     * SCROLL_FLAG_SCROLL lets the toolbar scroll off with the content.
     */
    public final void enableAppBarScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        if (params != null) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            toolbar.setLayoutParams(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, as dagger-android expects, so viewModelFactory
        // is ready when the ViewModelProvider below uses it.
        dagger.android.AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        refreshOnResume = false;

        // The layout is inflated into the base class's container instead of setContentView, and
        // the base default toolbar is hidden in favour of this layout's toolbar.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_train_detail_main, null, false);
        baseBranerenActivityMainLayoutContainer.addView(view);
        toolbarDefault.setVisibility(View.GONE);
        setTitle("");

        toolbar = findViewById(R.id.trainDetailActivityToolbar);
        toolbarLayout = findViewById(R.id.linearLayoutOfToolbar);
        setSupportActionBar(toolbar);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        // bindViews must come before handleLaunchIntent: a fetch calls blockUIWithLoader, which
        // needs progressBar to be bound.
        bindViews();
        trainDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(CoachPositionViewModel.class);
        handleLaunchIntent();
        offlineUpdateReceiver = new TrainRunningStatusOfflineUpdateBroadcastReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(offlineUpdateReceiver,

                new IntentFilter(OfflineServiceKeys.intentOfflineRunningUpdateBroadcast));

        // Registration depends on the permission held now; onDestroy uses the same check to decide
        // whether to unregister.
        if (LocationTracker.hasLocationPermission(this)) {
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            registerReceiver(locationReceiver, filter);
        }
        // The toolbar first shows the activity's manifest label; refreshAllData later replaces it
        // with number and name, and a failed lookup leaves the title as it is.
        try {
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            toolbar.setTitle(activityInfo.labelRes);

        } catch (PackageManager.NameNotFoundException e) {
        }

        RemoteConfigStore.setRefreshPrisaNo(true);
        SearchAnalytics.handleSourceIntent(this, getIntent());

        // The interstitial is preloaded here and shown from onBackPressed.
        InterstitialAdManager.preloadAd(this);

        // This second running-status banner is loaded straight into its own view, apart from the
        // container that showBannerAd manages.
        AdManagerAdView bannerAdRunning2 = findViewById(R.id.adManagerAdView_running_2);
        AdBannerLoader.INSTANCE.loadBannerAd(this, "RUNNING_STATUS", AdBannerLoader.INSTANCE.getRunningStatusAdUnit2(), bannerAdRunning2);


    }

    @Override
    public void toggleBottomSheet() {
        // Only flips between collapsed and expanded; any other state, such as dragging or
        // settling, is left alone.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onDataLoadingStarted() {
    }

    @Override
    public void onDataLoadingFinished() {
    }

    @Override
    public void onRefreshRequested() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by request code; other codes, and codes whose target fragment has
        // not been created, do nothing.
        switch (requestCode) {
            case 111:
                // Request 111 reaches the running-status fragment only with RESULT_OK.
                if (resultCode == RESULT_OK) {
                    if (runningStatusFragment != null) {
                        runningStatusFragment.onCloseClicked();
                    }
                }
                break;
            case 1000:
                if (runningStatusFragment != null) {
                    // Request 1000 forwards both outcomes as a boolean, true only for RESULT_OK.
                    runningStatusFragment.onGpsEnabled(resultCode == RESULT_OK);
                }
                break;

            case 211:
                // Request 211 is forwarded only while position 0 is selected, which getTabType
                // maps to availability for regular trains.
                if (availabilityFragment != null && selectedTab == 0) {
                    availabilityFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is offered on every back press, before any of the handling below.
        InterstitialAdManager.showAd(this);
        // On the running-status tab an expanded bottom sheet is collapsed instead of leaving;
        // because the flag is not cleared here, only the first such press is intercepted.
        if (getTabType(selectedTab) == 1) {
            if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && !isBottomSheetBackIntercepted) {
                isBottomSheetBackIntercepted = true;
                collapseBottomSheet();
                return;
            }
        }
        // The running-status fragment may consume the press itself.
        if (runningStatusFragment != null && runningStatusFragment.handleBackPressed()) {
            return;
        }
        // When a rating dialog is due it is shown instead of leaving the screen; otherwise default
        // back handling finishes the activity.
        if (!new AppRatingDialog().showRatingDialogIfDue(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            // After 200 ms the running-status fragment gets showNoData, but only if that tab is
            // still selected; the flag is cleared immediately so only the first resume after a
            // stop triggers this.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getTabType(selectedTab) == 1 && getRunningStatusFragment(TrainDetailMainActivity.this) != null) {
                        getRunningStatusFragment(TrainDetailMainActivity.this).showNoData();
                    }
                }
            }, 200L);
            refreshOnResume = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // When the screen goes to the background the fragment's refresh service is resumed, and
        // refreshOnResume marks the next onResume.
        if (runningStatusFragment != null) {
            runningStatusFragment.resumeRefreshService();
        }
        refreshOnResume = true;
    }

    @Override
    public void onDestroy() {
        // The banner holder is destroyed before super.onDestroy runs.
        if (adBannerManager != null) {
            adBannerManager.destroy();
        }
        super.onDestroy();

        // All cleanup sits in one try: any exception ends the block silently and the steps after
        // it are skipped.
        try {
            tabLayout.removeOnTabSelectedListener(this);
            // Clears the static running-status visibility flag that onTabSelected sets.
            StatusFragment.setFragmentVisible(false);
            // remove offline update receiver
            LocalBroadcastManager.getInstance(TrainDetailMainActivity.this).unregisterReceiver(offlineUpdateReceiver);

            if (LocationTracker.hasLocationPermission(this)) {
                unregisterReceiver(locationReceiver);
            }
            pagerAdapter = null;
        } catch (Exception e) {
        }

    }

    @Override
    public void onScreenshotSaved(Uri uri) {
        // A saved screenshot opens the preview activity with the share text; a failed capture
        // falls back to sharing the text alone.
        if (buildShareText() != null) {
            shareScreenshot(uri, buildShareText());
        }
    }

    @Override
    public void onScreenshotFailed() {
        BranerenUtils.shareText(buildShareText(), TrainDetailMainActivity.this);
    }

    /**
     * The preview activity receives the image uri as "data" and the message as "text".
     */
    public final void shareScreenshot(Uri uri, String text) {
        Intent intent = new Intent(this, ViewScreenShotActivity.class);
        intent.putExtra("data", uri);
        intent.putExtra("text", text);
        startActivity(intent);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Type 3 tells the availability fragment onSheetDismissed, type 1 sets the static
        // StatusFragment visibility flag that onTabUnselected and onDestroy clear, and every
        // selection is logged.
        if (tab != null) {
            int pos = tab.getPosition();
            int tabType = getTabType(pos);
            if (tabType == 3 && availabilityFragment != null) {
                availabilityFragment.onSheetDismissed();
            } else if (tabType == 1) {
                StatusFragment.setFragmentVisible(true);
            }
            logTabView(tabType);
        }
    }

    /**
     * pos is a tab type here, as onTabSelected passes it: position 0 of a regular train is type 3
     * and logs "AVL_TAB_VIEW"; a type outside 0–4 logs an empty event name.
     */
    public final void logTabView(int pos) {
        String eventName = "";
        if (pos == 3) {
            eventName = "AVL_TAB_VIEW";
        } else if (pos == 0) {
            eventName = "ROUTE_TAB_VIEW";
        } else if (pos == 1) {
            eventName = "RS_TAB_VIEW";
        } else if (pos == 2) {
            eventName = "COACH_TAB_VIEW";
        } else if (pos == 4) {
            eventName = "FORUM_TAB_VIEW";
        }
        BranerenUtils.logEventWithContext(eventName, this);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        if (tab != null) {
            int pos = tab.getPosition();
            int tabType = getTabType(pos);
            if (tabType == 1) {
                // Only the running-status type clears the visibility flag; other tabs need nothing
                // on leaving.
                StatusFragment.setFragmentVisible(false);
            }
        }
    }

    /**
     * The capture name suffix is built from name and number, e.g. "Express" and "12345" give
     * "TrainDetailExpress-12345"; the outcome comes back through onScreenshotSaved or
     * onScreenshotFailed.
     */
    public final void shareTrainDetail() {
        if (trainDetail == null) {
            return;
        }

        String postfix = "TrainDetail" + trainDetail.trainName + "-" + trainDetail.trainNumber;
        ScreenshotManager.getInstance().startCapture(this, postfix, this);
    }

    @Override
    public void onJourneyDateChanged(Date date) {
    }

    public final void readIntentExtras(Intent intent) {
        // An intent without extras changes nothing, so on first launch trainNumber stays null and
        // no fetch starts.
        if (intent != null && intent.getExtras() != null) {
            localTrain = intent.getBooleanExtra("LOCAL_TRAIN", false);
            // The default 0 is the route tab type, which refreshAllData turns into position 1.
            int tab = intent.getExtras().getInt("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 0);
            String train = intent.getExtras().getString("in.braneren.intent.key.routescreen.train", "");
            fromStation = intent.getExtras().getString("FROM_STATION_SEARCHED_LISTING", "");
            toStation = intent.getExtras().getString("TO_STATION_SEARCHED_LISTING", "");
            // trainNumber is derived from the train extra by BranerenUtils.extractStationCode
            // rather than read directly.
            String trainNumber = BranerenUtils.extractStationCode(train);
            this.trainNumber = trainNumber;
            initialTab = tab;
            String pnrId = intent.getStringExtra("INTENT_KEY_LINKED_PNR");
            if (BranerenUtils.hasValue(pnrId)) {
                // bridaVio is set only when this callback runs. setupViewPager and
                // setupRouteSpinner use whatever value is present at that moment.
                PnrSaveUtils.INSTANCE.findSavedPNR(pnrId, (SavedPNRObject object) -> loadBridaVio(object));
            }
            // is booking flow
            bookingFlow = intent.getBooleanExtra("IS_BOOKING_FLOW", false);
            // adContainer is assigned only here, and showBannerAd, showLoadedAd and clearAdView
            // all use it.
            adContainer =  findViewById(R.id.adContainerTrainDetailsMain);

        }


    }

    /**
     * A null saved object or one without a response leaves bridaVio unchanged; the method returns
     * null as the Unit the Kotlin callback type expects.
     */
    private Unit loadBridaVio(SavedPNRObject object) {
        if (object != null) {
            JSONObject pnrResponse = object.getPnrResponse();
            if (pnrResponse != null) {
                // A PNR response that fails to parse is ignored, and bridaVio keeps its earlier
                // value.
                try {
                    bridaVio = CL_PNRDetailed.getPNRDetailedObjectFromJson(pnrResponse);
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * VISIBLE and INVISIBLE toggle the spinner while keeping its layout space reserved.
     */
    public final void blockUIWithLoader() {
        progressBar.setVisibility(ProgressBar.VISIBLE);
    }

    public final void unBlockUIWithLoader() {
        progressBar.setVisibility(ProgressBar.INVISIBLE);
    }


    /**
     * Asks for the full object first; its callback stores it and then requests the basic object,
     * whose callback builds the screen, and a failure falls back to
     * getTrainDetailObjectFromServer.
     */
    public final void fetchTrainDetailByNumber() {
        TrainDetailFetcher fetcher = new TrainDetailFetcher() {
            @Override
            public void didReceiveTrainDetailObject(TrainDetailObject object) {
                // The object is stored before refreshUi because refreshAllData dereferences
                // trainDetail; the loader is hidden after the pager is built.
                setTrainDetail(TrainDetailMainActivity.this, object);
                refreshUi(TrainDetailMainActivity.this);
                hideLoader(TrainDetailMainActivity.this);
            }

            @Override
            public void errorGettingObject() {
                // The fallback shows the loader again and finishes the activity if it fails as
                // well.
                retryFetch(TrainDetailMainActivity.this);

            }

            @Override
            public void didReceiveTrainDetailFullObject(TrainFullDetailObject object) {
                // Storing the full object before asking for the basic one means the routes are
                // present when refreshAllData decides whether to show the route spinner.
                setTrainFullDetail(TrainDetailMainActivity.this, object);
                getTrainDetailForTrainNumberAsync(getTrainNumber(TrainDetailMainActivity.this));
            }

        };
        blockUIWithLoader();
        fetcher.getTrainDetailFullObjectForTrainNumberAsync(trainNumber);
    }


    public final void bindViews() {
        viewPager = findViewById(R.id.viewPagerTrainDetail);
        tabLayout = findViewById(R.id.topIndicatorTrainDetail);
        progressBar = findViewById(R.id.progressBarTrainDetialMain);
        // The loader starts hidden until a fetch begins.
        progressBar.setVisibility(ProgressBar.INVISIBLE);
        int selectedColor = ContextCompat.getColor(TrainDetailMainActivity.this, R.color.white);
        routeSpinner = findViewById(R.id.spinnerTrainDetailMain);
        // SRC_ATOP paints the white color resource over the spinner background while keeping the
        // drawable's own alpha shape.
        routeSpinner.getBackground().setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        spinnerContainer = findViewById(R.id.spinnerTrainDetailMainContainer);
    }

    /**
     * Builds a new adapter on every call and publishes the train, the linked PNR (possibly still
     * null) and a formatted coach-position model to the view model; trainDetail must be set, since
     * only IllegalStateException is caught.
     */
    public final void setupViewPager() {
        try {
            pagerAdapter = new TrainDetailPagerAdapter(getSupportFragmentManager(), this.getLifecycle(), this);
            viewPager.setAdapter(pagerAdapter);
            // An offscreen limit of 1 keeps one page on each side of the current one alive, so
            // getFragmentAt can find neighbours.
            viewPager.setOffscreenPageLimit(1);

            // The pair is stored both in the model field and in its LiveData, using whatever
            // bridaVio holds at this moment.
            trainDetailViewModel.trainPnrPair = new Pair2<>(trainDetail, bridaVio);
            trainDetailViewModel.getTrainPnrData().setValue(new Pair2<>(trainDetail, bridaVio));

            String fromStnCode = "";
            if (bridaVio != null) fromStnCode = bridaVio.pnrBoardingPointShort;

            trainDetailViewModel.getDetailData().setValue(new TrainDetailFormattedModelForCoachPosition(trainFullDetail, selectedRoute, fromStnCode, trainDetail.trainNumber, trainDetail,fromStation,toStation));

        } catch (IllegalStateException e) {
            // If the adapter or values cannot be set, the user sees a toast and the activity
            // closes without reaching the touch-slop change.
            ToastHelper.showToastOnClick("Unable to show details, please try again", null);
            finish();
            return;
        }

        try {
            // raise the touch slop of the pager's inner RecyclerView to make swiping less sensitive
            Field fieldRecyclerView = ViewPager2.class.getDeclaredField("j");
            fieldRecyclerView.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) fieldRecyclerView.get(viewPager);

            Field touchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            int mTouchSlop = (int) touchSlop.get(recyclerView);
            touchSlop.set(recyclerView, mTouchSlop * 6);
        } catch (Exception ignored) {
        }
    }

    /**
     * A fetch starts only when nothing is loaded yet and a number is known.
     */
    public final void handleLaunchIntent() {
        readIntentExtras(getIntent());
        if (trainDetail == null && trainNumber != null) {
            fetchTrainDetailByNumber();
        }
    }

    /**
     * A new intent refetches whenever a number is present, even if a train is already shown,
     * replacing it through the same callbacks.
     */
    public final void handleNewIntent(Intent intent) {
        readIntentExtras(intent);
        if (trainNumber != null) {
            fetchTrainDetailByNumber();
        }
    }


    /**
     * Rebuilds the pager, sets title and subtitle, chooses the starting page, shows the route
     * spinner when needed, then registers page callbacks and attaches the tabs.
     */
    public final void refreshAllData() {
        setupViewPager();
        toolbar.setTitle(trainDetail.trainNumber + " - " + trainDetail.trainName);

        String coaches = trainDetail.coachListString;
        // Only matters when selectedTab was already 2 from an earlier run, because the first-run
        // mapping below comes after this check.
        if ((coaches == null || coaches.isEmpty()) && selectedTab == 2) {
            selectedTab = 0;
            showToastWithError("Coach position not available for this train.");
        }

        //check where user wants to go
        if (selectedTab < 0) {
            // First run maps the intent's tab type to a position: 3→0, 0→1, 1→2, and anything
            // else, such as 2 or 4, →3; e.g. initialTab 1 gives position 2, which getTabType maps
            // back to running status.
            if (initialTab == 3) {
                selectedTab = 0;
            } else if (initialTab == 0) {
                selectedTab = 1;
            } else if (initialTab == 1) {
                selectedTab = 2;
            } else {
                selectedTab = 3;
            }
        }

        // Local trains always start on position 0 (route), overriding both choices above.
        if (localTrain) {
            selectedTab = 0;
        }

        final int tabToSelect = selectedTab;
        // Same rule as onPageSelected: position 0 pins the app bar and other positions let it
        // scroll.
        if (selectedTab == 0) {
            disableAppBarScroll();
        } else {
            enableAppBarScroll();
        }
        if (viewPager != null) {
            // The page is set at once without animation, then set again after 1000 ms only if
            // selectedTab still equals it; any scroll in between rewrites selectedTab in
            // onPageScrolled and cancels the repeat.
            viewPager.setCurrentItem(tabToSelect, false);
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (selectedTab == tabToSelect) {
                        getViewPager(TrainDetailMainActivity.this).setCurrentItem(tabToSelect, false);
                    }

                }
            }, 1000);
        }

        String allClasses = "";

        // The literal string "null" counts as no classes; otherwise a white "|" separator is added
        // and colons become spaces, so "1A:2A:SL" shows as "1A 2A SL".
        if (trainDetail.allClasses != null && !trainDetail.allClasses.isEmpty() && !trainDetail.allClasses.equalsIgnoreCase("null")) {
            allClasses = BranerenUtils.wrapFontColor("&nbsp&nbsp|&nbsp&nbsp", "#" + Integer.toHexString(ContextCompat.getColor(Braneren.getAppContext(), R.color.white)));
            allClasses += trainDetail.allClasses.replace(":", " ");
        }

        showRunningDays(trainDetail.daysOfOperation, allClasses);

        // The spinner appears only for more than one route; the listener is attached before
        // setupRouteSpinner so its setSelection is reported to onItemSelected.
        if (trainFullDetail != null && trainFullDetail.getRoutes().size() > 1) {
            spinnerContainer.setVisibility(RelativeLayout.VISIBLE);
            routeSpinner.setOnItemSelectedListener(this);
            setupRouteSpinner();
        }


        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Page 0 pins the app bar; every other page lets it scroll.
                    if (position == 0) {
                        TrainDetailMainActivity.expandAppBar(TrainDetailMainActivity.this);
                    } else {
                        TrainDetailMainActivity.expandBottomSheet(TrainDetailMainActivity.this);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // When position 1 is being scrolled, the source is chosen from selectedTab
                    // before it is overwritten below: 0 "Route", 2 "Coach position", 3
                    // "Availability chart"; other values log nothing.
                    if (position == 1) {
                        Bundle bundle = new Bundle();
                        String source = null;
                        switch (selectedTab) {
                            case 0:
                                source = "Route";
                                break;
                            case 2:
                                source = "Coach position";
                                break;
                            case 3:
                                source = "Availability chart";
                                break;
                        }
                        if (BranerenUtils.hasValue(source)) {
                            bundle.putString("source", source);
                            EventManager.INSTANCE.logEventWithBundle("train_number_search_option", bundle);
                        }
                    }
                    // Updated on every scroll frame, including mid-swipe, with the first visible
                    // page, so selectedTab follows the pager continuously.
                    TrainDetailMainActivity.this.selectedTab = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }
        setupTabLayout();
    }

    public final void setupTabLayout() {
        // The mediator asks getTabTitle for each position's text; the listener added afterwards is
        // removed again in onDestroy.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            configureTab(tab, position);
        }).attach();
        tabLayout.addOnTabSelectedListener(this);
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(getTabTitle(position));
    }

    /**
     * Titles are padded with spaces, four on each side for route and two for the others; for local
     * trains any type other than 0 or 1 is the forum, and for regular trains type 2 or an unknown
     * type is coach position.
     */
    public CharSequence getTabTitle(int pos) {
        int tabType = getTabType(pos);
        if (localTrain) {
            if (tabType == 0) {
                return "    " + getString(R.string.route).toUpperCase() + "    ";
            } else if (tabType == 1) {
                return "  " + getString(R.string.running_status).toUpperCase() + "  ";
            } else {
                return "  FORUM  ";
            }
        }

        if (tabType == 0) {
            return "    " + getString(R.string.route).toUpperCase() + "    ";
        } else if (tabType == 1) {
            return "  " + getString(R.string.running_status).toUpperCase() + "  ";
        } else if (tabType == 3) {
            return "  " + getString(R.string.availability).toUpperCase() + "  ";
        } else if (tabType == 4) {
            return "  FORUM  ";
        } else {
            return "  " + getString(R.string.coach_position).toUpperCase() + "  ";
        }
    }

    /**
     * The single source for position-to-type mapping, shared by the adapter, titles, back
     * handling, share text and menu; changing the page order means changing this method together
     * with getItemCount.
     */
    public int getTabType(int position) {
        // Without a train object every position is route, matching the single page getItemCount
        // gives.
        if (trainDetail == null) {
            return 0;
        }
        if (localTrain) {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else if (position == 2) {
                // partial train, local option, forum the third tab
                if (RemoteConfigStore.isForumDisabled()) {
                    // return defaults
                    return 0;
                }
                return 4;
            }
            return 0;
        }

        // tab order: availability, route, running status, then coach position or forum
        if (position == 0) {
            return 3;
        } else if (position == 1) {
            return 0;
        } else if (position == 2) {
            return 1;
        } else if (position == 3) {
            // Position 3 is the forum unless it is disabled, in which case coach position moves up
            // into that slot; positions 4 and beyond are coach position.
            if (RemoteConfigStore.isForumDisabled()) {
                return 2;
            }

            return 4;
        }
        return 2;
    }


    public void collapseBottomSheet() {

        // Only an expanded sheet is collapsed; every other state is left as it is.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void showBannerAd() {
        // The remote block flag suppresses loading entirely.
        if (RemoteConfigStore.isNeedToBlockAd()) {
            return;
        }
        // A banner is loaded only when the container is not already visible, so repeated calls do
        // not stack banners; the remote adaptive flag chooses between a fixed unit string and the
        // string resource, and adLoaded is set right after loadAd is called.
        if (adContainer.getVisibility() != View.VISIBLE) {
            String defaultAdUnit = getString(R.string.banner_ad_unit_trainDetail);
            String adUnit = FirebaseRemoteConfig.getInstance().getBoolean("adaptive_banner_ad_enabled")
                    ? "ca-app-pub-0000000000000000/0000000000" : defaultAdUnit;
            adBannerManager = new BannerAdHolder();
            adBannerManager.loadAd(this, adContainer, adUnit);
            adContainer.setVisibility(View.VISIBLE);
            adLoaded = true;
        }
    }

    /** Shows again a banner that was loaded and later hidden. */
    public void showLoadedAd() {
        // After clearAdView the container has no children, so this does nothing until a new banner
        // is loaded.
        if (adContainer.getChildCount() > 0) {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    public void clearAdView() {
        // Removing the views and hiding the container lets the next showBannerAd pass its
        // visibility check and load a fresh banner.
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }

    public void shareIfPermitted() {
        // Without storage permission nothing happens here.
        if (ScreenshotManager.checkStoragePermission(this)) {
            shareTrainDetail();
        }
    }


    public TrainDetailObject getCurrentTrainDetail() {
        return trainDetail;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Indexes beyond the route list are ignored, and reselecting the current route returns
        // early, which also absorbs the callback from setupRouteSpinner's setSelection; otherwise
        // the route is stored on both the activity and trainDetail and the pager is notified.
        if (i < trainFullDetail.getRoutes().size()) {
            if (selectedRoute == i) {
                return;
            }
            selectedRoute = i;
            trainDetail.setSelectedRoute(i);
            notifyRouteChanged();
        }
    }

    public final void notifyRouteChanged() {
        // pagerAdapter is set by setupViewPager, which runs before the spinner is wired.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so interstitial, bottom sheet and rating
        // handling apply to it too.
        onBackPressed();
        return true;
    }

    public final void setupRouteSpinner() {
        List<String> elements = new ArrayList<>();
        for (int i = 0; i < trainFullDetail.getRoutes().size(); i++) {
            RoutesItem route = trainFullDetail.getRoutes().get(i);
            // Labels are numbered from 1 with the route's origin and destination codes, e.g. the
            // second route reads "Route 2 (origin-destination)".
            elements.add("Route " + (i + 1) + " (" + route.getOrigin().getScode() + "-" + route.getDest().getScode() + ")");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_label_white_text_color, elements);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        routeSpinner.setAdapter(adapter);

        String fromStnCode = "";
        String toStnCode = "";
        if (bridaVio != null) {
            fromStnCode = bridaVio.pnrBoardingPointShort;
            toStnCode = bridaVio.pnrReservationUptoShort;
        }

        // The route is chosen from the PNR boarding and reservation-upto codes, which are empty
        // strings without a linked PNR; setting selectedRoute before setSelection lets
        // onItemSelected skip a reload.
        selectedRoute = trainDetail.getSelectedRouteFromPNRStations(fromStnCode, toStnCode);
        trainDetail.setSelectedRoute(selectedRoute);
        routeSpinner.setSelection(selectedRoute);

    }

    /**
     * runningDays must hold at least seven characters, Monday first: 'Y' paints the day letter
     * white and anything else light grey, so "YNYNYNY" highlights M, W, F and the last S.
     */
    public final void showRunningDays(String runningDays, String additionalDetail) {
        int colorLightGray = ContextCompat.getColor(this, R.color.ola_light_text_color);
        int colorWhite = ContextCompat.getColor(this, R.color.whiteConstant);

        String days = "";
        String[] list = new String[]{"M", "T", "W", "T", "F", "S", "S"};
        for (int i = 0; i < 7; i++) {
            String color = runningDays.charAt(i) == 'Y' ? Integer.toString(colorWhite) : Integer.toString(colorLightGray);
            days = days + BranerenUtils.wrapFontColor(list[i], color);
            if (i != 6) {
                days = days + " ";
            }
        }
        String label = days + additionalDetail;
        if (getSupportActionBar() != null) {
            // The letters and additionalDetail are parsed as HTML into the action bar subtitle;
            // without an action bar nothing is shown.
            getSupportActionBar().setSubtitle(Html.fromHtml(label));
        }
    }


    public final String buildShareText() {
        // Returns an empty string, never null, when there is no train, or no name or number.
        if (trainDetail == null) {
            return "";
        }

        // The fragment is looked up by the current position, so pagerAdapter must already exist.
        Fragment fragment = pagerAdapter.getFragmentAt(selectedTab);

        String text = "";
        if (trainDetail.trainName == null || trainDetail.trainNumber == null) {
            return text;
        }
        text = trainDetail.trainName + "-" + trainDetail.trainNumber + "\nvia Railmate\n https://www.railmate.example/";

        int tabType = getTabType(selectedTab);
        // when the fragment is not of the expected type, the next case's text is tried
        switch (tabType) {
            // for seat availability fragment
            case 3:
                // Example: type 3 whose page is a TrainRouteFragment fails the availability cast
                // and returns the route text from the next case.
                try {
                    return "Check Seat availability chart for " + text + ((SeatAvailabilityFragment) fragment).getAvailabilityPath() + trainDetail.trainNumber;
                } catch (ClassCastException e) {
                }
            // for route
            case 0:
                try {
                    return "Check Train route for " + text + ((TrainRouteFragment) fragment).getPathPrefix() + trainDetail.trainNumber;
                } catch (ClassCastException e) {
                }
            // for forum
            case 4:
                try {
                    // Forum text needs no fragment, so any fall-through from case 3 or case 0 ends
                    // here.
                    return "Check Forum for " + trainDetail.trainName + "-" + trainDetail.trainNumber + "\nvia Railmate\n https://forum.railmate.example/";
                } catch (ClassCastException e) {
                }
            // for running status
            case 1:
                try {
                    // A null fragment skips the running-status text and continues into the coach
                    // position case.
                    if (trainDetail != null && trainDetail.trainNumber != null && fragment != null && text != null) {
                        return "Check Running status for " + text + ((StatusFragment) fragment).getRunningStatusPath() + trainDetail.trainNumber;
                    }
                } catch (ClassCastException e) {
                }
            // for coach positioning
            case 2:
                try {
                    return "Check Coach details for " + text + ((CoachPositionFragment) fragment).getScreenPath() + trainDetail.trainNumber;
                } catch (ClassCastException e) {
                    // A failed coach cast returns only the base name, number and app text.
                    return text;
                }
        }


        // Reached only for tab types outside 0–4.
        return text;
    }

    public final void showToastWithError(String error) {
        ToastHelper.showToastOnClick(error, viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_train_detail, menu);

        // The share item uses an action view with its own click listener, which clears the
        // highlight flag, stops the ripple and then shares.
        RelativeLayout rootContainer = (RelativeLayout) menu.findItem(R.id.action_sharePNRResult).getActionView();
        final RippleBackground ripple = rootContainer.findViewById(R.id.ripple);

        // The ripple highlight shows only while remote config allows it for "train_detail".
        if (RemoteConfigStore.canShowHighlight("train_detail")) {
            ripple.setVisibility(View.VISIBLE);
            ripple.startRipple();
        } else {
            ripple.setVisibility(View.GONE);
        }
        rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteConfigStore.setCanShowHighlight("train_detail", false);
                ripple.stopRippleAnimation();
                ripple.setVisibility(View.GONE);
                shareIfPermitted();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_refereshTrainDetail:
                // Refresh acts by tab type: running status gets showNoData, availability gets
                // bookFirstAvailable, and the other tabs refetch only when the train has a
                // non-empty class list.
                if (getTabType(selectedTab) == 1) {
                    if (runningStatusFragment != null) {
                        runningStatusFragment.showNoData();
                    }
                } else {
                    if (getTabType(selectedTab) == 3) {
                        if (availabilityFragment != null) {
                            availabilityFragment.bookFirstAvailable();
                        }
                        return true;
                    } else {
                        if (trainDetail != null && trainDetail.allClasses != null && !trainDetail.allClasses.isEmpty()) {
                            getTrainDetailObjectFromServer();
                        }
                    }
                }
                return true;
            case R.id.action_infoDisclaimerTrainDetail:
                showDisclaimerIrctc();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the loader and runs a StationSearchTask with intermediate stations: success stores the
     * object, rebuilds the screen, saves it through TrainDetailFetcher and hides the loader;
     * failure hides the loader, toasts by connectivity and finishes the activity.
     */
    public final void getTrainDetailObjectFromServer() {

        blockUIWithLoader();
        StationSearchTask stationSearchTask = new StationSearchTask(trainNumber) {
            @Override
            public void didFindStationsWithStationsArray(TrainDetailObject detailObject) {
                setTrainDetail(TrainDetailMainActivity.this, detailObject);
                refreshUi(TrainDetailMainActivity.this);
                TrainDetailFetcher fetcher = new TrainDetailFetcher();
                fetcher.saveNewFetchedTrainDetailWithObject(detailObject);
                hideLoader(TrainDetailMainActivity.this);
            }

            @Override
            public void didGetErrorWithException(Exception e) {
                hideLoader(TrainDetailMainActivity.this);
                if (!BranerenUtils.isNetworkConnected(getApplicationContext())) {
                    showError(TrainDetailMainActivity.this, getString(R.string.please_check_your_internet_connection));
                } else {
                    showError(TrainDetailMainActivity.this, "Unable to fetch Train Details. Please try again after sometime.");
                }
                finish();
            }

            @Override
            public void didFindTrainDetailFullObject(TrainFullDetailObject trainFullDetailObject) {
                // The full object is only stored here; it does not rebuild the screen.
                setTrainFullDetail(TrainDetailMainActivity.this, trainFullDetailObject);
            }
        };
        // The flag has to be set before execute so the request includes intermediate stations.
        stationSearchTask.intermediateStationsRequired = true;
        stationSearchTask.execute();
    }

    public void showDisclaimerIrctc() {
        DialogHelper.showDismissDialog(this, "Disclaimer", "This train running information is not affiliated with or endorsed by Indian Railways or IRCTC.\nRailmate does not hold any responsibility if you find discrepancy from actual status.", true);
    }


    // permission callback
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request 104: a grant starts the screenshot share, a denial shows a toast and shares
            // text only, and an empty result array does nothing.
            case 104:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        shareTrainDetail();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.write_ext_perm_denied, Braneren.getAppContext().getString(R.string.screenshot)), null);
                        BranerenUtils.shareText(buildShareText(), this);
                    }
                    return;
                }
                break;
            case 1001:
                // Request 1001: an empty result array is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (runningStatusFragment != null) {
                        runningStatusFragment.onLocationPermissionGranted();
                    }
                } else {
                    if (runningStatusFragment != null) {
                        runningStatusFragment.onLocationPermissionDenied();
                    }
                }
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reads its extras and refetches through handleNewIntent.
        handleNewIntent(intent);
    }


}
