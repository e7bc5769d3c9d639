/*
 * Defines the contract for the running-status screen. It merges listener interfaces for station
 * taps, lifecycle, PNR card, date changes, form validation, location updates and cell-tower
 * results, so one implementation receives all of them. It adds methods to read route data and
 * sources, and to drive loading, refresh, scrolling, errors, ads, timers and summaries.
 * PlatformEditor reads the train number through getRunningStatus, and the adapter's row clicks
 * arrive through onEditPlatform and onStationClick.
 */
package runningstatus;

import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import app.celltower2.CellTowerFetcher;
import app.celltower2.LocationTracker;
import app.celltower2.TrainSessionStore;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

public interface StatusScreen extends StationTapListener,
        LifecycleOwner,
        PnrCard.PnrCardListener,
        TrainDateSelector.DateChangeListener,
        RSService.FormValidationUiState,
        LocationTracker.LocationUpdateListener,
        CellTowerFetcher.CellTowerFetcherCallback {

    /**
     * PlatformEditor reads trainDetail.trainNumber from this result when submit is clicked, so it
     * must not be null then.
     */
    RouteStations getRunningStatus();

    void showStationMenu(StatusFragment.StatusCallbacks statusListener, StationForRunningStatus station);

    void updateStation(StationTapListener stationTapListener, StationForRunningStatus station);

    void bindStation(StationTapListener stationTapListener, StationForRunningStatus station);

    void showPlatforms();

    void finishActivity();

    void notifyDataChanged();
    
    void setLoading(boolean loading);
    
    boolean isRefreshing();
    
    void setRefreshEnabled(boolean enabled);
    
    void hideRefresh();
    
    void showEmptyState();
    
    void scrollToTop();
    
    void scrollToStation(int position);
    
    void showDetails();
    
    TrainDateSelector getSlideTabs();
    
    void setFavorite(boolean favorite);
    
    PnrCard getBottomSheet();
    
    void showError();
    
    void openStation(StationForRunningStatus trainStationDetail, StatusFragment.StatusCallbacks listener);
    
    void showNoData();
    
    void showMessage(String title, String message);
    
    void setHighlightPosition(int position);
    
    void setStationInfo(String stationCode, ApiJsonResponse stationInfoResponse);
    
    void openUrl(String url);
    
    int getScrollPosition();

    TrainSessionStore getRouteSource();

    void startTimer();

    void reloadData();

    LocationTracker getRouteCallback();

    void refreshRoute();

    void hideKeyboard();

    void clearSearch();

    void stopTimer();

    void updateSummary(boolean refreshTime, RSSummaryData rsSummaryData, boolean issuesAlert);

    void showAlert();

    void clearCache();

    void showStatusMessage(boolean showAlert, String alertDetails, Boolean isAlertRunningStatus);

    void setTitle(String runningStatus);

    void setShowAds(boolean isShow);

    boolean isFavorite();

    WebView getWebView();

    /**
     * Receives the displayList index captured when the row was bound, which counts ad and feedback
     * rows as well as stations.
     */
    void onEditPlatform(int position);

    /**
     * Receives the holder's absolute adapter position at click time, which is
     * RecyclerView.NO_POSITION (-1) if the row is being removed.
     */
    void onStationClick(int position);

    void openStationDetail(String stationDetail, StatusFragment.StatusListener listener);
}
