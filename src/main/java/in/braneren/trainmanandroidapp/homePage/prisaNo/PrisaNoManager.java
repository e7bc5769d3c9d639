/*
 * Keeps the running-status fields of PNR journey cards current for one train, using either an
 * internet path (RSInternetDataManager with a WebView) or an offline path (RsRefreshManager with a
 * LocationTracker). refreshRunningStatus picks the path from the last verified session mode on the
 * journey day, and refreshInternet or refreshOffline then reuse, borrow from RSService or create
 * the matching manager. The managers' callbacks lead to fetchRunningStatus, which gets an
 * RSSummaryData; updatePrisaNo turns it into boarding or destination times and flags, and
 * setPrisaNoState writes them onto the card. The card is always the one in journeyCards whose PNR
 * matches bridaVio.pnrNumber, and the same card also supplies the share text for screenshots.
 */
package in.braneren.trainmanandroidapp.homePage.prisaNo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.refresh.OfflineRefreshListener;

import app.celltower2.RsRefreshManager;
import app.celltower2.TrainSessionStore;
import app.celltower2.LocationTracker;

import app.support.DateTimeUtils;
import app.support.RemoteConfigStore;

import app.model.PnrUrlHelper;

import app.sylania.SylaNiaUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSessionData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.screenshot.ScreenshotManager;

public class PrisaNoManager implements
        ScreenshotManager.ScreenshotListener,
        OfflineRefreshListener,
        RSInternetDataManager.RakeProgressListener,
        LifecycleObserver,
        RSService.FormValidationUiState,
        RsRefreshManager.RsRefreshCallback {

    /**
     * Mode codes compared against RSSessionData.mode in refreshRunningStatus, passed to
     * fetchRunningStatus and stored on the card through setRsMode; any other value makes
     * fetchRunningStatus do nothing.
     */
    private static final int RS_MODE_INTERNET = 30021;
    private static final int RS_MODE_OFFLINE = 30022;

    /**
     * PNR details for the card being tracked. fetchRunningStatus and refreshInternet read its
     * fields without a null check, so it must be set before they run.
     */
    public CL_PNRDetailed bridaVio;
    public TrainDetailObject trainDetail;
    /**
     * Cards searched by findPrisaNo; the list must be non-null and each card must have a non-null
     * PNR number.
     */
    public ArrayList<PrisaNoData> journeyCards;
    /**
     * Day against which rake start dates and the last session date are compared; also the base
     * date for the reached-upto station date.
     */
    public Date journeyDate;
    public Activity activity;
    public WebView webView;

    /**
     * Reused while matchesTrainNumber accepts the current train; a newly obtained manager is added
     * as a lifecycle observer.
     */
    public RSInternetDataManager internetManager;
    public RsRefreshManager offlineManager;
    /**
     * Created lazily, once, and kept when offlineManager is replaced.
     */
    public LocationTracker offlineStore;
    public TrainSessionStore sessionStore;
    public Lifecycle lifecycle;
    public RSService rsService;

    @Override
    public void onServiceReady(RSService service) {
        log("onReceiveServiceInstance");
        rsService = service;

        refreshRunningStatus();
    }

    @Override
    public void onRefreshRequested(Date date) {
        log("onAutoRefreshingRake");
        this.onRefreshStart();
    }

    public void onResume() {
        log("onResume");
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void contextDestroyed() {
        notifyCardUpdated(true);
    }

    /**
     * Returns an empty string when there are no PNR details. The text uses the card's PNR, but the
     * link encodes bridaVio.pnrNumber.
     */
    public String buildShareText(PrisaNoData prisaNo) {
        String shareMessage = "";
        if (bridaVio != null) {
            shareMessage = "Hey, checkout details of my trip with pnr " + prisaNo.getPnrNumber() + " ( www.braneren.in/pnr/" + PnrUrlHelper.encodePnr(bridaVio.pnrNumber) + " )";
        }
        return shareMessage;
    }

    @Override
    public void onScreenshotSaved(Uri screenshot) {
        if (bridaVio != null) {
            log("onScreenShotCaptured");
            PrisaNoData prisaNo = findPrisaNo(bridaVio.pnrNumber);
            if (prisaNo != null)
                launchViewScreenshotActivity(screenshot, buildShareText(prisaNo));
        }
    }

    @Override
    public void onScreenshotFailed() {
        if (bridaVio != null) {
            log("onScreenShotCaptureError");
            PrisaNoData prisaNo = findPrisaNo(bridaVio.pnrNumber);
            if (prisaNo != null)
                BranerenUtils.shareText(buildShareText(prisaNo), activity);
        }
    }

    /**
     * The viewer gets the screenshot Uri under "data" and the share text under "text".
     */
    public final void launchViewScreenshotActivity(Uri imageBitmap, String shareText) {
        log("launchViewScreenshotActivity");
        Intent intent = new Intent(activity, ViewScreenShotActivity.class);
        intent.putExtra("data", imageBitmap);
        intent.putExtra("text", shareText);
        activity.startActivity(intent);
    }

    @Override
    public void onOfflineRefreshSuccess(Coordinates coords, StationForRunningStatus stationMainReached) {
        log("onOfflineRefreshSuccess: " + stationMainReached.stationCode);
        fetchRunningStatus(RS_MODE_OFFLINE);
    }

    @Override
    public void onOfflineRefreshError(int errorCode) {
        log("onOfflineRefreshError: " + errorCode);
        fetchRunningStatus(RS_MODE_OFFLINE);
    }

    @Override
    public void onOfflineRefreshStart() {
        log("onOfflineRefreshStart");
        this.onRefreshStart();
    }

    /**
     * The train match ignores case; broadcasts for other trains, or before bridaVio is set, are
     * ignored.
     */
    public void onBroadcastReceived(String trainNumber) {
        // fetch new status
        if (bridaVio != null) {
            if (bridaVio.pnrTrainNum.equalsIgnoreCase(trainNumber)) {
                log("offline broad cast receieved");
                refreshRunningStatus();
            }
        }
    }

    @Override
    public void onPromptGps() {
        log("promptGPS");
    }

    public final void notifyCardUpdated(boolean success) {
    }

    @Override
    public void notifySuccess(Date journeyDate, TrainCompleteRunningStatusOnlineObject.RakeObject rake) {
        log("onReceivedRSSuccess single rake with date: " + rake.startDate);
        Date rakeDate = SylaNiaUtils.parseDate(rake.startDate);
        if (DateTimeUtils.allOnSameDay(rakeDate, journeyDate)) {
            fetchRunningStatus(RS_MODE_INTERNET);
            notifyCardUpdated(true);
        } else {
            notifyCardUpdated(false);
        }
    }

    @Override
    public void notifyRakeList(Date journeyDate, ArrayList<TrainCompleteRunningStatusOnlineObject.RakeObject> rakeObjs) {
        for (TrainCompleteRunningStatusOnlineObject.RakeObject rakeObj : rakeObjs) {
            log("onReceivedRSSuccess multiple rake with date: " + rakeObj.startDate);
        }
        TrainCompleteRunningStatusOnlineObject.RakeObject matchingRake = null;
        for (TrainCompleteRunningStatusOnlineObject.RakeObject rakeObj : rakeObjs) {
            Date rakeDate = SylaNiaUtils.parseDate(rakeObj.startDate);
            if (DateTimeUtils.allOnSameDay(journeyDate, rakeDate)) {
                matchingRake = rakeObj;
                break;
            }
        }

        if (matchingRake != null) {
            fetchRunningStatus(RS_MODE_INTERNET);
            notifyCardUpdated(true);

        } else {
            notifyCardUpdated(false);
        }
    }

    @Override
    public void notifyError(Date journeyDate, TrainCompleteRunningStatusOnlineObject.RakeObject rake, String errorTitle, String errorMessage) {
        log("onReceivedRSError");
        notifyCardUpdated(false);
    }

    /**
     * Runs only when trainDetail and bridaVio are both set and their train numbers match exactly,
     * case included.
     */
    public final void refreshRunningStatus() {
        log("refreshRunningStatus");
        if (trainDetail != null && bridaVio != null) {
            if (trainDetail.trainNumber.equals(bridaVio.pnrTrainNum)) {
                // sessionStore must be non-null here. Example: the last session was offline but on
                // the previous day, so the date check fails and the internet path is used.
                RSSessionData lastSessionData = sessionStore.getLastVerifiedMode();
                if (lastSessionData != null && DateTimeUtils.allOnSameDay(lastSessionData.getDate(), journeyDate)) {
                    if (lastSessionData.mode == RS_MODE_OFFLINE) {
                        log("has last mode offline");
                        refreshOffline();

                    } else {
                        log("has last mode internet");
                        refreshInternet();
                    }

                } else {
                    log("no last mode");
                    refreshInternet();
                }
            }
        }
    }

    @Override
    public void notifyLoading(int itemCount) {
        log("onStartingFetchingRake");
        this.onRefreshStart();
    }

    @Override
    public void onProgress(int itemCount) {
        if (BranerenUtils.isNtesBuild)
            log("publishRSScrappingProgress: " + itemCount);
    }

    @Override
    public void notifyFailure() {
        log("onReceiveErrorFromCatche");
        refreshInternet();
    }

    public final void refreshInternet() {
        log("refreshRSInternet");
        // When this remote flag is on, no fetch is made; the card gets a fixed message, all times
        // are cleared and all flags are set to false.
        if (RemoteConfigStore.isMntesFallbackEnabled()) {
            PrisaNoData prisaNo = findPrisaNo(bridaVio.pnrNumber);
            setPrisaNoState(journeyDate, prisaNo, null, "Sorry, Running status is temporarily disabled, please try again later", null, null, null, null, false, false, false, false, null);

        } else {
            // With a matching manager already present, the current data is parsed right away and
            // then the rake for the day is fetched again; its callbacks parse once more.
            if (internetManager != null && internetManager.matchesTrainNumber(trainDetail.trainNumber)) {
                log("already has rsInternetDataManager");
                fetchRunningStatus(RS_MODE_INTERNET);
                internetManager.fetchRakeForDate(journeyDate);

            } else {
                if (rsService != null && rsService.isCurrentTrainNumber(trainDetail.trainNumber)) {
                    log("get rsInternetDataManager from service");
                    // The service's manager is cloned against this activity's WebView, with this
                    // object as both listeners, and is tied to this screen's lifecycle.
                    internetManager = rsService.getInternetDataManager().cloneWithWebView(activity, webView, this, this);
                    lifecycle.addObserver(internetManager);

                } else {
                    log("create new rsInternetDataManager");
                    internetManager = new RSInternetDataManager(activity, webView, trainDetail, this, this);
                    // A newly created manager is also published through TrainDetailMainActivity's
                    // static field.
                    TrainDetailMainActivity.internetDataManager = internetManager;
                    lifecycle.addObserver(internetManager);
                }

                internetManager.fetchRakeForDate(journeyDate);
            }
        }
    }

    /**
     * Same three-way choice as refreshInternet, but reuse also requires the manager to be for the
     * journey date.
     */
    public final void refreshOffline() {
        log("refreshRSOffline");
        if (offlineManager != null && offlineManager.isForTrain(trainDetail.trainNumber, journeyDate)) {
            log("already has rsOfflineDataManager");
            fetchRunningStatus(RS_MODE_OFFLINE);
            offlineManager.refresh();

        } else {
            if (rsService != null && rsService.isCurrentTrainNumber(trainDetail.trainNumber)) {
                // The service's location tracker is taken only when none is held yet, so an
                // existing tracker stays in use.
                if (offlineStore == null) {
                    offlineStore = rsService.getLocationTracker();
                }
                log("get rsOfflineDataManager from service");
                offlineManager = rsService.getRefreshManager().createRefreshManager(activity, offlineStore, bridaVio, this);
                offlineManager.setJourneyDate(journeyDate);
                offlineManager.setAutoRefresh(true);

            } else {
                if (offlineStore == null) {
                    offlineStore = new LocationTracker(activity);
                }
                log("create new rsOfflineDataManager, this should not happen");
                offlineManager = new RsRefreshManager(activity, offlineStore, trainDetail, bridaVio, this);
                // The journey date and auto refresh are set before the first refresh call below.
                offlineManager.setJourneyDate(journeyDate);
                offlineManager.setAutoRefresh(true);
            }

            offlineManager.refresh();
        }
    }

    /**
     * Does nothing without trainDetail. A manager that is missing or for another train is only
     * logged, and the card keeps its old values.
     */
    public final void fetchRunningStatus(int prefMode) {
        if (trainDetail == null)
            return;

        log("parseCurrentRake: " + trainDetail.trainNumber);
        PrisaNoData prisaNo = findPrisaNo(bridaVio.pnrNumber);
        if (prefMode == RS_MODE_INTERNET) {
            log("internet mode");
            if (internetManager != null && internetManager.matchesTrainNumber(trainDetail.trainNumber)) {
                // The card is looked up before the async parse and captured by the callback. A
                // null card or summary is ignored in updatePrisaNo.
                internetManager.parseDisplayListAsync(journeyDate, bridaVio.pnrBoardingPointShort, bridaVio.pnrReservationUptoShort, trainDetail.getFullRouteAdvanceObjList(), summary -> updatePrisaNo(prisaNo, summary, prefMode));

            } else {
                log("train number mismatched");
            }

        } else if (prefMode == RS_MODE_OFFLINE) {
            log("offline mode");
            if (offlineManager != null && offlineManager.isForTrain(trainDetail.trainNumber, journeyDate)) {
                // The offline summary is built synchronously, between the PNR's boarding and
                // reservation-upto points on the full route.
                RSSummaryData summaryData = offlineManager.buildSummary(journeyDate, bridaVio.pnrBoardingPointShort, bridaVio.pnrReservationUptoShort, trainDetail.getFullRouteAdvanceObjList());
                updatePrisaNo(prisaNo, summaryData, prefMode);

            } else {
                log("train number mismatched");
            }
        }
    }

    public final void updatePrisaNo(PrisaNoData prisaNo, RSSummaryData summaryData, int prefMode) {
        // A missing card or summary leaves the card untouched.
        if (prisaNo != null && summaryData != null) {
            prisaNo.setRsMode(prefMode);

            String last_location = null;
            StationForRunningStatus stationMainReached = summaryData.stationMainReached;
            if (stationMainReached != null) {
                last_location = stationMainReached.stationDisplayName;
            }

            // The train counts as having left once the boarding station is left or the destination
            // is reached or left. Times then come from the boarding station before leaving and
            // from the destination after; if the chosen station object is null, those times stay
            // null.
            boolean hasLeftBoarding = false;
            if (summaryData.boardingStationObj != null)
                hasLeftBoarding = summaryData.boardingStationObj.hasLeft;
            boolean hasLeft = hasLeftBoarding;
            // also counts as left once the destination station is reached or left
            if (!hasLeft && summaryData.destinationStationObj != null && (summaryData.destinationStationObj.hasReached || summaryData.destinationStationObj.hasLeft)) {
                hasLeft = true;
            }

            // Example: boarding hasLeft false and destination not reached gives the boarding
            // station's scheduled departure; once boarding hasLeft is true, the destination's
            // departure is used instead.
            String departScheduled = null;
            if (!hasLeft && summaryData.boardingStationObj != null) {
                departScheduled = summaryData.boardingStationObj.depart;
            } else if (hasLeft && summaryData.destinationStationObj != null) {

                departScheduled = summaryData.destinationStationObj.depart;
            }

            String arriveScheduled = null;
            if (!hasLeft && summaryData.boardingStationObj != null) {
                arriveScheduled = summaryData.boardingStationObj.arriveTime;
            } else if (hasLeft && summaryData.destinationStationObj != null) {

                arriveScheduled = summaryData.destinationStationObj.arriveTime;
            }

            String departEst = null;
            if (!hasLeft && summaryData.boardingStationObj != null) {
                departEst = summaryData.boardingStationObj.actualExpectedDeparture;
            } else if (hasLeft && summaryData.destinationStationObj != null) {
                departEst = summaryData.destinationStationObj.actualExpectedDeparture;
            }

            String arriveEst = null;
            if (!hasLeft && summaryData.boardingStationObj != null) {
                arriveEst = summaryData.boardingStationObj.actualExpectedArrival;
            } else if (hasLeft && summaryData.destinationStationObj != null) {
                arriveEst = summaryData.destinationStationObj.actualExpectedArrival;
            }

            // Reaching the destination is taken from hasTerminated, or from the destination having
            // been reached or left.
            boolean hasReachedDestination = summaryData.hasTerminated;
            if (!hasReachedDestination && summaryData.destinationStationObj != null && (summaryData.destinationStationObj.hasReached || summaryData.destinationStationObj.hasLeft)) {
                hasReachedDestination = true;
            }

            // The delay flag comes from the same station the times use, and only when that station
            // has delay data; otherwise it stays false.
            boolean expectedLateOnBookedStsn = false;
            if (hasLeft && summaryData.destinationStationObj != null && summaryData.destinationStationObj.hasDelay()) {
                expectedLateOnBookedStsn = summaryData.destinationStationObj.isDelayed();
            } else if (!hasLeft && summaryData.boardingStationObj != null && summaryData.boardingStationObj.hasDelay()) {
                expectedLateOnBookedStsn = summaryData.boardingStationObj.isDelayed();
            }

            // The default text stays when there is no long summary. Example: a distance message of
            // "120 km left" gives "120 km left. " followed by the summary with its checked-ago
            // text; an empty distance message adds no prefix.
            String status = "You will get running status updates here";
            if (BranerenUtils.hasValue(summaryData.getLongSummary())) {
                String distanceLeft = summaryData.getDistanceLeftMsg(false);
                if (BranerenUtils.hasValue(distanceLeft))
                    distanceLeft = distanceLeft + ". ";
                else
                    distanceLeft = "";

                status = distanceLeft + summaryData.getLongSummaryWithCheckedAgo();
            }

            log("setup rs journey card data with rake: " + DateTimeUtils.formatDisplayDate(journeyDate));
            setPrisaNoState(journeyDate, prisaNo, last_location, status, departScheduled, arriveScheduled, departEst, arriveEst, hasLeft, summaryData.isAlarming, hasReachedDestination, expectedLateOnBookedStsn, summaryData.nextMainStoppage);

        } else {
            log("status summary is null");
        }
    }

    /**
     * Writes every field onto the card, which must be non-null, then derives the calendar date of
     * the reached-upto station.
     */
    public final void setPrisaNoState(Date date, PrisaNoData prisaNoData, String reachedString, String rsString, String depScheduled, String arrScheduled, String depEst, String arrEst, boolean hasDeparted, boolean rsAlarming, boolean hasReached, boolean isDelayed, final StationForRunningStatus stationDown) {
        prisaNoData.setTrainLastLocationString(reachedString);
        prisaNoData.setTrainRunningStatusString(rsString);
        prisaNoData.setDepartTimeScheduled(depScheduled);
        prisaNoData.setArriveTimeScheduled(arrScheduled);
        prisaNoData.setDepartTimeEstimated(depEst);
        prisaNoData.setArriveTimeEstimated(arrEst);
        prisaNoData.setHasLeftBoardingStation(hasDeparted);
        prisaNoData.setRunningStatusAlarming(rsAlarming);
        prisaNoData.setHasReachedDestination(hasReached);
        prisaNoData.setExpectedLateOnBookedStsn(isDelayed);
        prisaNoData.setTrainReachedUptoStation(stationDown);
        // dayArrive counts from 1 for the journey day. Example: dayArrive "3" adds 2 days to the
        // date, while "1" or less keeps the date. A non-numeric value is ignored, so the card's
        // previous reached-upto date remains.
        try {
            if (stationDown != null) {
                int daysDiff = (Integer.parseInt(stationDown.dayArrive)) - 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                if (daysDiff > 0)
                    calendar.add(Calendar.DATE, daysDiff);
                prisaNoData.setTrainReachedUptoStationDate(calendar.getTime());
            }
        } catch (NumberFormatException e) {
            // ignore
        }

        if (bridaVio != null) {
            PrisaNoData jCard = findPrisaNo(bridaVio.pnrNumber);
            if (jCard != null) {
                throw null;
            }
        }
        notifyCardUpdated(true);
    }

    /**
     * A linear search that ignores case and returns the first matching card, or null when none
     * matches.
     */
    public final PrisaNoData findPrisaNo(String pnrNumber) {
        for (PrisaNoData jCard : journeyCards) {
            if (jCard.getPnrNumber().equalsIgnoreCase(pnrNumber)) {
                return jCard;
            }
        }
        return null;
    }

    public final void onRefreshStart() {
    }

    public final void log(String text) {
    }

}
