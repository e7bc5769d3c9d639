/*
 * Picks and switches between an internet path and an offline path for the running-status screen.
 * The two paths are driven by a RunningStatusPresenter and an OfflineModeController, which report
 * back through the callback methods here. The constructor creates both controllers before anything
 * else runs. pickAndInitMode chooses the starting mode from the stored verified session, the
 * selected date and the remote-config fallback flag. Every mode change goes through setMode, which
 * tells the view and both controllers; the error and message callbacks move the screen between
 * modes and set the view title.
 */
package runningstatus;

import app.celltower2.TrainSessionStore;
import app.support.DateTimeUtils;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSessionData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import java.util.Date;

public class RunningStatusModePresenter implements RunningStatusPresenter.ErrorCallback, OfflineModeController.OfflineCallbacks {

    public RunningStatusView view;
    public TrainSessionStore sessionStore;
    public RunningStatusPresenter internetController;
    public OfflineModeController rakeUpdater;
    // 30021: internet mode, 30022: offline mode, 30023: no mode picked yet
    public int mode = 30023;
    /**
     * Read once in the constructor from remote config; when true, fallbacks land in mode 300024
     * instead of 30021.
     */
    public boolean offlineAvailable = false;
    /**
     * Set after the first no-network message, so later ones only set the title instead of starting
     * another offline switch. pickAndInitMode also sets it when resuming offline.
     */
    public boolean connectionWarningShown = false;

    public RunningStatusModePresenter(RunningStatusView view) {
        this.view = view;
        sessionStore = view.getRouteSource();
        offlineAvailable = RemoteConfigStore.isMntesFallbackEnabled();
        RSService service = RSService.getStartedService();
        RSInternetDataManager dataManager;
        // The RSService's data manager is reused only when a valid verified in-train session
        // exists and the running service tracks this same train number. Otherwise the activity's
        // static manager is shared.
        if (sessionStore.getValidVerifiedInTrainForTrain() != null && service != null && service.isCurrentTrainNumber(view.getRunningStatus().trainDetail.trainNumber)) {
            logDebug("got existing internet data from service: "+view.getRunningStatus().trainDetail.trainNumber);
            dataManager = service.getInternetDataManager();
        } else
            dataManager = TrainDetailMainActivity.internetDataManager;
        internetController = new RunningStatusPresenter(view, this, dataManager);
        rakeUpdater = new OfflineModeController(view, this);
    }

    /**
     * Broadcasts are acted on only in mode 30022; in any other mode they are ignored.
     */
    public void updateOfflineRake() {
        if (getMode() == 30022) {
            logDebug("received broadcast to update offline rake");
            rakeUpdater.fetchRunningSummary();
        }
    }

    /**
     * In 30022 this refreshes offline status. In any mode other than 300024 it restarts internet
     * fetching with alerts stopped. In 300024 it does nothing.
     */
    public void handleRefreshTick() {
        if (mode == 30022 && rakeUpdater != null) {
            rakeUpdater.refreshOfflineStatus();
        } else if (mode != 300024){
            stopInternetController(true);
        }
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void showError(int error) {
        logDebug("switchToOfflineFailed: "+error);
        view.notifyDataChanged();
        if (error == 6) {
            switchToOffline();
        } else {
            setMode(offlineAvailable? 300024: 30021);
            String title = "";
            if (error == 7) {
                switchToOffline();
                title = Braneren.getAppContext().getString(R.string.sorry_you_have_to_be_inside_train_to_continue_try_again_once_you_board_the_train);
            } else if (error == 1) {
                title =  Braneren.getAppContext().getString(R.string.location_permission_is_needed_for_offline);
            } else if (error == 2) {
                title = Braneren.getAppContext().getString(R.string.sorry_we_are_unable_to_continue_without_gps_turn_gps_on_and_try_again);
            } else if (error == 3) {
                title = Braneren.getAppContext().getString(R.string.sorry_you_have_to_be_inside_train_to_continue_try_again_once_you_board_the_train);
            } else if (error == 4 || error == 8) {
                title = Braneren.getAppContext().getString(R.string.sorry_we_are_unable_to_verify_if_you_are_inside_train_try_again_after_some_time);
            }
            if (BranerenUtils.hasValue(title))
                view.setTitle(title);
        }
    }

    /**
     * Disables the refresh control, then starts the internet controller fetching, passing
     * stopAlerts through. It does nothing when there is no internet controller.
     */
    public final void stopInternetController(boolean stopAlerts) {
        if (internetController != null) {
            view.setRefreshEnabled(false);
            internetController.startFetchingRunningStatus(stopAlerts);
        }
    }

    @Override
    public RSInternetDataManager getInternetDataManager() {
        return internetController.getDataManager();
    }

    public void refreshOfflineRake() {
        rakeUpdater.cancelVerification();
    }

    public void switchToInternet() {
        internetController.autoVerifyInTrain();
    }

    public void switchToOfflineMode(boolean forced, boolean fetchRunningForMiddleDate) {
        if (rakeUpdater != null)
            rakeUpdater.switchToOffline(forced, fetchRunningForMiddleDate);
    }

    /**
     * With the fallback enabled, this lands in 300024 with refresh on. Without it, the screen goes
     * back to internet: the summary is cleared, the mode becomes 30021 and the fetch is retried.
     */
    public void switchToOffline() {
        if (offlineAvailable) {
            setMode(300024);
            view.setRefreshEnabled(true);
        } else {
            view.setRefreshEnabled(false);
            if (internetController != null && view != null) {
                view.updateSummary(true, null, false);
                setMode(30021);
                internetController.retryFetch();
            }
        }
    }

    public void handleInternetRestored(boolean alertIfNecessary) {
        // Auto-verification runs only when alertIfNecessary is true, the mode is 30021 and a date
        // is selected.
        if (alertIfNecessary) {
            if (getMode() == 30021) {
                internetController.markStarted();
                if (view.getSlideTabs() != null && view.getSlideTabs().getSelectedDate() != null) {
                    logDebug("switching to internet mode");
                    switchToInternet();
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        view.refreshRoute();
        // With no network, the first call sets the warning title and attempts an unforced offline
        // switch; later calls only set the title. With network, the message is shown outside
        // 30022, or a default text when it is empty.
        if (!BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
            if (connectionWarningShown) {
                view.setTitle(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection));
            } else {
                connectionWarningShown = true;
                view.setTitle(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection));
                switchToOfflineMode(false, false);
            }
        } else if (mode != 30022) {
            if (!BranerenUtils.hasValue(message))
                message = Braneren.getAppContext().getString(R.string.could_not_fetch_running_status_please_try_again);
            view.setTitle(message);
        }
    }

    public void pickAndInitMode() {
        logDebug("pickAndInitMode");
        RSSessionData data = sessionStore.getValidVerifiedInTrainForTrain();
        TrainDateSelector trainDateSelector = view.getSlideTabs();
        Date selectedDate = trainDateSelector.getSelectedDate();
        // A stored session counts only if it exists and, when a date is selected, falls on that
        // same day. For example, a session from one day with the next day selected is treated as
        // no session.
        if (data == null || (selectedDate != null && !DateTimeUtils.allOnSameDay(data.getDate(), selectedDate))) {
            logDebug("no verified session");
            if (offlineAvailable) {
                setMode(300024);
                view.setRefreshEnabled(true);
                // When no date is chosen yet, the selector's best date is picked so the offline
                // switch has a date to work with.
                if (trainDateSelector.getSelectedDate() == null && trainDateSelector.getAvailableDateCount() > 0) {
                    Date middle = trainDateSelector.getBestDate();
                    if (middle != null)
                        trainDateSelector.selectDate(middle);
                }
                rakeUpdater.switchToOffline(false, false);
            } else {
                setMode(30021);
                stopInternetController(false);
            }
        } else {
            logDebug("has verified session");
            RSSessionData lastVerifiedData = sessionStore.getLastVerifiedMode();
            // Any stored mode other than 30021 resumes offline, forced and fetching for the middle
            // date.
            if (lastVerifiedData != null && lastVerifiedData.mode != 30021) {
                setMode(30022);
                logDebug("last mode is offline");
                rakeUpdater.switchToOffline(true, true);
                connectionWarningShown = true;
            } else {
                if (offlineAvailable) {
                    // Preselects the session's date when the selector has none.
                    if (trainDateSelector.getSelectedDate() == null && data.getDate() != null) {
                        trainDateSelector.selectDate(data.getDate());
                    }
                    setMode(300024);
                    view.setRefreshEnabled(true);
                } else {
                    logDebug("last mode is internet");
                    setMode(30021);
                    stopInternetController(false);
                }
            }
        }
    }

    @Override
    public void onDataReady() {
        logDebug("didSwitchToOfflineSuccess");
        view.setRefreshEnabled(false);
        setMode(30022);
        view.notifyDataChanged();
    }

    /**
     * Each controller gets only a flag saying whether it is the active one, so 30023 and 300024
     * leave both inactive. Persisting is skipped when no date is selected and for 30023 and
     * 300024; getLastVerifiedMode in pickAndInitMode then sees only modes saved this way.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        view.scrollToStation(mode);
        internetController.setCurrentMode(mode == 30021);
        rakeUpdater.setCurrentMode(mode == 30022);
        if (view.getSlideTabs().getSelectedDate() != null && mode != 30023 && mode != 300024) {
            sessionStore.saveVerifiedMode(mode);
        }
    }

    public void stopInternetRefresh() {
        // Pending alerts are shown only while the mode is 30021.
        if (getMode() == 30021) {
            if (internetController != null)
                internetController.showAlertIfAny();
        }
    }

    // Logging is disabled.
    public final void logDebug(String msg) {
    }
}
