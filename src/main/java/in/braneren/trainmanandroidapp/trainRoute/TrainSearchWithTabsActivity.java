/*
 * Hosts a two-tab train search. Tab 0, labelled "NAME OR NUMBER", shows a
 * RunningStatusSearchFragment, and tab 1, labelled "BY STATIONS", shows a
 * TrainSearchFormIrctcFragment, both swapped into the same container. The fragments report back
 * through the two listener interfaces. A train number from the first tab opens the train detail
 * screen on its tab 3. A station search from the second tab is first stored through the view model
 * when one exists, and then opens the train listing, with the stored id as a linking extra. Intent
 * extras choose the opening tab, the source text forwarded onward, the booking-flow flag and where
 * back navigation leads.
 */
package in.braneren.trainmanandroidapp.trainRoute;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

import app.support.ToastHelper;
import app.support.BookingLabels;
import app.support.SearchIntentKeys;
import app.support.SeatAvailIntentKeys;
import app.support.RemoteConfigStore;
import app.support.TripKeys;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.custom_ui.TMBannerAdView;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;

import javax.inject.Inject;

import kotlin.Unit;

import app.runningstatus.search.RunningStatusSearchFragment;
import app.ui.recent.TrainSearchFormIrctcFragment;
import app.analytics.SearchAnalytics;
import teldeza.viewmodel.CybExtendedViewModel;
import app.locale.ActivityLocaleHelper;

public class TrainSearchWithTabsActivity extends BaseActivityBraneren implements TrainSearchFormIrctcFragment.OnSearchListener, RunningStatusSearchFragment.OnFragmentInteractionListener {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public TMBannerAdView bannerAdView;
    /**
     * Filled from the "from_booking_alert_notif" extra in onCreate; when true, onBackPressed opens
     * TeldeZaMainActivityV2 instead of going back normally.
     */
    public Boolean fromGardaNix = Boolean.FALSE;
    public CybExtendedViewModel recentSearchViewModel;
    /**
     * Field injection; if the factory is still null when initViews runs, recentSearchViewModel
     * stays null and onSearch skips the insert step.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * onCreate overwrites this from "IS_BOOKING_FLOW", defaulting to true when the extra is
     * absent, and both outgoing screens receive it.
     */
    public boolean isBookingFlow = false;
    /**
     * -1 means no linking id. Only a successful insert callback replaces it, so an id from an
     * earlier search stays in use until another insert returns a usable one.
     */
    public Long cybLinkingId = -1L;
    public String searchText;

    // region Listeners
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if(tab !=null && tab.getText()!=null) {
                if (tab.getText().toString().trim().equalsIgnoreCase("NAME OR NUMBER"))
                    showTabFragment(0);
                else
                    showTabFragment(1);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

    };

    public final void sendAnalyticsData()
    {
        ((Braneren)getApplication()).trackScreenView("Train Name/No. Screen");
    }

    // region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate, so it is already in place when the base
        // activity sets up its views.
        ActivityLocaleHelper.applyLocale(this);
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_train_seat_availability_with_tabs, null, false);

        // The inflated layout goes into BaseActivityBraneren's container instead of going through
        // setContentView, which is why the base toolbar is hidden next and this layout's toolbar
        // becomes the action bar.
        baseBranerenActivityMainLayoutContainer.addView(view);

        toolbarDefault.setVisibility(View.GONE);
        toolbar = (Toolbar) findViewById(R.id.myIrctcBookingsActivityToolbar);
        setSupportActionBar(toolbar);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        // initViews must run before setupTabs, because it is what looks up tabLayout.
        initViews();
        int openingTab = getIntent().getIntExtra("INTENT_KEY_OPENING_TAB", 0);
        setupTabs(openingTab);

        // searchText is read before showTabFragment, so tab 1's fragment already receives it when
        // the opening tab is 1.
        searchText = getIntent().getStringExtra(TripKeys.intentKeyThisScreenSource);

        // The opening fragment is shown directly because the tab selected in setupTabs is chosen
        // before the listener is attached. A value other than 0 or 1 adds no fragment.
        showTabFragment(openingTab);

        fromGardaNix = getIntent().getBooleanExtra("from_booking_alert_notif", false);
        isBookingFlow = getIntent().getBooleanExtra("IS_BOOKING_FLOW", true);

        setupBannerAd();

        SearchAnalytics.handleSourceIntent(this, getIntent());
    }
    @Override
    public void onDestroy() {
        // The listener is detached before destruction, and any exception from the removal is
        // swallowed so that super.onDestroy still runs.
        if (tabLayout != null) {
            try {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }catch (Exception e){
            }
        }
        // Each destruction of this screen bumps the full-page ad counter kept by
        // RemoteConfigStore.
        RemoteConfigStore.incrementFullPageAdCount();
        super.onDestroy();
    }
    // endregion

    // region Tab Switch
    public final void showTabFragment(int tabPosition)
    {
        FragmentTransaction fragmentTransaction;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Both branches replace the container's content under the same tag, so only one form
        // fragment is attached at a time. commitAllowingStateLoss lets the swap go ahead even
        // after the activity state has been saved.
        if (tabPosition == 0) {
            Fragment frag = new RunningStatusSearchFragment();

            Bundle bundle = new Bundle();

            // The fragment finds the search-widget flag in its arguments, set to true for this
            // screen.
            bundle.putBoolean("CAN_SHOW_SEARCH_WIDGET", true);
            frag.setArguments(bundle);

            fragmentTransaction = supportFragmentManager.beginTransaction();

            String TAG = "FRAG_TAG";
            fragmentTransaction.replace(R.id.fragmentContainerTrainSearch, frag, TAG).commitAllowingStateLoss();
        } else if(tabPosition == 1) {

            Bundle bundle=new Bundle();
            // The source text is passed only when the intent carried one, so the fragment sees the
            // key as absent rather than null.
            if(searchText!=null){
                bundle.putString(TripKeys.intentKeyThisScreenSource, searchText);
            }

            TrainSearchFormIrctcFragment frag = new TrainSearchFormIrctcFragment();
            frag.setArguments(bundle);
            frag.hidePoweredByLogo = Boolean.TRUE;

            fragmentTransaction = supportFragmentManager.beginTransaction();

            String TAG = "FRAG_TAG";
            fragmentTransaction.replace(R.id.fragmentContainerTrainSearch, frag, TAG).commitAllowingStateLoss();
        }
    }
    // endregion
    public final void initViews() {
        if (this.viewModelFactory != null) {
            recentSearchViewModel = new ViewModelProvider(this, this.viewModelFactory).get(CybExtendedViewModel.class);
        }
        tabLayout = (TabLayout) findViewById(R.id.topIndicatorMyIrctcBookings);
    }
    public final void setupTabs(int openTabIndex) {
        // The third argument selects a tab as it is added, so only the tab whose index equals
        // openTabIndex starts selected; for example openTabIndex 1 selects "BY STATIONS".
        tabLayout.addTab(tabLayout.newTab().setText("NAME OR NUMBER"), 0, openTabIndex == 0);
        tabLayout.addTab(tabLayout.newTab().setText("BY STATIONS"), 1, openTabIndex == 1);
        // Added after both tabs so that the initial selection made above does not trigger a second
        // fragment swap.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public final void setupBannerAd() {
        // The banner view is looked up and set up only when RemoteConfigStore allows ads.
        if(!RemoteConfigStore.isNeedToBlockAd()) {
            bannerAdView = (TMBannerAdView) findViewById(R.id.adViewBannerTrainnamenumScreen);
            bannerAdView.setBannerId(getString(R.string.banner_ad_unit_trainSearch));
            bannerAdView.setup();
        }
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToastOnClick(msg, null);
    }

    @Override
    public void onSearch(final TrainRecentSearchIrctcQuery query, final boolean fromRecent) {
        if (recentSearchViewModel != null) {
            // The listing opens inside the callback, so navigation waits until the insert reports
            // an id. A null or -1 id leaves cybLinkingId as it was.
            recentSearchViewModel.insertFromRecentSearch(query, new Function1<Long, Unit>() {
                @Override
                public Unit invoke(Long id) {
                    if (id != null && id != -1L) {
                        cybLinkingId = id;
                    }
                    openTrainListing(query, fromRecent);
                    return null;
                }
            });
        } else {
            openTrainListing(query, fromRecent);
        }

    }


    @Override
    public void onSearchRequested(String trainNo) {

        openTrainDetail(trainNo);
    }

    @Override
    public void onErrorMessage(String errorMsg) {
        ToastHelper.showToastOnClick(errorMsg, null);
    }

    public void openTrainDetail(String trainNo) {
        Intent intent = new Intent(this, TrainDetailMainActivity.class);

        // The detail screen is told the source "FORM_TO_AVL" and asked to open on tab index 3,
        // with the train number under the same key the route screen reads.
        intent.putExtra("SOURCE", "FORM_TO_AVL");
        intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3);
        intent.putExtra("in.braneren.intent.key.routescreen.train", trainNo);
        intent.putExtra("IS_BOOKING_FLOW", isBookingFlow);
        startActivity(intent);

        Braneren.getInstance().trackEventWithValue(BookingLabels.trainSearch, BookingLabels.trainSearchEntry, BookingLabels.fromHomeAvlOption, BookingLabels.entryCount);
    }

    public void openTrainListing(TrainRecentSearchIrctcQuery query, boolean fromRecent) {
        Intent intent = new Intent(this, TrainListIrctcActivityV2.class);
        intent.putExtra("SOURCE", "SEAT_AVL_FORM_TO_LISTING");
        intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, query);
        // This source value is overwritten just below whenever searchText is non-null, because a
        // second putExtra with the same key replaces the first.
        intent.putExtra(TripKeys.intentKeyThisScreenSource, SeatAvailIntentKeys.seatAvailSearchKey);

        // The linking extra is added only when some insert has produced a usable id; otherwise the
        // key is left out entirely.
        if(cybLinkingId != null && cybLinkingId != -1L) {
            intent.putExtra("INTENT_KEY_CYB_LINKING", cybLinkingId);
        }

        intent.putExtra("IS_BOOKING_FLOW", isBookingFlow);

        if(searchText!=null){
            intent.putExtra(TripKeys.intentKeyThisScreenSource, searchText);
        }

        startActivity(intent);

        SearchAnalytics.logSearchTrains(query, fromRecent);

        Braneren.getInstance().trackEventWithValue(BookingLabels.trainSearch, BookingLabels.trainSearchEntry, BookingLabels.fromHomeAvlOption, BookingLabels.defaultSource);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Items other than home report as unhandled without being passed to the superclass.
        return false;
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing TeldeZaMainActivityV2 in
        // the task, and finish removes this screen, so back leads to the main screen instead of
        // the previous one.
        if (fromGardaNix) {
            Intent intent = new Intent(TrainSearchWithTabsActivity.this, TeldeZaMainActivityV2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus moves to the dummy layout on every resume, taking it from whichever view held it
        // before.
        findViewById(R.id.dummyLayoutToFocus).requestFocus();
        sendAnalyticsData();
    }
}
