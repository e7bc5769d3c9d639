/*
 * Switches the running-status screen into offline mode and keeps it updated. A station tap or
 * switchToOffline leads, usually through TrainLocationVerifier, to checkUnusualDelay and
 * onStationConfirmed, then to initialiseOfflineMode. initialiseOfflineMode either reuses a
 * matching RsRefreshManager or gets an RSService whose onServiceReady callback supplies one.
 * onOfflineDataSet then hands the stored verification results to that manager and
 * fetchRunningSummary draws the summary into the host view. The flags verifyRequested,
 * locPermissionAsked, currentMode and offlineDataPending, shared across these callbacks, decide
 * whether errors are reported and whether refresh callbacks touch the UI.
 */
package runningstatus;

import app.celltower2.LocationTracker;
import app.celltower2.RsRefreshManager;
import app.celltower2.TrainLocationVerifier;
import app.celltower2.TrainSessionStore;
import app.sylania.SylaNiaUtils;
import app.support.DateTimeUtils;
import runningstatus.LocationPermissionListener;
import runningstatus.StationActionListener;
import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSessionData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The one instance is passed as the listener to the verifier, the service, the refresh manager and
 * several host dialogs, so every callback below lands on the same shared fields.
 */
public class OfflineModeController implements
        TrainLocationVerifier.VerificationListener,
        TrainLocationVerifier.GpsCallback,
        LocationPermissionListener,
        StationTapListener,
        StationActionListener,
        RsRefreshManager.RsRefreshCallback,
        RSService.FormValidationUiState {

    public RunningStatusView host;
    public OfflineCallbacks callbacks;

    public TrainDateSelector dateSelector;
    public TrainSessionStore sessionManager;
    public TrainLocationVerifier verifier;

    /**
     * Stays null until onServiceReady assigns it, so stopRefresh and refreshOfflineStatus check
     * for null before using it.
     */
    public RsRefreshManager offlineDataManager;

    /**
     * When false, onError only resets it and reports nothing. onVerifyRequested,
     * onLocPermissionGranted and switchToOffline(true, ...) set it, and every onError call clears
     * it again.
     */
    public boolean verifyRequested = false;
    /**
     * Lets the location-permission prompt appear once. The next code-1 error is reported instead,
     * until a user-requested switchToOffline clears it.
     */
    public boolean locPermissionAsked = false;
    /**
     * onOfflineRefreshSuccess and onOfflineRefreshError change the UI only while this is true.
     */
    public boolean currentMode = false;
    /**
     * Set by onStationConfirmed and cleared in onOfflineDataSet. While it is set, onServiceReady
     * passes the internet data manager on to the service.
     */
    public boolean offlineDataPending = false;

    /**
     * coordinates, verifiedCode (-1 until a verification arrives) and stationStatus are gathered
     * first and handed to the refresh manager in onOfflineDataSet.
     */
    public Coordinates coordinates;
    public int verifiedCode = -1;
    public StationForRunningStatus stationStatus = null;

    public OfflineModeController(RunningStatusView host, OfflineCallbacks callbacks) {
        this.host = host;
        this.callbacks = callbacks;

        this.dateSelector = host.getSlideTabs();
        this.sessionManager = host.getRouteSource();

        CL_PNRDetailed pnr = host.getBottomSheet().getBridaVio();

        // The verifier keeps the date selected at construction time, which is why switchToOffline
        // and initialiseOfflineMode call updateJourneyDate before relying on it.
        this.verifier = new TrainLocationVerifier(
                host.getContext2(),
                host.getRunningStatus().trainDetail,
                dateSelector.getSelectedDate(),
                pnr,
                host.getRouteCallback(),
                this
        );
        verifier.resultListener = this;
    }


    /**
     * showError gets the codes sent through notifyError. getInternetDataManager is read only when
     * offlineDataPending is set as the service arrives.
     */
    public interface OfflineCallbacks {
        void showError(int code);

        void onDataReady();

        RSInternetDataManager getInternetDataManager();
    }

    public void setCurrentMode(boolean isCurrent) {
        log("setIsCurrentMode: " + isCurrent);
        this.currentMode = isCurrent;
    }

    @Override
    public void onStationConfirmed(StationForRunningStatus station) {
        // The confirmation is persisted before offline mode starts, so a later switchToOffline can
        // find a verified session for this train.
        sessionManager.saveUserConfirmedInTrain(station);
        offlineDataPending = true;
        host.hideRefresh();
        initialiseOfflineMode(station);
    }

    @Override
    public void onStationTapped(StationForRunningStatus station) {
        log("onUserConfirmedInTrain: " + station.stationCode);
        ApiJsonResponse resp = new ApiJsonResponse();
        resp.put("status", "success");

        host.setStationInfo("manual_offline", resp);
        BranerenUtils.logEventWithContext("OFFLINE_MODE", host.getContext2());

        // With no date chosen, a default is derived from the train's days of operation. If that
        // also yields null, the tap is dropped without confirming the station.
        if (dateSelector.getSelectedDate() == null) {
            Date date = SylaNiaUtils.calculateDefaultOfflineDate(host.getRunningStatus().trainDetail.daysOfOperation, station);
            log("user has not selected a date yet, auto calculated: " + DateTimeUtils.formatDisplayDate(date));
            if (date == null) {
                return;
            }
            dateSelector.selectDate(date);
        }

        // This decides whether the tap is confirmed at once or first shown in the station menu.
        checkUnusualDelay(station);
    }

    @Override
    public void onStationLongTapped(StationForRunningStatus station) {
        ApiJsonResponse resp = new ApiJsonResponse();
        resp.put("status", "failed");
        resp.put("reason", "user_denied");
        host.setStationInfo("manual_offline", resp);
        host.hideRefresh();
        // A long tap counts as the user refusing offline mode: it is recorded as user_denied and
        // reported with code 7.
        notifyError(7);
    }

    @Override
    public void onVerifyRequested() {
        verifyRequested = true;
        // true is passed in the position switchToOffline fills with its startRefresh argument.
        verifier.verifyUserInTrain(true);
    }

    @Override
    public void onLocationInserted(int code, Coordinates coords, StationForRunningStatus station) {
        log("onInTrainVerified: " + station.stationCode);
        host.scrollToTop();
        this.coordinates = coords;
        this.verifiedCode = code;
        // Coordinates and code are kept until onOfflineDataSet passes them to the refresh manager.
        host.updateStation(this, station);
    }

    @Override
    public void onOfflineRefreshSuccess(Coordinates coords, StationForRunningStatus station) {
        log("onOfflineRefreshSuccess: " + station.stationCode);
        if (currentMode) {
            host.refreshRoute();
            fetchRunningSummary();
        }
    }

    @Override
    public void onPromptGps() {
        log("promptGPS");
        host.showEmptyState();
    }

    @Override
    public void onOfflineRefreshStart() {
        log("onOfflineRefreshStart");
        host.reloadData();
    }

    /**
     * This is safe to call before any refresh manager exists.
     */
    public void stopRefresh() {
        if (offlineDataManager != null) {
            offlineDataManager.cancelRefresh();
        }
    }

    public void switchToOffline(boolean requestedByUser, boolean startRefresh) {
        log("switchToOffline");
        verifyRequested = requestedByUser;
        if (requestedByUser) {
            locPermissionAsked = false;
        }

        // A valid verified session lets offline mode start without verifying again, provided the
        // dates agree.
        RSSessionData session = sessionManager.getValidVerifiedInTrainForTrain();
        if (session != null) {
            log("has verified session");
            Date selected = dateSelector.getSelectedDate();

            // With no date chosen, the session's date is adopted, and offline mode starts with no
            // station.
            if (selected == null) {
                log("user has not selected a date, set session date: " + DateTimeUtils.formatDisplayDate(selected));
                dateSelector.selectDate(session.getDate());
                initialiseOfflineMode(null);
            } else if (DateTimeUtils.allOnSameDay(selected, session.getDate())) {
                log("user selected date and session date is same: " + DateTimeUtils.formatDisplayDate(selected));
                initialiseOfflineMode(null);
            } else {
                log("user selected date and session date is not same");
                if (requestedByUser) {
                    log("verify user");
                    verifier.updateJourneyDate(dateSelector.getSelectedDate());
                    verifier.verifyUserInTrain(startRefresh);
                } else {
                    notifyError(6);
                }
            }

        } else {
            // There is no verified session, so verification always runs for the currently selected
            // date.
            log("verify user");
            verifier.updateJourneyDate(dateSelector.getSelectedDate());
            verifier.verifyUserInTrain(startRefresh);
        }
    }


    @Override
    public void onServiceReady(RSService service) {
        log("onReceiveServiceInstance");
        CL_PNRDetailed pnr = host.getBottomSheet().getBridaVio();
        if (service != null) {
            // A service built for another train or date is re-initialised and requested again with
            // this controller as listener, instead of being used.
            if (!service.isSameTrainAndDate(host.getRunningStatus().trainDetail.trainNumber, dateSelector.getSelectedDate())) {
                log("train and start date not matched with service, re init service");
                service.initialize();
                RSService.startOrGetService(host.getContext2(), this);
            } else {
                log("get offline data from service");
                // The manager is taken from the service, so offline data comes from the service's
                // refresh state.
                offlineDataManager = service.getRefreshManager().createRefreshManager(
                        host.getContext2(), host.getRouteCallback(),
                        pnr, this
                );

                if (offlineDataPending) {
                    log("update rs internet manager in service also");
                    service.updateInternetDataManager(callbacks.getInternetDataManager());
                }

                onOfflineDataSet();
            }
        } else {
            // Without a service, a manager is built directly from the train details so that
            // offline mode can still proceed.
            log("service is null, this should not happen");
            offlineDataManager = new RsRefreshManager(
                    host.getContext2(),
                    host.getRouteCallback(),
                    host.getRunningStatus().trainDetail,
                    pnr,
                    this
            );
            onOfflineDataSet();
        }
    }

    @Override
    public void onOfflineRefreshError(int code) {
        log("onOfflineRefreshError: " + code);
        if (currentMode) {
            // Code 4 on a train that is not a favourite at scroll position 0 shows the empty state
            // and skips the refresh. At any other position it shows the enable-GPS message and
            // still refreshes the route and summary.
            if (code == 4 && !host.isFavorite()) {
                if (host.getScrollPosition() == 0) {
                    host.showEmptyState();
                    return;
                } else {
                    String message = Braneren.getAppContext().getString(R.string.we_need_gps_to_get_latest_train_location);
                    String action = Braneren.getAppContext().getString(R.string.enable);
                    host.showMessage(message, action);
                }
            }
            host.refreshRoute();
            fetchRunningSummary();
            host.showDetails();
        }
    }

    /**
     * Granting permission restarts verification as a user request, so any new failure is reported.
     */
    @Override
    public void onLocPermissionGranted() {
        log("onLocPermissionGranted");
        verifyRequested = true;
        verifier.verifyUserInTrain(true);
    }


    @Override
    public void checkUnusualDelay(StationForRunningStatus station) {
        long delay = SylaNiaUtils.minutesToDeparture(station, dateSelector.getSelectedDate());
        // The one-day limit is 1440 minutes. If the screen is refreshing and the departure is 1500
        // minutes away, the station menu opens. At 1440 or fewer minutes, or while not refreshing,
        // the station is confirmed directly.
        if (host.isRefreshing() && delay > TimeUnit.DAYS.toMinutes(1)) {
            log("show unusual delay dialog: " + delay);
            host.showStationMenu(this, station);
        } else {
            log("no unusual delay");
            onStationConfirmed(station);
        }
    }


    @Override
    public void onLocationRequested() {
        host.stopTimer();
    }

    @Override
    public void onError(int code) {
        log("onInTrainVerificationFailed: " + code);
        // Scrolling happens for every failure, whether or not the user asked for verification.
        host.scrollToTop();

        if (verifyRequested) {
            log("action user initiated");
            ApiJsonResponse response = new ApiJsonResponse();
            response.put("status", "failed");

            // Code 2 only shows the empty state and cancels any refresh, with no report. Code 1
            // prompts once, then reports loc_perm_denied. Codes 3, 8 and 4 map to missing,
            // not_downloaded and not_found, and any other code to verification_failed, before
            // notifyError.
            if (code == 2) {
                host.showEmptyState();

                if (offlineDataManager != null) {
                    offlineDataManager.cancelRefresh(true);
                }
            } else if (code == 1) {
                String message = Braneren.getAppContext().getString(R.string.location_permission_is_required_for_offline_to_work);

                if (!locPermissionAsked) {
                    locPermissionAsked = true;
                    host.openStationDetail(message, this);
                } else {
                    response.put("reason", "loc_perm_denied");
                    host.setStationInfo("manual_offline", response);
                    notifyError(1);
                }

            } else {
                if (code == 3) response.put("reason", "missing");
                else if (code == 8) response.put("reason", "not_downloaded");
                else if (code == 4) response.put("reason", "not_found");
                else response.put("reason", "verification_failed");

                host.setStationInfo("manual_offline", response);
                notifyError(code);
            }
        }

        // Cleared on every failure, so a later automatic verification failure stays silent unless
        // the flag is set again.
        verifyRequested = false;
    }

    /**
     * The periodic refresh in offline mode: the summary is worked out again from the offline data.
     * Before the offline data exists there is nothing to refresh.
     */
    public void refreshOfflineStatus() {
        if (offlineDataManager == null) {
            return;
        }
        // Data is reloaded before the summary is rebuilt, and the route is redrawn last.
        host.reloadData();
        fetchRunningSummary();
        host.refreshRoute();
    }

    public void cancelVerification() {
        verifier.resetVerifying();
    }

    // =================================================================
    //                       FETCH RUNNING SUMMARY
    // =================================================================
    public void fetchRunningSummary() {
        BottomSheetView bottomSheetView = host.getBottomSheet();
        String boardingPoint = bottomSheetView.getBoardingPointShort();
        String reservationUpto = bottomSheetView.getReservationUptoShort();

        try {
            // Any exception thrown while building or showing the summary is swallowed, which
            // leaves the view as it was.
            RSSummaryData summaryData = offlineDataManager.buildSummary(dateSelector.getSelectedDate(),
                    boardingPoint, reservationUpto, host.getRunningStatus().allStations);

            if (summaryData != null) {
                host.showStatusMessage(true, summaryData.getAlertMessage(), summaryData.isAlarming);

                // The branches are checked in order: a terminated journey shows the closing
                // message, and a journey not yet departed refreshes the travel text. After
                // departure the destination is shown once the boarding station has been left,
                // otherwise the boarding station is shown. The destination is also shown when
                // there is no boarding station.
                if (summaryData.hasTerminated) {
                    bottomSheetView.showStatus(Braneren.getAppContext().getString(R.string.hope_you_had_wonderful_journey));
                } else if (!summaryData.departed) {
                    bottomSheetView.refreshTravelText();
                } else if (summaryData.boardingStationObj != null) {
                    if (summaryData.boardingStationObj.hasLeft)
                        bottomSheetView.showStation(summaryData.destinationStationObj);
                    else bottomSheetView.showStation(summaryData.boardingStationObj);
                } else {
                    bottomSheetView.showStation(summaryData.destinationStationObj);
                }

                if (host != null) {
                    host.updateSummary(false, summaryData, true);
                    host.scrollToTop();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both callers assign or check offlineDataManager first, which this method needs. It clears
     * the pending flag, pushes the stored verification, shows the summary's first state, notifies
     * callbacks and builds the summary, then cancels any ongoing refresh.
     */
    public final void onOfflineDataSet() {
        log("offlineDataIsSet");
        if (host != null) {
            offlineDataPending = false;
            offlineDataManager.setVerifiedData(verifiedCode, dateSelector.getSelectedDate(), coordinates, stationStatus);

            host.updateSummary(true, null, false);
            callbacks.onDataReady();
            fetchRunningSummary();
            stopRefresh();
            RSService instance = RSService.getStartedService();
            if (instance != null) {
                // The host is added as a location callback only when a started service exposes a
                // tracker.
                LocationTracker locationTracker = instance.getLocationTracker();
                if (locationTracker != null) {
                    locationTracker.addCallback(host);
                }
            }
        }
    }

    public final void initialiseOfflineMode(StationForRunningStatus station) {
        log("initialiseOfflineMode");
        // This is null when coming from switchToOffline and is the confirmed station when coming
        // from onStationConfirmed.
        stationStatus = station;

        verifier.updateJourneyDate(dateSelector.getSelectedDate());

        // The existing manager is reused only for the same train number and selected date.
        // Otherwise the service is requested, and onOfflineDataSet runs later from onServiceReady.
        if (offlineDataManager != null && offlineDataManager.isForTrain(host.getRunningStatus().trainDetail.trainNumber, dateSelector.getSelectedDate())) {
            log("offline data manager is not null");
            onOfflineDataSet();
        } else {
            log("offline data is null, so get service instance");
            RSService.startOrGetService(host.getContext2(), this);
        }
    }

    public final void notifyError(int code) {
        callbacks.showError(code);
    }

    public final void log(String message) {
    }


}
