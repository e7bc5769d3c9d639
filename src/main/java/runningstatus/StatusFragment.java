/*
 * Builds the running-status tab once its view exists. It reads the train and the linked PNR from
 * TrainDetailMainActivity, creates the route, date, session, location, tower and platform helpers,
 * and wires the header, journey card and station list. It then hands control to
 * RunningStatusModePresenter, whose controllers call back through the RunningStatusView methods.
 * Each collaborator is held in a public field that stays null until onViewCreated succeeds, so
 * most methods check for null first. Dialogs go through showDialog, which keeps at most one open
 * in openDialog, and a main-thread handler re-posts refreshTick every minute while the fragment is
 * resumed.
 */
package runningstatus;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import app.celltower2.CellTowerFetcher;
import app.celltower2.LocationTracker;
import app.celltower2.RsRefreshManager;
import app.celltower2.TrainSessionStore;
import app.model.DeepLinkRouter;
import app.sylania.SylaNiaUtils;
import app.support.ApiConfig;
import app.support.EventManager;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.speedcheck.SpeedCheckActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.feedback.RSFeedbackActivity;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The running-status tab of the train detail page: the train's route with the live position,
 * delays and platforms for a chosen run date, in internet mode (the running status fetched for the
 * train) or in offline mode (worked out on the device while the user is on the train).
 * RunningStatusModePresenter picks the mode; this class is the screen its presenters drive.
 */
public class StatusFragment extends RunningStatusFragment implements RunningStatusView {

    /**
     * The request code that onRequestPermissionsResult matches; results for any other code are
     * ignored here.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1001;

    /**
     * How often the running status refreshes itself while the tab is shown.
     */
    private static final long REFRESH_INTERVAL_MS = 60_000L;

    /**
     * Set by the train detail page as the running-status tab is shown or left. Dialogs that ask the
     * user something are only opened while it is set.
     */
    public static boolean fragmentVisible;

    /**
     * The flag is static, so it is shared by every StatusFragment instance rather than kept per
     * fragment.
     */
    public static void setFragmentVisible(boolean visible) {
        fragmentVisible = visible;
    }

    public static StatusFragment newInstance() {
        return new StatusFragment();
    }

    public boolean debugVisible;

    public RouteStations routeStations;
    public TrainSessionStore sessionStore;
    public TrainDateSelector dateSelector;
    public LocationTracker locationTracker;
    public CellTowerFetcher cellTowerFetcher;
    public RunningStatusModePresenter modePresenter;
    public RsHeaderView header;
    public PnrCard pnrCard;
    public RunningStatusAdapter adapter;
    public PlatformEditor platformEditor;

    public RecyclerView stationsList;
    public SwipeRefreshLayout swipeRefresh;
    public TabLayout dateTabs;
    public TextView emptyStateText;
    public WebView webView;

    public boolean favorite;
    public boolean towersRequested;
    public boolean showAds;
    /**
     * -1 means no row is highlighted. showPlatforms does nothing until setHighlightPosition stores
     * an index of 0 or more.
     */
    public int highlightPosition = -1;
    /**
     * Set when the permission explanation's OK is tapped and cleared on the result, so a grant
     * reaches that listener at most once.
     */
    public StatusListener pendingPermissionListener;
    /**
     * The single dialog this fragment keeps. showDialog dismisses it before opening another, and
     * both back and view destruction dismiss it.
     */
    public AlertDialog openDialog;

    /**
     * Bound to the main looper, so refreshTick always runs on the UI thread.
     */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself after each run, so once started it repeats every REFRESH_INTERVAL_MS until
     * stopTimer removes it. It keeps ticking even while the presenter is null, and simply skips
     * the refresh.
     */
    public final Runnable refreshTick = new Runnable() {
        @Override
        public void run() {
            if (modePresenter != null) {
                modePresenter.handleRefreshTick();
            }
            refreshHandler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_running_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The setup order matters: RouteStations feeds the footer rows, the journey card and the
        // adapter, and the date selector must exist before bindDateTabs. The presenter is created
        // last so that every field it can reach through this fragment is already set.
        stationsList = view.findViewById(R.id.rsStationsRecycler);
        swipeRefresh = view.findViewById(R.id.rsSwipeRefresh);
        dateTabs = view.findViewById(R.id.rsDateTabs);
        emptyStateText = view.findViewById(R.id.rsEmptyStateText);
        webView = view.findViewById(R.id.rsScraperWebView);

        // When the host is not TrainDetailMainActivity or has no train yet, setup stops here and
        // every collaborator field stays null; the null checks elsewhere rely on that.
        TrainDetailObject trainDetail = trainDetail();
        if (trainDetail == null) {
            // The page has not loaded the train yet; there is no route to show.
            showEmptyMessage(getString(R.string.rs_no_train_details));
            return;
        }
        routeStations = new RouteStations(trainDetail);
        routeStations.buildStationLists();
        // The feedback and closing rows are appended to mainStations itself, so any index past the
        // last station lands on a footer row.
        addFooterRows(routeStations.mainStations);

        sessionStore = new TrainSessionStore(trainDetail, null);
        dateSelector = new TrainDateSelector(trainDetail, this);
        // The linked PNR, which may be null, seeds the selected run date before the card, the tabs
        // and the header read it.
        dateSelector.setDateFromPnr(linkedPnr());
        locationTracker = new LocationTracker(requireContext());
        cellTowerFetcher = new CellTowerFetcher(requireContext(), locationTracker, trainDetail.trainNumber);
        platformEditor = new PlatformEditor(this);

        header = new RsHeaderView(view.findViewById(R.id.rsHeaderCard), this);
        // The card gets this fragment as its PnrCardListener and the same RouteStations as the
        // list, so its fallback codes come from the route shown below it.
        pnrCard = new PnrCard(view.findViewById(R.id.rsPnrCard), linkedPnr(), routeStations, this);

        // The adapter starts without data; the updateSummary call right after hands it the route
        // with no summary, so the stations show before any status arrives.
        adapter = new RunningStatusAdapter(null, this, requireActivity(), getViewLifecycleOwner(), sessionStore, cellTowerFetcher);
        stationsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        stationsList.setAdapter(adapter);
        adapter.updateSummary(routeStations, null);

        // Pull-to-refresh takes the same path as the header and page refresh actions.
        swipeRefresh.setOnRefreshListener(this::refreshRunningStatus);
        bindDateTabs();

        modePresenter = new RunningStatusModePresenter(this);
        // The mode is picked before the header reads it, so the header shows the chosen mode and
        // the selected date from the start.
        modePresenter.pickAndInitMode();
        header.updateMode(modePresenter.getMode());
        header.showDate(dateSelector.getSelectedDate());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer only starts once setup has succeeded, and onPause stops it again, so no
        // refresh ticks run while the fragment is paused.
        if (modePresenter != null) {
            startTimer();
        }
    }

    @Override
    public void onPause() {
        stopTimer();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        stopTimer();
        // Dismissing the dialog here keeps it from outliving the view it was built for.
        if (openDialog != null) {
            openDialog.dismiss();
            openDialog = null;
        }
        super.onDestroyView();
    }

    // ---------------------------------------------------------------- the train detail page

    /**
     * The page's refresh action: a fresh fetch in internet mode, a new reading in offline mode.
     */
    public void refreshRunningStatus() {
        // Without a presenter, because setup stopped early, the spinner is just hidden, so a
        // pull-to-refresh does not spin forever.
        if (modePresenter == null) {
            hideRefresh();
            return;
        }
        // reloadData only turns on the header's spinner; the refresh work itself is the
        // presenter's tick.
        reloadData();
        modePresenter.handleRefreshTick();
    }

    /**
     * The offline service broadcast a new running status for this train: the code of the station it
     * found, which becomes the last station of offline mode's data before the summary is redrawn.
     */
    public void updateRunningStatusOffline(String runningStatus) {
        // For example, a broadcast naming a code on the route makes that station the verified last
        // station for the selected date, with the service's last coordinates when the service
        // runs. An unknown code skips that step, but updateOfflineRake still runs.
        if (modePresenter == null) return;
        RsRefreshManager offlineData = modePresenter.rakeUpdater.offlineDataManager;
        StationForRunningStatus station = SylaNiaUtils.findStationByCode(runningStatus, routeStations.trainDetail.getFullRoute());
        RSService service = RSService.getStartedService();
        if (offlineData != null && station != null) {
            offlineData.setVerifiedData(modePresenter.rakeUpdater.verifiedCode, dateSelector.getSelectedDate(),
                    service != null ? service.getRefreshManager().lastCoordinates : null, station);
        }
        modePresenter.updateOfflineRake();
    }

    /**
     * GPS was turned on or off: offline mode takes a new reading.
     */
    public void onLocationProvidersChanged() {
        // Reacts only in mode 30022, the same mode in which currentStationListener routes taps to
        // rakeUpdater; in any other mode a GPS change is ignored.
        if (modePresenter != null && modePresenter.getMode() == 30022) {
            modePresenter.rakeUpdater.refreshOfflineStatus();
        }
    }

    /**
     * The user closed offline mode: the running status comes from the internet again.
     */
    public void onCloseClicked() {
        if (modePresenter != null) {
            modePresenter.setMode(30021);
            modePresenter.stopInternetController(false);
        }
    }

    /**
     * The answer to the GPS settings prompt: with GPS on, the switch to offline mode is tried again.
     */
    public void onGpsEnabled(boolean enabled) {
        if (modePresenter == null) return;
        if (enabled) {
            // Both flags are true here, as in setLoading; openStation's prompt passes false as the
            // second.
            modePresenter.switchToOfflineMode(true, true);
        } else {
            // A refusal leaves the mode unchanged and only shows the GPS notice in the header
            // through setTitle.
            setTitle(getString(R.string.sorry_we_are_unable_to_continue_without_gps_turn_gps_on_and_try_again));
        }
    }

    /**
     * Closes an open dialog first; true when back was used here.
     */
    public boolean handleBackPressed() {
        // Only a dialog that is still showing counts; when the one in openDialog was already
        // closed, back falls through to the page.
        if (openDialog != null && openDialog.isShowing()) {
            openDialog.dismiss();
            openDialog = null;
            return true;
        }
        return false;
    }

    /**
     * The page was left: the offline service, when it runs, carries on in the foreground with its
     * ongoing notification.
     */
    public void resumeRefreshService() {
        // Does nothing when no RSService has been started.
        RSService service = RSService.getStartedService();
        if (service != null) {
            service.enableForeground();
        }
    }

    /**
     * The part of the share text between the train and its number.
     */
    public String getRunningStatusPath() {
        // Built afresh on each call from ApiConfig's domain, with a leading space so that it joins
        // the train name directly in showError.
        return " at https://" + ApiConfig.getDomain() + "/running-status/";
    }

    public void onLocationPermissionGranted() {
        // The pending listener is cleared before it is called, so a second grant, or a listener
        // that asks again, cannot reach the same listener twice.
        StatusListener listener = pendingPermissionListener;
        pendingPermissionListener = null;
        if (listener != null) {
            listener.onLocationPermissionGranted();
        }
    }

    public void onLocationPermissionDenied() {
        // The waiting listener is forgotten, so a later grant does not resume this request, and
        // the location-permission notice goes to the header.
        pendingPermissionListener = null;
        setTitle(getString(R.string.location_permission_is_needed_for_offline));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for a cancelled request, counts as denied.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocationPermissionGranted();
            } else {
                onLocationPermissionDenied();
            }
        }
    }

    // ---------------------------------------------------------------- RunningStatusView

    @Override
    public Context getContext2() {
        // Unlike getContext, requireContext throws instead of returning null when the fragment is
        // detached.
        return requireContext();
    }

    @Override
    public RouteStations getRunningStatus() {
        return routeStations;
    }

    /**
     * The unusual-delay check: the train would reach the station more than a day late, so the user
     * is asked whether they really are on it.
     */
    @Override
    public void showStationMenu(StatusCallbacks statusListener, StationForRunningStatus station) {
        // Yes hands the station to the listener's onStationConfirmed; No only stops the spinners,
        // so the station stays unconfirmed.
        showDialog(getString(R.string.rs_unusual_delay_title),
                getString(R.string.rs_unusual_delay_message, stationName(station)),
                getString(R.string.rs_yes), () -> statusListener.onStationConfirmed(station),
                getString(R.string.rs_no), this::hideRefresh);
    }

    /**
     * The station the user's location matched: they confirm it (tap) or deny being on the train
     * (long tap).
     */
    @Override
    public void updateStation(StationTapListener stationTapListener, StationForRunningStatus station) {
        // Yes goes to onStationTapped and No to onStationLongTapped on the same listener.
        showDialog(getString(R.string.rs_in_train_title),
                getString(R.string.rs_in_train_message, stationName(station)),
                getString(R.string.rs_yes), () -> stationTapListener.onStationTapped(station),
                getString(R.string.rs_no), () -> stationTapListener.onStationLongTapped(station));
    }

    @Override
    public void bindStation(StationTapListener stationTapListener, StationForRunningStatus station) {
        // Binding a station asks the same in-train question as updateStation.
        updateStation(stationTapListener, station);
    }

    @Override
    public void updateStation(boolean refresh) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The platform editor for the highlighted station, if any.
     */
    @Override
    public void showPlatforms() {
        // The position indexes adapter rows; onEditPlatform ignores footer, sponsored and
        // out-of-range rows.
        if (highlightPosition >= 0) {
            onEditPlatform(highlightPosition);
        }
    }

    /**
     * The header's date: the run dates to choose from.
     */
    @Override
    public void finishActivity() {
        ArrayList<Date> dates = dateSelector != null ? dateSelector.getAvailableDates() : null;
        // Nothing opens without a selector, without dates, or when the fragment is detached.
        if (dates == null || dates.isEmpty() || getContext() == null) return;
        String[] labels = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            labels[i] = dateSelector.formatDate(dates.get(i));
        }
        // A choice passes the date at the same index as its label, so labels and dates stay in
        // step. The dialog is kept in openDialog so that back and view destruction can close it.
        openDialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rs_choose_date)
                .setItems(labels, (dialog, which) -> dateSelector.selectDate(dates.get(which)))
                .show();
    }

    @Override
    public void notifyDataChanged() {
        // The header's mode is refreshed too, since the presenter may have changed it along with
        // the data.
        if (adapter != null) adapter.notifyDataSetChanged();
        if (header != null && modePresenter != null) header.updateMode(modePresenter.getMode());
    }

    /**
     * The header's "on the train?" switch: off (loading true) is internet mode, on is offline mode.
     */
    @Override
    public void setLoading(boolean loading) {
        if (modePresenter == null) return;
        if (loading) {
            onCloseClicked();
        } else {
            modePresenter.switchToOfflineMode(true, true);
        }
    }

    /**
     * Whether the user is looking at the tab, so that a question may be asked.
     */
    @Override
    public boolean isRefreshing() {
        // Both must hold: the tab is the one shown on the page and the fragment is resumed, so a
        // background tab or a paused screen asks nothing.
        return fragmentVisible && isResumed();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefresh != null) swipeRefresh.setEnabled(enabled);
    }

    @Override
    public void hideRefresh() {
        // Stops both spinners, the pull-to-refresh one and the header's, since a refresh may have
        // started from either.
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        if (header != null) header.setRefreshing(false);
    }

    /**
     * Offline mode needs GPS: the message leads to the location settings.
     */
    @Override
    public void showEmptyState() {
        showMessage(getString(R.string.we_need_gps_to_get_latest_train_location), getString(R.string.enable));
    }

    @Override
    public void scrollToTop() {
        if (stationsList != null) stationsList.scrollToPosition(0);
    }

    /**
     * RunningStatusModePresenter reports each new mode here; the header shows it.
     */
    @Override
    public void scrollToStation(int mode) {
        if (header != null) header.updateMode(mode);
        // The first time the tab is in offline mode, the route's cell towers are downloaded, so that
        // a reading from the cell alone can be placed.
        if (mode == 30022 && !towersRequested && cellTowerFetcher != null && header != null) {
            // The flag is set before the fetch, so the towers are requested at most once per
            // fragment, however often this mode is reported again.
            towersRequested = true;
            header.showOfflineDownloadInProgress();
            cellTowerFetcher.checkAndFetchTowers(this);
        }
    }

    @Override
    public void showDetails() {
        // Only makes the card visible; its texts were set when it was built.
        if (pnrCard != null) pnrCard.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public TrainDateSelector getSlideTabs() {
        return dateSelector;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public PnrCard getBottomSheet() {
        return pnrCard;
    }

    /**
     * The header's share action: the running status as text.
     */
    @Override
    public void showError() {
        // Nothing is shared without a route or while detached.
        if (routeStations == null || getContext() == null) return;
        TrainDetailObject train = routeStations.trainDetail;
        StringBuilder text = new StringBuilder("Check Running status for ")
                .append(train.trainName).append(getRunningStatusPath()).append(train.trainNumber);
        // A summary that is empty or the literal text NULL is left out, so the share text is then
        // only the line naming the train.
        if (header != null && BranerenUtils.hasValue(header.getSummaryText()) && !"NULL".equals(header.getSummaryText())) {
            text.append("\n").append(header.getSummaryText());
        }
        // A plain-text ACTION_SEND sent through a chooser lets the user pick any app that shares
        // text.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(share, getString(R.string.rs_share)));
    }

    /**
     * The prompt to switch to offline mode once the offline service knows the user's station.
     */
    @Override
    public void openStation(StationForRunningStatus trainStationDetail, StatusCallbacks listener) {
        showDialog(getString(R.string.rs_switch_offline_title),
                getString(R.string.rs_switch_offline_message, stationName(trainStationDetail)),
                getString(R.string.rs_yes), () -> {
                    // Yes switches with a second flag of false, unlike the GPS and header paths,
                    // which pass true twice; No only stops the spinners.
                    if (modePresenter != null) modePresenter.switchToOfflineMode(true, false);
                },
                getString(R.string.rs_no), this::hideRefresh);
    }

    /**
     * The refresh action of the header, the page and the debug row.
     */
    @Override
    public void showNoData() {
        refreshRunningStatus();
    }

    /**
     * A message with an action that opens the location settings.
     */
    @Override
    public void showMessage(String title, String message) {
        // title becomes the Snackbar text and message the action's label; nothing is shown once
        // the view is gone.
        View root = getView();
        if (root == null) return;
        Snackbar.make(root, title, Snackbar.LENGTH_LONG)
                .setAction(message, v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .show();
    }

    @Override
    public void setHighlightPosition(int position) {
        // The position is stored even when negative, which clears the highlight; only 0 and above
        // scrolls the list.
        highlightPosition = position;
        if (stationsList != null && position >= 0) stationsList.smoothScrollToPosition(position);
    }

    /**
     * Reports what the in-train check found (stationCode names the check) as an analytics event.
     */
    @Override
    public void setStationInfo(String stationCode, ApiJsonResponse stationInfoResponse) {
        // For example, a stationCode of X logs the event rs_X with the train number and the
        // response's text form; a null response is logged as the word null.
        Bundle bundle = new Bundle();
        bundle.putString("train_number", routeStations != null ? routeStations.trainDetail.trainNumber : null);
        bundle.putString("result", String.valueOf(stationInfoResponse));
        EventManager.INSTANCE.logEvent("rs_" + stationCode, bundle, false);
    }

    @Override
    public void openUrl(String url) {
        // Blank URLs are ignored, as are a detached fragment and any URL for which DeepLinkRouter
        // builds no intent.
        if (!BranerenUtils.hasValue(url) || getContext() == null) return;
        Intent intent = DeepLinkRouter.buildIntentForUrl(url, requireContext());
        if (intent != null) startActivity(intent);
    }

    @Override
    public int getScrollPosition() {
        // Returns 0 without a list or a linear layout manager; findFirstVisibleItemPosition itself
        // gives RecyclerView.NO_POSITION (-1) when no row is shown.
        if (stationsList == null || !(stationsList.getLayoutManager() instanceof LinearLayoutManager)) return 0;
        return ((LinearLayoutManager) stationsList.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Override
    public TrainSessionStore getRouteSource() {
        return sessionStore;
    }

    /**
     * Starts the periodic refresh; a running one is restarted.
     */
    @Override
    public void startTimer() {
        // Removing the pending tick first leaves a single one queued, so repeated calls do not
        // stack extra refreshes.
        refreshHandler.removeCallbacks(refreshTick);
        refreshHandler.postDelayed(refreshTick, REFRESH_INTERVAL_MS);
    }

    @Override
    public void stopTimer() {
        refreshHandler.removeCallbacks(refreshTick);
    }

    @Override
    public void reloadData() {
        // Only turns on the header spinner; hideRefresh or the next summary turns it off.
        if (header != null) header.setRefreshing(true);
    }

    @Override
    public LocationTracker getRouteCallback() {
        return locationTracker;
    }

    @Override
    public void refreshRoute() {
        hideRefresh();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void hideKeyboard() {
        View root = getView();
        if (root == null) return;
        InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
    }

    /**
     * The offline-route strip was tapped while the route downloads: it is put away.
     */
    @Override
    public void clearSearch() {
        if (header != null) header.offlineProgressContainer.setVisibility(View.GONE);
    }

    /**
     * A summary replaces the route's statuses; none (on a mode or date change) clears them and
     * shows that a new one is on its way.
     */
    @Override
    public void updateSummary(boolean refreshTime, RSSummaryData rsSummaryData, boolean issuesAlert) {
        // Nothing happens before setup, since the adapter is only created in onViewCreated.
        if (adapter == null) return;
        adapter.updateSummary(routeStations, rsSummaryData);
        if (rsSummaryData == null) {
            // With no summary, the header spinner follows refreshTime; onDateChanged passes true,
            // so it keeps spinning until the next summary.
            if (header != null) header.setRefreshing(refreshTime);
            return;
        }
        hideRefresh();
        if (header != null) header.setSummary(rsSummaryData.getLongSummaryWithCheckedAgo(), false);
        // For example, when stationReached equals the fifth entry of mainStations, row 4 is
        // highlighted and scrolled to. A station not found there (indexOf gives -1) leaves the
        // highlight as it was.
        if (rsSummaryData.stationReached != null && routeStations.mainStations != null) {
            int position = routeStations.mainStations.indexOf(rsSummaryData.stationReached);
            if (position >= 0) setHighlightPosition(position);
        }
    }

    /**
     * The header's speed: the speed check screen.
     */
    @Override
    public void showAlert() {
        if (getContext() != null) startActivity(new Intent(getContext(), SpeedCheckActivity.class));
    }

    /**
     * The feedback row: feedback on the running status of this train.
     */
    @Override
    public void clearCache() {
        // A null station opens the feedback screen for the whole train, with no station code.
        openFeedback(null);
    }

    @Override
    public void showStatusMessage(boolean showAlert, String alertDetails, Boolean isAlertRunningStatus) {
        if (header == null) return;
        // When showAlert is false, the header's summary is emptied.
        header.setSummary(showAlert ? alertDetails : "", false);
    }

    /**
     * A notice about the running status (no connection, fetch failed, an offline-mode error).
     */
    @Override
    public void setTitle(String runningStatus) {
        if (header != null) header.setTip(runningStatus, null, null);
    }

    @Override
    public void setShowAds(boolean isShow) {
        // The flag is always stored, but only true on a TrainDetailMainActivity host shows the
        // banner; false does not hide a banner already shown.
        showAds = isShow;
        Activity activity = getActivity();
        if (isShow && activity instanceof TrainDetailMainActivity) {
            ((TrainDetailMainActivity) activity).showBannerAd();
        }
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onEditPlatform(int position) {
        // stationAt returns null for footer rows, sponsored rows and bad positions, so those open
        // no editor.
        RunningStatusAdvancedStationObject station = stationAt(position);
        if (station != null) platformEditor.showPlatformDialog(getActivity(), station);
    }

    @Override
    public void onStationClick(int position) {
        // For a row that is not a station, this opens the feedback for the whole train, since
        // stationAt returns null.
        openFeedback(stationAt(position));
    }

    /**
     * The location permission explanation; OK asks for the permission, and the listener hears when
     * it is granted.
     */
    @Override
    public void openStationDetail(String stationDetail, StatusListener listener) {
        showDialog(getString(R.string.rs_location_permission_title), stationDetail,
                getString(R.string.rs_ok), () -> {
                    // The listener is stored before asking, so the answer in
                    // onRequestPermissionsResult can reach it. When the permission is already
                    // held, the grant path runs at once without the system dialog.
                    pendingPermissionListener = listener;
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        onLocationPermissionGranted();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
                    }
                },
                getString(R.string.rs_no), this::hideRefresh);
    }

    // ---------------------------------------------------------------- listener roles

    @Override
    public void onStationTapped(StationForRunningStatus station) {
        currentStationListener().onStationTapped(station);
    }

    @Override
    public void onStationLongTapped(StationForRunningStatus station) {
        currentStationListener().onStationLongTapped(station);
    }

    /**
     * A new run date was chosen: the header and tabs show it and the running status is fetched for
     * it.
     */
    @Override
    public void onDateChanged() {
        // The order matters: the header, the session store and the tabs take the date before the
        // host activity hears of it. The summary is cleared, with the spinner on, before the
        // presenter picks a mode again for the new date.
        Date date = dateSelector.getSelectedDate();
        if (header != null) {
            header.showDate(date);
            header.removeDismissedDate(date);
        }
        sessionStore.setJourneyDate(date);
        bindDateTabs();
        Activity activity = getActivity();
        if (activity instanceof JourneyDateListener) {
            ((JourneyDateListener) activity).onJourneyDateChanged(date);
        }
        if (modePresenter != null) {
            // Clearing first stops the old date's statuses and highlight from showing against the
            // new date.
            updateSummary(true, null, false);
            modePresenter.pickAndInitMode();
        }
    }

    @Override
    public void onServiceReady(RSService service) {
        if (modePresenter != null) {
            // Only the internet controller is told that the service is ready.
            modePresenter.internetController.onServiceReady(service);
        }
    }

    /**
     * Offline mode's location updates give the train's speed.
     */
    @Override
    public void onLocation(Location location) {
        // Android reports the speed in metres per second, and the header receives it unconverted;
        // fixes without a speed are skipped.
        if (header != null && location != null && location.hasSpeed()) {
            header.setSpeed(location.getSpeed());
        }
    }

    @Override
    public void onDone(boolean fetched) {
        if (header == null) return;
        if (fetched) {
            header.showOfflineDownloadSuccess();
        } else {
            header.showOfflineDownloadFailed();
        }
    }

    @Override
    public void onTowerValid() {
        if (modePresenter != null) modePresenter.updateOfflineRake();
    }

    // ---------------------------------------------------------------- helpers

    private TrainDetailObject trainDetail() {
        // Any host other than TrainDetailMainActivity gives null, which stops setup in
        // onViewCreated.
        Activity activity = getActivity();
        return activity instanceof TrainDetailMainActivity ? ((TrainDetailMainActivity) activity).trainDetail : null;
    }

    private in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed linkedPnr() {
        Activity activity = getActivity();
        // Any other host gives null, which PnrCard and the date selector receive as no linked PNR.
        return activity instanceof TrainDetailMainActivity ? ((TrainDetailMainActivity) activity).bridaVio : null;
    }

    private StationTapListener currentStationListener() {
        // Chosen again at each call, so a tap goes to rakeUpdater whenever the mode is 30022 and
        // to internetController otherwise.
        return modePresenter.getMode() == 30022 ? modePresenter.rakeUpdater : modePresenter.internetController;
    }

    /**
     * After the stations: the feedback row, then the closing row.
     */
    private static void addFooterRows(ArrayList<RunningStatusAdvancedStationObject> stations) {
        // For example, a route of 10 stations becomes a list of 12, with the START row at index 10
        // and the END row at 11. stationAt treats any row whose viewType is not VIEW_TYPE_UNSET as
        // no station.
        if (stations == null) return;
        RunningStatusAdvancedStationObject feedback = new RunningStatusAdvancedStationObject();
        feedback.viewType = VIEW_TYPE_START;
        RunningStatusAdvancedStationObject end = new RunningStatusAdvancedStationObject();
        end.viewType = VIEW_TYPE_END;
        stations.add(feedback);
        stations.add(end);
    }

    private void bindDateTabs() {
        if (dateTabs == null || dateSelector == null) return;
        // Old listeners are removed before the tabs, so that clearing and re-adding tabs does not
        // call selectDate.
        dateTabs.clearOnTabSelectedListeners();
        dateTabs.removeAllTabs();
        ArrayList<Date> dates = dateSelector.getAvailableDates();
        if (dates == null) return;
        Date selected = dateSelector.getSelectedDate();
        for (Date date : dates) {
            TabLayout.Tab tab = dateTabs.newTab().setText(dateSelector.formatDate(date)).setTag(date);
            // Dates are compared by their formatted text, so two Dates on the same formatted day
            // match even when their times differ.
            boolean isSelected = selected != null && dateSelector.formatDate(selected).equals(dateSelector.formatDate(date));
            dateTabs.addTab(tab, isSelected);
        }
        // The listener is added only after every tab, so marking the selected tab while adding it
        // does not call selectDate again.
        dateTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                dateSelector.selectDate((Date) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private RunningStatusAdvancedStationObject stationAt(int position) {
        // An out-of-range position gives null instead of throwing.
        if (adapter == null || position < 0 || position >= adapter.displayList.size()) return null;
        RunningStatusAdvancedStationObject station = adapter.displayList.get(position);
        // Feedback, closing and sponsored rows all give null.
        return station.viewType == VIEW_TYPE_UNSET ? station : null;
    }

    private void openFeedback(RunningStatusAdvancedStationObject station) {
        if (routeStations == null || getContext() == null) return;
        Bundle meta = new Bundle();
        // The feedback screen receives every station of the route, copied into a new ArrayList for
        // the Bundle.
        meta.putParcelableArrayList("station_list", new ArrayList<StationForRunningStatus>(routeStations.allStations));
        meta.putString("train_number", routeStations.trainDetail.trainNumber);
        Date date = dateSelector.getSelectedDate();
        if (date != null) {
            // Formatted in Locale.US, so the digits stay Western whatever the device language;
            // with no selected date the key is left out.
            meta.putString("journey_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
        }
        if (station != null) {
            meta.putString("station_code", station.stationCode);
        }
        Intent intent = new Intent(getContext(), RSFeedbackActivity.class);
        intent.putExtra("meta_data", meta);
        startActivity(intent);
    }

    private void showEmptyMessage(String message) {
        if (emptyStateText == null) return;
        emptyStateText.setText(message);
        emptyStateText.setVisibility(View.VISIBLE);
    }

    private static String stationName(StationForRunningStatus station) {
        // Display name first, then the code. A null station gives an empty string, so the dialog
        // text still formats.
        if (station == null) return "";
        return BranerenUtils.hasValue(station.stationDisplayName) ? station.stationDisplayName : station.stationCode;
    }

    private void showDialog(String title, String message, String positive, Runnable onPositive, String negative, Runnable onNegative) {
        // A detached fragment shows nothing, and the dialog already open is dismissed first, so
        // only one is ever on screen.
        if (getContext() == null) return;
        if (openDialog != null) openDialog.dismiss();
        // setCancelable(false) means that only the two buttons, or handleBackPressed, close the
        // dialog; each button runs its Runnable after the dialog closes.
        openDialog = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> onPositive.run())
                .setNegativeButton(negative, (dialog, which) -> onNegative.run())
                .show();
    }
}
