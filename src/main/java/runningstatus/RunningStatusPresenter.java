/*
 * Drives the running-status screen: it picks a journey start date, asks RSInternetDataManager for
 * rake data and turns the results into summary, bottom-sheet and dialog updates on
 * RunningStatusView. The data manager reports back through notifySuccess, notifyRakeList,
 * notifyError and notifyFailure. While currentMode is true, the first two match a rake and call
 * fetchRakeForDate, and notifyFailure restarts the date choice. The summary callback stores
 * summaryData and, once markStarted has run, may start in-train verification, whose results lead
 * through station taps, checkUnusualDelay and autoAskOffline to RSService.
 */
package runningstatus;

import app.support.DateTimeUtils;

import app.celltower2.TrainLocationVerifier;
import app.celltower2.TrainSessionStore;

import app.sylania.SylaNiaUtils;

import fare.ApiJsonResponse;

import app.refresh.OfflineRefreshListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RunningStatusPresenter implements TrainLocationVerifier.VerificationListener, OfflineRefreshListener,
        RSInternetDataManager.RakeProgressListener, RunningStatusFragment.LocationPermissionListener, StationTapListener,
        RunningStatusFragment.StationActionListener, RSService.FormValidationUiState

{


    public RunningStatusView view;

    /**
     * Gates the result callbacks: while false, notifyFailure returns at once, and notifySuccess
     * and notifyRakeList stop after refreshing the route and recording rake dates, so no date is
     * picked or fetched.
     */
    public void setCurrentMode(boolean bool) {
        this.currentMode = bool;
        log("setIsCurrentMode: " + bool);
    }

    public boolean currentMode;

    public boolean started;

    /**
     * Session store taken from the view; it decides when each automatic dialog or prompt is due
     * and records when one has been shown.
     */
    public TrainSessionStore state;

    public TrainDateSelector dateSelector;

    /**
     * Latest non-null summary from fetchRakeForDate; autoVerifyInTrain and showAlertIfAny do
     * nothing while it is null.
     */
    public RSSummaryData summaryData;

    public RSInternetDataManager dataManager;

    public ErrorCallback callback;

    /**
     * Resolved once during class initialisation, so the app context must already be available the
     * first time this class is used.
     */
    public static String noInstanceMessage =
            Braneren.getAppContext().getString(R.string.no_running_instance_found);

    public TrainLocationVerifier fetcher;

    public interface ErrorCallback {
        void showMessage(String message);
    }

    /**
     * Needs a fully set-up view. The verifier gets the date selected at this moment, and
     * fetchRakeForDate keeps it current later.
     */
    public RunningStatusPresenter(RunningStatusView view,
                                  ErrorCallback callback, RSInternetDataManager dataManager) {
        this.view = view;
        this.callback = callback;
        this.state = view.getRouteSource();
        this.dateSelector = view.getSlideTabs();
        CL_PNRDetailed pnr = view.getBottomSheet().getBridaVio();
        this.fetcher = new TrainLocationVerifier(view.getContext2(), view.getRunningStatus().trainDetail,
                dateSelector.getSelectedDate(), pnr, view.getRouteCallback(), this);
        // A passed manager is reused only when it already serves this train number. It is cloned
        // onto this view's WebView with this presenter as both listeners; otherwise, including
        // when it is null, a new one is built.
        if (dataManager != null && dataManager.matchesTrainNumber(view.getRunningStatus().trainDetail.trainNumber)) {
            log("clone rsInternetDataManager for: " + view.getRunningStatus().trainDetail.trainNumber);
            this.dataManager = dataManager.cloneWithWebView(view.getContext2(),
                    view.getWebView(), this, this);
        } else {
            log("new rsInternetDataManager for: " + view.getRunningStatus().trainDetail.trainNumber);
            this.dataManager = new RSInternetDataManager(view.getContext2(), view.getWebView(),
                    view.getRunningStatus().trainDetail, this, this);
        }
        view.getLifecycle().addObserver(this.dataManager);

    }

    // Logging is disabled.
    public static void log(String msg) {
    }

    @Override
    public void notifyLoading(int i) {
    }

    /**
     * The dialog shows only when the store says it is due and the view is refreshing. The flag is
     * marked only when the dialog is bound, so a verification arriving while not refreshing leaves
     * it due.
     */
    @Override
    public void onLocationInserted(int result, Coordinates selLoc, StationForRunningStatus matchedStation) {
        log("onInTrainVerified: " + matchedStation.stationCode);
        view.scrollToTop();
        view.hideKeyboard();
        if (state.isAutoShownInTrainDialogDue()) {
            log("auto show in train dialog");
            if (view.isRefreshing()) {
                state.markAutoShownInTrainDialog();
                view.bindStation(this, matchedStation);
            }
        } else {
            log("can not show auto in train dialog");
        }
    }

    @Override
    public void onLocationPermissionGranted() {
        log("onLocPermissionGranted");
        fetcher.verifyUserInTrain(false);
    }

    @Override
    public void onIdle() {
    }

    /**
     * Branches on the available date count. With 0 it shows the no-instance message and reports it
     * as an error, and with 1 it starts a non-live fetch. With more, it starts a non-live fetch
     * when not refreshing, or a live fetch when refreshing and the date came from the PNR;
     * otherwise it only refreshes and hides ads. Example: 3 dates, refreshing, no PNR date gives
     * no fetch.
     */
    @Override
    public void notifyFailure() {
        log("onReceiveErrorFromCatche");
        if (!currentMode) return;
        view.refreshRoute();
        int count = dateSelector.getAvailableDateCount();
        if (count > 0) {
            if (count > 1) {
                log("show pop up dialog");
                if (!view.isRefreshing()) {
                    startFetchingRunningStatus(false);
                } else {
                    if (dateSelector.getSelectedDate() != null && dateSelector.isFromPnr()) {
                        log("date already selected from pnr, fetch rake");
                        startFetchingRunningStatus(true);
                    } else {
                        view.refreshRoute();
                        view.setShowAds(false);
                    }
                }
            } else {
                log("only one avl date so select it by default");
                startFetchingRunningStatus(false);
            }
        } else {
            view.showStatusMessage(true, noInstanceMessage, true);
            notifyError(null, null, noInstanceMessage, null);
        }
    }

    /**
     * Date order: the selector's current date, the session's saved date, the selector's best date,
     * the next run date while the cache is unfetched, then the first held rake. mustFetchLive
     * picks fetchRakeForDate over getRakeForDate, and results return through the notify callbacks.
     */
    public void startFetchingRunningStatus(boolean mustFetchLive) {
        log("startFetchingRunningStatus");
        Date postDate = dateSelector.getSelectedDate();
        if (postDate != null) {
            log("user has already selected a date: " + DateTimeUtils.formatDisplayDate(postDate));
            view.reloadData();
            if (mustFetchLive) {
                dataManager.fetchRakeForDate(postDate);
            } else {
                dataManager.getRakeForDate(postDate);
            }
        } else {
            log("user has not selected a date yet");
            Date selectedDate = state.getPreselectedInternetDate();
            if (selectedDate != null) {
                log("a previously saved date is found: " + DateTimeUtils.formatDisplayDate(selectedDate));
                dateSelector.selectDate(selectedDate);
                view.reloadData();
                if (mustFetchLive) {
                    dataManager.fetchRakeForDate(selectedDate);
                } else {
                    dataManager.getRakeForDate(selectedDate);
                }
            } else if (dateSelector.getAvailableDateCount() > 0) {
                Date selected = dateSelector.getBestDate();
                dateSelector.selectDate(selected);
                view.reloadData();
                log("fetching for date selected by ourself");
                if (mustFetchLive) {
                    dataManager.fetchRakeForDate(selected);
                } else {
                    dataManager.getRakeForDate(selected);
                }
            } else if (!dataManager.isCacheFetched()) {
                log("no running dates, but fetch from catche");
                // This date is not put into the selector, so the result finds no selection and is
                // chosen through selectDateFromRakes.
                Date hopefullyOnline = dateSelector.findNextRunDate();
                if (hopefullyOnline != null) {
                    view.reloadData();
                    if (mustFetchLive) {
                        dataManager.fetchRakeForDate(hopefullyOnline);
                    } else {
                        dataManager.getRakeForDate(hopefullyOnline);
                    }
                } else {
                    view.showStatusMessage(true, noInstanceMessage, true);
                    notifyError(null, null, noInstanceMessage, null);
                }
            } else if (dataManager.getRakeList() == null) {
                log("no running dates, and no already fetched rakes");
                view.showStatusMessage(true, noInstanceMessage, true);
                notifyError(null, null, noInstanceMessage, null);
            } else {
                log("no running dates, but has already fetched rakes, so set them");
                // Uses the first rake's own start date as the requested date, so notifyRakeList
                // matches that rake and, with nothing selected, selects it.
                notifyRakeList(SylaNiaUtils.parseDate(dataManager.getRakeList().get(0).startDate), dataManager.getRakeList());
            }
        }
    }

    /**
     * Adds rake dates before anything else. The requested date is selected only when nothing is
     * selected yet, and the message goes to the ErrorCallback after the route refresh.
     */
    @Override
    public void notifyError(Date actualRequestedStartDate, TrainCompleteRunningStatusOnlineObject.RakeObject singleRakeObject, String error, String errorCode) {
        log("onReceivedRSError: " + error + " , " + errorCode);
        addRakeDates();
        if (dateSelector.getSelectedDate() == null) {
            dateSelector.selectDate(actualRequestedStartDate);
        }
        view.refreshRoute();
        callback.showMessage(error);
    }

    @Override
    public void onRefreshRequested(Date date) {
        if (DateTimeUtils.allOnSameDay(dateSelector.getSelectedDate(), date)) {
            view.updateStation(true);
        }
    }

    /**
     * Saves the confirmed station and the verified mode, then starts or gets RSService with this
     * presenter as listener, so onServiceReady follows. The offline prompt opens only when it is
     * due and the view is refreshing; otherwise the refresh indicator is hidden.
     */
    @Override
    public void autoAskOffline(StationForRunningStatus station) {
        state.saveUserConfirmedInTrain(station);
        state.saveVerifiedMode(30021);
        RSService.startOrGetService(view.getContext2(), this);
        if (state.isSwitchOfflinePromptDue() && view.isRefreshing()) {
            state.saveSwitchOfflinePrompt();
            view.openStation(station, this);
        } else {
            log("can not auto ask for offline");
            view.hideRefresh();
        }
    }

    /**
     * Records success under auto_offline. The unusual-delay check runs at most once while it is
     * due, because the flag is marked first; both paths can end in autoAskOffline.
     */
    @Override
    public void onStationTapped(StationForRunningStatus station) {
        log("onUserConfirmedInTrain: " + station.stationCode);
        ApiJsonResponse info = new ApiJsonResponse();
        info.put("status", "success");
        view.setStationInfo("auto_offline", info);
        if (state.isUnusualDelayDialogDue()) {
            state.markUnusualDelayDialogShown();
            checkUnusualDelay(station);
        } else {
            autoAskOffline(station);
        }
    }

    @Override
    public void onStationLongTapped(StationForRunningStatus station) {
        ApiJsonResponse info = new ApiJsonResponse();
        info.put("status", "user_denied");
        view.setStationInfo("auto_offline", info);
        view.hideRefresh();
    }

    /**
     * Only code 1 acts. The permission prompt opens when the view is refreshing, a date is
     * selected and the store allows it, and the ask is recorded.
     */
    @Override
    public void onError(int code) {
        view.scrollToTop();
        log("onInTrainVerificationFailed: " + code);
        if (code == 1) {
            if (view.isRefreshing() && dateSelector.getSelectedDate() != null &&
                    state.shouldAskLocationPermission(view.getContext2())) {
                String message = Braneren.getAppContext().getString(R.string.to_improve_the_running_status_accuracy_please_give_location_permission);
                view.openStationDetail(message, this);
                state.saveLastAskedForLocPerm();
            } else {
                log("can not auto ask for loc perm access");
            }
        }
    }

    /**
     * Compares the minutes to departure for the selected start date with one day, 1440 minutes. At
     * 1500 minutes while refreshing the station menu shows, while 600 minutes, or any value when
     * not refreshing, goes to autoAskOffline.
     */
    @Override
    public void checkUnusualDelay(StationForRunningStatus station) {
        Date startDate = dateSelector.getSelectedDate();
        long mins = SylaNiaUtils.minutesToDeparture(station, startDate);
        if (view.isRefreshing() && mins >= TimeUnit.DAYS.toMinutes(1)) {
            log("show unusual delay dialog: " + mins);
            view.showStationMenu(this, station);
        } else {
            log("no unusual delay");
            autoAskOffline(station);
        }
    }

    @Override
    public void onServiceReady(RSService service) {
        if (service != null) {
            // A service bound to another train or start date is set up again from the saved session and requested again. This
            // method is called again and only a matching service receives the data manager.
            if (!service.isSameTrainAndDate(view.getRunningStatus().trainDetail.trainNumber, dateSelector.getSelectedDate())) {
                log("train and start date not matched with service, re init service");
                service.initialize();
                RSService.startOrGetService(view.getContext2(), this);
            } else {
                service.updateInternetDataManager(dataManager);
            }
        } else {
            log("service is null, this should not happen");
        }
    }

    /**
     * Runs only after markStarted, with a summary that is neither cancelled nor terminated. A
     * verified record for this train shows details, and a global active record alone does nothing.
     * With neither, verification starts once, guarded by verifyAttempted.
     */
    public void autoVerifyInTrain() {
        if (started && summaryData != null && !summaryData.isCancelled && !summaryData.hasTerminated) {
            boolean origin = state.getValidVerifiedInTrainForTrain() != null;
            boolean base = TrainSessionStore.getActiveVerifiedInTrain() != null;
            if (origin || base) {
                if (origin) {
                    view.showDetails();
                }
            } else if (!verifyAttempted) {
                verifyAttempted = true;
                SylaNiaUtils.rsLogger.log("auto verifying in train for :" + view.getRunningStatus().trainDetail.trainNumber);
                fetcher.verifyUserInTrain(false);
            } else {
                log("already tried auto verification");
            }
        }
    }

    /**
     * Set once by autoVerifyInTrain and never cleared here; onLocationPermissionGranted verifies
     * regardless of it.
     */
    public boolean verifyAttempted;

    @Override
    public void onProgress(int position) {
        view.setHighlightPosition(position);
    }

    public RSInternetDataManager getDataManager() {
        return dataManager;
    }

    /**
     * Copies each held rake's parsed start date into the selector; does nothing without a data
     * manager or rakes.
     */
    public final void addRakeDates() {
        if (dataManager != null) {
            ArrayList<TrainCompleteRunningStatusOnlineObject.RakeObject> rakes = dataManager.getRakeList();
            if (rakes != null && rakes.size() > 0) {
                for (TrainCompleteRunningStatusOnlineObject.RakeObject rake : rakes) {
                    Date rakeDate = SylaNiaUtils.parseDate(rake.startDate);
                    dateSelector.addDate(rakeDate);
                }
            }
        }
    }

    public void markStarted() {
        this.started = true;
    }

    /**
     * Does nothing without a view. Resets the summary display, then re-requests the selected date
     * through getRakeForDate, or with no selection picks from the rakes already held.
     */
    public void retryFetch() {
        if (view != null) {
            view.refreshRoute();
            view.updateSummary(true, null, false);
            Date selectedDate = dateSelector.getSelectedDate();
            if (selectedDate != null) {
                dataManager.getRakeForDate(selectedDate);
            } else {
                selectDateFromRakes(null);
            }
        }
    }

    public void showAlertIfAny() {
        if (summaryData != null) {
            view.showStatusMessage(true, summaryData.getAlertMessage(), summaryData.isAlarming);
        }
    }

    /**
     * Dates are recorded even when currentMode is false. With no selection, the rake is chosen
     * through selectDateFromRakes. When the requested day equals the selected one, the rake's
     * start must fall on it too, or an error is reported. Example: same requested and selected
     * day, but the rake starts the day before, gives the error.
     */
    @Override
    public void notifySuccess(Date actualRequestedStartDate, TrainCompleteRunningStatusOnlineObject.RakeObject singleRakeObject) {
        view.refreshRoute();
        log("onReceivedRSSuccess single rake with date: " + singleRakeObject.startDate);
        addRakeDates();
        if (!currentMode) return;
        Date selected = dateSelector.getSelectedDate();
        if (selected == null) {
            log("user has not selected a date yet");
            selectDateFromRakes(singleRakeObject);
        } else if (DateTimeUtils.allOnSameDay(actualRequestedStartDate, selected)) {
            Date fetchedRakeDate = SylaNiaUtils.parseDate(singleRakeObject.startDate);
            boolean datesMatch = DateTimeUtils.allOnSameDay(actualRequestedStartDate, fetchedRakeDate);
            if (datesMatch) {
                log("set fetched rake");
                fetchRakeForDate(actualRequestedStartDate, false);
            } else {
                notifyError(actualRequestedStartDate, null, "Sorry, Running status for selected date can not be fetched right now", null);
            }
        } else {
            log("user selected date not matched with fetched rake date");
        }
    }

    /**
     * Takes the first rake starting on the requested day. With no selection it selects that rake,
     * or the first rake if none matches. On the selected day, a match is fetched and a miss
     * reports an error; other days are dropped.
     */
    @Override
    public void notifyRakeList(Date actualRequestedStartDate, ArrayList<TrainCompleteRunningStatusOnlineObject.RakeObject> multipleRakeObjects) {
        view.refreshRoute();
        log("onReceivedRSSuccess multiple rake");
        for (TrainCompleteRunningStatusOnlineObject.RakeObject rake : multipleRakeObjects) {
            log("onReceivedRSSuccess multiple rake with date: " + rake.startDate);
        }
        addRakeDates();
        if (!currentMode) return;
        TrainCompleteRunningStatusOnlineObject.RakeObject fetchedRake = null;
        for (TrainCompleteRunningStatusOnlineObject.RakeObject rake : multipleRakeObjects) {
            Date rakeDate = SylaNiaUtils.parseDate(rake.startDate);
            boolean datesMatch = DateTimeUtils.allOnSameDay(actualRequestedStartDate, rakeDate);
            if (datesMatch) {
                fetchedRake = rake;
                break;
            }
        }
        Date selected = dateSelector.getSelectedDate();
        if (selected == null) {
            log("user has not selected a date yet");
            selectDateFromRakes(fetchedRake == null ? multipleRakeObjects.get(0) : fetchedRake);
        } else if (DateTimeUtils.allOnSameDay(selected, actualRequestedStartDate)) {
            if (fetchedRake != null) {
                log("set fetched rake");
                fetchRakeForDate(actualRequestedStartDate, false);
            } else {
                notifyError(actualRequestedStartDate, null, "Sorry, running status for selected date can not be fetched right now", null);
            }
        } else {
            log("user selected date not matched with fetched rake date");
        }
    }

    /**
     * Returns without held rakes. The target day is the given rake's start, or the first held
     * rake's when given null. The first rake on that day is fetched with isFromCalendar true, and
     * nothing is fetched while the selector reports no dates.
     */
    public final void selectDateFromRakes(TrainCompleteRunningStatusOnlineObject.RakeObject fetchedRake) {
        if (dataManager.getRakeList() == null || dataManager.getRakeList().size() == 0) {
            return;
        }
        addRakeDates();
        Date fetchedRakeDate = fetchedRake == null ? SylaNiaUtils.parseDate(dataManager.getRakeList().get(0).startDate) : SylaNiaUtils.parseDate(fetchedRake.startDate);
        int avlDates = dateSelector.getAvailableDateCount();
        if (avlDates > 0) {
            if (dataManager.getRakeList() != null) {
                for (TrainCompleteRunningStatusOnlineObject.RakeObject rake : dataManager.getRakeList()) {
                    Date rakeDate = SylaNiaUtils.parseDate(rake.startDate);
                    boolean datesMatch = DateTimeUtils.allOnSameDay(fetchedRakeDate, rakeDate);
                    if (datesMatch) {
                        fetchRakeForDate(rakeDate, true);
                        break;
                    }
                }
            }
            if (view.isRefreshing()) {
                view.setShowAds(false);
            }
        }
    }

    /**
     * Clears the status message, then builds the display list asynchronously between the bottom
     * sheet's boarding and reservation-upto stations. Everything else happens in the callback, and
     * a null summary leaves the screen unchanged.
     */
    public final void fetchRakeForDate(Date date, boolean isFromCalendar) {
        view.showStatusMessage(false, null, false);
        PnrCard bottomSheet = view.getBottomSheet();
        String boardingStation = bottomSheet.getBoardingPointShort();
        String destinationStation = bottomSheet.getReservationUptoShort();
        RSInternetDataManager.SummaryCallback callback = new RSInternetDataManager.SummaryCallback() {
            @Override
            public void onSummaryReady(RSSummaryData data) {
                if (data != null) {
                    state.savePreselectedInternetDate();
                    summaryData = data;
                    view.showStatusMessage(true, data.getAlertMessage(), data.isAlarming);
                    // Terminated shows the journey-end text, and not yet departed refreshes the
                    // travel text. Once departed, it shows the destination after the boarding
                    // station has been left, or the boarding station before; without a boarding
                    // station object, the destination.
                    if (data.hasTerminated) {
                        bottomSheet.showStatus(Braneren.getAppContext().getString(R.string.hope_you_had_wonderful_journey));
                    } else if (!data.departed) {
                        bottomSheet.refreshTravelText();
                    } else if (data.boardingStationObj != null) {
                        if (data.boardingStationObj.hasLeft) {
                            bottomSheet.showStation(data.destinationStationObj);
                        } else {
                            bottomSheet.showStation(data.boardingStationObj);
                        }
                    } else {
                        bottomSheet.showStation(data.destinationStationObj);
                    }
                    // The date is selected and passed to the verifier only after a summary
                    // arrives, keeping the verifier on the shown day.
                    dateSelector.selectDate(date);
                    fetcher.updateJourneyDate(date);

                    if (view != null) {
                        view.updateSummary(false, data, true);
                    }

                    // Fetches made with isFromCalendar true, as in selectDateFromRakes, skip
                    // automatic verification.
                    if (!isFromCalendar){
                        autoVerifyInTrain();
                    }
                }
            }
        };
        dataManager.parseDisplayListAsync(date, boardingStation, destinationStation, view.getRunningStatus().allStations, callback);
    }


}
