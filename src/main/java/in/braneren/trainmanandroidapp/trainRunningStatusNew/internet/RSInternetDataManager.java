/*
 * Loads and refreshes per-start-date rake records for one train, relays fetch outcomes to an outer
 * OfflineRefreshListener, and turns one rake into a display summary. A request first goes to a
 * Retrofit call for saved rakes while cacheFetched is false, and after that straight to the
 * RakeFetcher held in scrapper. That fetcher reports back through this object's notify methods,
 * which forward to the outer listener only while the lifecycle-driven contextAlive flag is true.
 * Clones share trainDetail and onlineStatus but get their own fetcher and listener.
 * parseDisplayList walks a rake's station statuses backwards onto the caller's station objects and
 * posts an RSSummaryData to the main thread.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.internet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.refresh.OfflineRefreshListener;

import app.network.ApiClients;

import app.support.DateTimeUtils;

import app.telderio.RakeFetcher;

import app.sylania.SylaNiaUtils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRunningStatusApiInterface;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject.RakeObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fare.JsonArrayWrapper;
import fare.ApiJsonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the fetcher's listener and as a lifecycle observer, so it must be registered with a
 * Lifecycle before any callbacks pass through it.
 */
public class RSInternetDataManager implements OfflineRefreshListener, LifecycleObserver {

    /**
     * Outer receiver of the forwarded callbacks; each clone sets its own.
     */
    public OfflineRefreshListener listener ;
    /**
     * Holds the rake list for the train; clones are given the same reference, so rakes loaded
     * through one instance are visible to the others.
     */
    public TrainCompleteRunningStatusOnlineObject onlineStatus ;
    /**
     * Built with this instance as its listener, so its results pass through the contextAlive gate
     * in the notify methods below.
     */
    public RakeFetcher scrapper;
    public TrainDetailObject trainDetail;
    /**
     * False until the saved-rake call has answered (or failed while online); while false,
     * fetchRakeForDate asks the saved-rake endpoint first.
     */
    public boolean cacheFetched = false ;
    /**
     * Starts false, so nothing is forwarded until ON_CREATE or ON_RESUME is delivered; ON_STOP
     * sets it back to false.
     */
    public boolean contextAlive = false;
    /**
     * Used only by the clone methods, which fill every field but contextAlive themselves, so a
     * clone starts with contextAlive false.
     */
    private RSInternetDataManager()
    {

    }

    /**
     * Builds a fresh status object for the train and a fetcher without a WebView.
     */
    public RSInternetDataManager(TrainDetailObject trainDetail, OfflineRefreshListener listener)
    {
        this.listener = listener ;
        this.trainDetail = trainDetail;
        this.onlineStatus = new TrainCompleteRunningStatusOnlineObject(trainDetail);
        Log.d(TRAIN_MISMATCH, "new RSInternetDataManager: "+ trainDetail.trainNumber);
        scrapper = new RakeFetcher(trainDetail, onlineStatus, this);
        // With an alternate route selected, the saved-rake request is skipped and the first
        // fetchRakeForDate goes straight to the fetcher.
        if(trainDetail.isAlternateRouteSelected())
            cacheFetched = true;

    }

    /**
     * Same setup as the other constructor, but the fetcher gets a Context, a WebView and a
     * progress listener.
     */
    public RSInternetDataManager(Context context, WebView webView, TrainDetailObject trainDetail, OfflineRefreshListener listener, RakeProgressListener rakeProgressListener)
    {
        this.listener = listener ;
        this.trainDetail = trainDetail;
        this.onlineStatus = new TrainCompleteRunningStatusOnlineObject(trainDetail);
        Log.d(TRAIN_MISMATCH, "new RSInternetDataManager: "+ trainDetail.trainNumber);
        scrapper = new RakeFetcher(context, webView, trainDetail, onlineStatus, this, rakeProgressListener);
        if(trainDetail.isAlternateRouteSelected())
            cacheFetched = true;
    }


    /**
     * The clone keeps this instance's rake data and cacheFetched state, but gets a new fetcher
     * bound to the clone, so fetch results reach the new listener and not the old one.
     */
    public RSInternetDataManager cloneWithListener(OfflineRefreshListener listener)
    {
        RSInternetDataManager clone = new RSInternetDataManager();
        clone.listener = listener;
        clone.trainDetail = this.trainDetail;
        clone.onlineStatus = this.onlineStatus;

        Log.d(TRAIN_MISMATCH, "clone RSInternetDataManager: "+ trainDetail.trainNumber);
        clone.scrapper = new RakeFetcher(trainDetail, onlineStatus, clone);
        clone.cacheFetched = cacheFetched;
        return clone;
    }

    /**
     * Same as cloneWithListener, except the clone's fetcher is given a WebView and progress
     * listener.
     */
    public RSInternetDataManager cloneWithWebView(Context context, WebView webView, OfflineRefreshListener listener, RakeProgressListener rakeProgressListener)
    {
        Log.d(TRAIN_MISMATCH, "clone RSInternetDataManager: "+ trainDetail.trainNumber);

        RSInternetDataManager clone = new RSInternetDataManager();
        clone.listener = listener;
        clone.trainDetail = this.trainDetail;
        clone.onlineStatus = this.onlineStatus;
        clone.scrapper = new RakeFetcher(context, webView, trainDetail, onlineStatus, clone, rakeProgressListener);
        clone.cacheFetched = cacheFetched;
        return clone;
    }

    /**
     * Case-insensitive comparison; a null trainNo gives false.
     */
    public boolean matchesTrainNumber(String trainNo)
    {
        return  trainDetail.trainNumber.equalsIgnoreCase(trainNo);
    }

    /**
     * Two-phase fetch: before the saved rakes are loaded, it shows loading and requests them;
     * afterwards it hands the date to the fetcher.
     */
    public void fetchRakeForDate(Date date)
    {
        logDebug( "fetchRakeForDate: "+ DateTimeUtils.formatDisplayDate(date));

        if(!cacheFetched) {
            logDebug( "fetching from catche");

            // The 1 passed here is forwarded unchanged as userRequested.
            notifyLoading(1);
            // The response handler calls getRakeForDate, which comes back here only if the date is
            // still missing. By then cacheFetched is true, so the second pass goes to the fetcher
            // and does not repeat the saved-rake call.
            fetchSavedNtesRake(date);
        }
        else
        {
            logDebug( "fresh scrapping it as catche already fetched");

            // A known rake is passed to the fetcher as an object; an unknown date is requested by
            // date alone.
            RakeObject rakeObject = findRakeForDate(date);
            if(rakeObject!=null)
                scrapper.requestRake(rakeObject);
            else
                scrapper.requestRakeForDate(date);

        }
    }

    /**
     * Formats the date with SylaNiaUtils.formatDateForApi(date, true) and compares it by exact
     * string equality with each rake's startDate. The first match wins; null means no rake for
     * that date.
     */
    public final RakeObject findRakeForDate(Date date)
    {
        String dateStr = SylaNiaUtils.formatDateForApi(date , true);
        for(RakeObject rakeObject : onlineStatus.getRakeList())
        {
            if(rakeObject.startDate.equals(dateStr))
                return rakeObject;
        }

        return null;
    }

    /**
     * Refresh requests raised by the fetcher are ignored here; getRakeForDate sends its refresh
     * notices to the outer listener directly.
     */
    @Override
    public void onRefreshRequested(Date date) {

    }

    /**
     * Returns null rather than an empty list, so callers only need a null check.
     */
    public ArrayList<RakeObject> getRakeList() {

        return onlineStatus!=null && onlineStatus.getRakeList()!=null &&  onlineStatus.getRakeList().size()>0?onlineStatus.getRakeList():null;
    }

    public boolean isCacheFetched() {
        return cacheFetched;
    }

    /**
     * Enables forwarding of callbacks once the observed owner is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void contextCreated() {
        logDebug( "contextCreated, ON_CREATE: " + trainDetail.trainNumber);
        contextAlive = true;
    }

    /**
     * On stop, the fetcher is reset and forwarding is switched off, so results arriving later are
     * dropped or only logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void contextDestroyed() {
        logDebug( "contextDestroyed, ON_STOP: " + trainDetail.trainNumber);
        scrapper.reset();
        contextAlive = false;
    }

    /**
     * Re-enables forwarding after a stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void contextResumed() {
        logDebug( "contextResumed, ON_RESUME: " + trainDetail.trainNumber);
        contextAlive = true;
    }

    /**
     * A null date does nothing. A missing rake starts a fetch. A known rake is reported at once
     * and then refreshed if its scrape time is over 60,000 ms old or cannot be parsed.
     */
    public void getRakeForDate(Date date)
    {
        logDebug( "getRakeForDate: "+ DateTimeUtils.formatDisplayDate(date));

        if(date!=null)
        {
            RakeObject rakeObject = findRakeForDate(date);
            if(rakeObject==null)
            {
                logDebug( "rake doesn't exist, scrap it");

                fetchRakeForDate(date);
            }
            else
            {
                logDebug( "rake already exist");

                // Calls the outer listener directly rather than notifySuccess, so this delivery
                // does not check contextAlive.
                listener.notifySuccess(date, rakeObject);
                Date rakeScrappedDate = BranerenUtils.parseIsoDateTime(rakeObject.scraped_at);
                logDebug( "rake is last scrapped at: "+DateTimeUtils.formatDisplayDate(rakeScrappedDate));

                if(rakeScrappedDate!=null) {

                    // For example, scraped_at 90 s ago gives diff 90000 > 60000, so a refresh
                    // starts; 30 s ago gives 30000, so the stored rake is kept as is.
                    long diff = (System.currentTimeMillis() - rakeScrappedDate.getTime());
                    if (diff > (1000 * 60)) {
                        logDebug( "rake is older than 1 min, so auto refreshing");

                        // The listener is told a refresh is starting before the fetcher is asked
                        // for fresh data for the same rake.
                        listener.onRefreshRequested(date);
                        scrapper.startFetch(true, rakeObject);
                    }


                }
                else
                {
                    logDebug( "rake last scrapped time not found, so auto refreshing");
                    listener.onRefreshRequested(date);
                    scrapper.startFetch(true, rakeObject);

                }




            }
        }
    }

    /**
     * Requests the saved rakes for this train number asynchronously. A non-empty rakeList is
     * stored, sorted and then used through getRakeForDate for startDate. Every other outcome ends
     * in notifyFailure or, when offline, notifyError.
     */
    public final void fetchSavedNtesRake(Date startDate)
    {
        Call<ApiJsonResponse> call = ApiClients.getBranerenRetrofit().create(BranerenRunningStatusApiInterface.class).getSavedNtesRakes(trainDetail.trainNumber, "YOUR_API_KEY");

            call.enqueue(new Callback<ApiJsonResponse>() {
                @Override
                public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                    // Set before the body is checked, so an empty or malformed answer still makes
                    // later requests go to the fetcher.
                    cacheFetched = true ;

                    if(response!=null && response.isSuccessful())
                    {
                        if(response.body()!=null)
                        {
                            try {
                                ApiJsonResponse rakesJson = response.body();
                                if (rakesJson.has("rakeList")) {
                                    JsonArrayWrapper jsonArray = rakesJson.get("rakeList").getAsArray();

                                    if (jsonArray != null && jsonArray.size() > 0) {
                                        // The parsed rakes replace the stored list, and sorting
                                        // follows so the list is kept in order.
                                        onlineStatus.setRakeList(onlineStatus.getArrayFromJson(jsonArray), true);
                                        onlineStatus.sortRakes();
                                        // When the context is not alive, the rakes stay stored and
                                        // are used by the next getRakeForDate call.
                                        if(contextAlive)
                                            getRakeForDate(startDate);
                                    } else {

                                        notifyFailure();
                                    }
                                } else {

                                    notifyFailure();
                                }
                            }catch (Exception e)
                            {
                                notifyFailure();
                            }
                        }
                        else
                        {
                            notifyFailure();
                        }
                    }
                    else
                    {
                        notifyFailure();
                    }


                }

                @Override
                public void onFailure(Call<ApiJsonResponse> call, Throwable t) {

                    if (!BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                        // The error carries the given date, a localized connection message, and no
                        // rake or server message.
                        notifyError(startDate,null ,  Braneren.getAppContext().getString(R.string.please_check_your_internet_connection), null);
                    } else {

                        cacheFetched = true ;

                        notifyFailure();
                    }
                }
            });

    }

    @Override
    public void notifyFailure() {

        if(contextAlive)
            listener.notifyFailure();
    }

    @Override
    public void notifySuccess(Date date, RakeObject rakeObject) {
        Log.d(TRAIN_MISMATCH, "onReceivedRSSuccess: " + onlineStatus.trainNo);
        if( contextAlive)
            listener.notifySuccess(date, rakeObject);
        else
            Log.d(TRAIN_MISMATCH, "context not alive");
    }

    @Override
    public void notifyLoading(int userRequested) {
        if(contextAlive)
            listener.notifyLoading(userRequested);
    }

    @Override
    public void notifyRakeList(Date date, ArrayList<RakeObject> rakeObjectArrayList) {
        if(contextAlive)
            listener.notifyRakeList(date, rakeObjectArrayList);
    }

    @Override
    public void notifyError(Date date, RakeObject requiredRake, String userMessage, String serverMessage) {
        Log.d(TRAIN_MISMATCH, "onReceivedRSError: " + onlineStatus.trainNo);
        if(contextAlive)
            listener.notifyError(date, requiredRake, userMessage, serverMessage);
        else
            Log.d(TRAIN_MISMATCH, "context not alive");
    }


    /**
     * Passed only to the fetcher built with a WebView.
     */
    public interface RakeProgressListener{
        void onProgress(int progress);
    }

    /**
     * Receives the built summary on the main thread, or null when no rake or no stations were
     * available.
     */
    public interface SummaryCallback{
        void onSummaryReady(RSSummaryData summary);
    }

    /**
     * Runs parseDisplayList through BranerenUtils.runInBackground. The station objects in
     * stationList are written there before the callback is posted to the main thread.
     */
    public void parseDisplayListAsync(Date selectedDate ,
                                      String boardingCode,
                                      String destinationCode,
                                      ArrayList<RunningStatusAdvancedStationObject> stationList,
                                      SummaryCallback callback) {

        BranerenUtils.runInBackground(()->parseDisplayList(selectedDate,stationList,callback,boardingCode,destinationCode));
    }


    private static final String TRAIN_MISMATCH = "TRAIN_MISMATCH";


    private static final String INTERNET_DATA_MGR = "INTERNET_DATA_MGR";

    /**
     * All debug output of the fetch path uses the INTERNET_DATA_MGR tag.
     */
    public static void logDebug(String msg)
    {
        Log.d(INTERNET_DATA_MGR, msg);
    }

    public static void log(String tag, String msg)
    {
        Log.d(tag, msg);
    }



    private static final String PRASE_DISPLAY_LIST = "PRASE_DISPLAY_LIST";

    private static void logPredictiveDebug(String msg)
    {
        Log.d(PRASE_DISPLAY_LIST, msg);
    }

    private static final String INVALID_STATIONS = "INVALID_STATIONS";

    private static void logInvalidStations(String msg)
    {
        Log.d(INVALID_STATIONS, msg);
    }

    /**
     * Resets and fills the caller's station objects from the rake for selectedDate, walking
     * statuses from the last station to the first. The first status met with an arrival or
     * departure is therefore the furthest point reached. It then derives the summary text, flags
     * and reached or next stations, and posts the result to the main thread.
     */
    private void parseDisplayList(Date selectedDate,
                                  ArrayList<RunningStatusAdvancedStationObject> stationList,
                                  SummaryCallback callback,
                                  String boardingStationCode,
                                  String destinationStationCode)
    {

        logPredictiveDebug( "start parsing display list");
        logDebug("parseDisplayList: " + DateTimeUtils.formatDisplayDate(selectedDate));

        // A missing rake, a null station list or an empty one all lead to the null callback at the
        // end.
        RakeObject rakeObject = findRakeForDate(selectedDate);

        if(rakeObject!=null && stationList!=null && stationList.size()>0) {
            RSSummaryData rsSummaryData = new RSSummaryData();

            rsSummaryData.setTerminatedStation(rakeObject.terminatedStation);
            // Captured before any text is set. Each later message is written only when the rake
            // had no long message of its own, so a rake's own message is never overwritten.
            boolean hasLongComment = BranerenUtils.hasValue(rakeObject.getLongSummaryMessage());
            rsSummaryData.setLongSummary(rakeObject.getLongSummaryMessage());
            rsSummaryData.setAlertMessage(rakeObject.getAlertMessage());

            Date scrapperDate = BranerenUtils.parseIsoDateTime(rakeObject.scraped_at);
            // When scraped_at cannot be parsed, scrappedAt keeps its default.
            if (scrapperDate != null) {
                logDebug("scrappedAt " + DateTimeUtils.formatDisplayDate(scrapperDate));
                rsSummaryData.scrappedAt = scrapperDate.getTime();
            } else {
                logDebug("scrappedAt is null");
            }

            // The rake's cancelled from and to match the train's own from and to, which marks a
            // full cancellation. The summary is posted at once, without touching the station
            // objects.
            if (rakeObject.cncldFrmStn.equalsIgnoreCase(onlineStatus.from) && rakeObject.cncldToStn.equalsIgnoreCase(onlineStatus.to)) {
                logPredictiveDebug("train is cancelled");

                if (!hasLongComment) {
                    rsSummaryData.setLongSummary(""+Braneren.getAppContext().getString(R.string.train_is_cancelled));
                    rsSummaryData.setAlertMessage(""+Braneren.getAppContext().getString(R.string.train_is_cancelled));
                }
                rsSummaryData.isAlarming = true;
                rsSummaryData.isCancelled = true;

                new Handler(Looper.getMainLooper()).post(()-> callback.onSummaryReady(rsSummaryData));
                return;
            }

            // A rake with no station statuses yields a summary holding only the header fields set
            // above.
            if (rakeObject.stationsList == null || rakeObject.stationsList.size() == 0) {
                new Handler(Looper.getMainLooper()).post(()-> callback.onSummaryReady(rsSummaryData));
                return;

            }

            SylaNiaUtils.formatDateForApi(selectedDate, true);
            // Stations are keyed by code, so a later duplicate code replaces an earlier one.
            // reset() clears results left by a previous parse of the same objects.
            HashMap<String, RunningStatusAdvancedStationObject> advancedStationObjectHashMap = new HashMap<>();

            for (RunningStatusAdvancedStationObject s : stationList) {
                s.reset();
                advancedStationObjectHashMap.put(s.stationCode, s);
            }

            // Both indexes are the last position; endIndex marks the final station for the "--"
            // departure rule below.
            int endIndex = rakeObject.stationsList.size() - 1;
            int startIndex = rakeObject.stationsList.size() - 1;

            // Set to 1 after a diversion or cancelled-between "to" station has been passed
            // (walking backwards) and its "from" station has not. While either is 1, actual times
            // are not copied to the stations in between.
            int multipleDivert = 0;
            int multipleShortTermination = 0;

            StationForRunningStatus divertedFrmStn = null;
            StationForRunningStatus divertedToStn = null;

            StationForRunningStatus cancelledBwFrmStn = null;
            StationForRunningStatus cancelledBwToStn = null;

            StationForRunningStatus terminatedApiMatchStn = null;

            // For example, with stations A B C D E, cncldFrmStn B and cncldToStn D: at E nothing
            // happens. At D divertedToStn is set, and multipleDivert becomes 1 at the end of that
            // pass. C is logged as invalid and gets no actual times. At B divertedFrmStn is set
            // and the flag drops to 0. B and A are filled normally.
            for (int i = startIndex; i >= 0; i--) {

                TrainCompleteRunningStatusOnlineObject.StationRunningStatus statusRakeObject = rakeObject.stationsList.get(i);
                RunningStatusAdvancedStationObject advancedStationObject = advancedStationObjectHashMap.get(statusRakeObject.stnCode);

                // Statuses for stations not in the caller's list are skipped entirely, including
                // the first and last "--" rules.
                if (advancedStationObject == null) {
                    continue;
                }

                logPredictiveDebug("\n--------------------");
                logPredictiveDebug("checking for station: "+advancedStationObject.stationDisplayName);
                logPredictiveDebug(BranerenUtils.emptyText(statusRakeObject));

                // The else-if means a station equal to both codes is taken only as the "to" end.
                if (rakeObject.cncldToStn.equalsIgnoreCase(advancedStationObject.stationCode)) {
                    divertedToStn = advancedStationObject;
                } else if (rakeObject.cncldFrmStn.equalsIgnoreCase(advancedStationObject.stationCode)) {
                    divertedFrmStn = advancedStationObject;
                    multipleDivert = 0;
                }

                if (rakeObject.cncldBwTo.equalsIgnoreCase(advancedStationObject.stationCode)) {
                    // A cancelled-between end that equals a diversion end is not recorded again as
                    // a cancellation end.
                    if (!rakeObject.cncldBwTo.equalsIgnoreCase(rakeObject.cncldToStn)) {
                        cancelledBwToStn = advancedStationObject;
                    }
                } else if (rakeObject.cncldBwFrom.equalsIgnoreCase(advancedStationObject.stationCode)) {

                    if (!rakeObject.cncldBwFrom.equalsIgnoreCase(rakeObject.cncldFrmStn)) {
                        cancelledBwFrmStn = advancedStationObject;
                        multipleShortTermination = 0;
                    }

                }

                if (rakeObject.terminatedStation != null && rakeObject.terminatedStation.equalsIgnoreCase(advancedStationObject.stationCode)) {
                    terminatedApiMatchStn = advancedStationObject;
                }

                // Predicted times, counts and the crowd flags are copied for every matched
                // station, even those between diverted or cancelled ends.
                advancedStationObject.pred_arr = statusRakeObject.pred_arr;
                advancedStationObject.pred_arr_date = statusRakeObject.pred_arr_date;

                advancedStationObject.pred_dep = statusRakeObject.pred_dep;
                advancedStationObject.pred_dep_date = statusRakeObject.pred_dep_date;

                advancedStationObject.device_count = statusRakeObject.device_count;
                advancedStationObject.location_count = statusRakeObject.location_count;

                advancedStationObject.m_arr = statusRakeObject.m_arr;
                advancedStationObject.m_dep = statusRakeObject.m_dep;

                advancedStationObject.setArr_from_crowd(statusRakeObject.isArr_from_crowd());
                advancedStationObject.setDep_from_crowd(statusRakeObject.isDep_from_crowd());

                // No arrival or departure here. If nothing further along was reached yet, the
                // train has not got here, and each such station replaces nextStation, so it ends
                // as the one just ahead of the reached point. Otherwise the train has passed
                // without a report.
                if (!statusRakeObject.dep && !statusRakeObject.arr) {
                    if (rsSummaryData.stationReached == null) {


                        // train hasn't departed from this station yet
                        // so no real time arrival and departure
                        rsSummaryData.nextStation = advancedStationObject;

                        // Only non-intermediate stations receive actual times and become
                        // nextMainStoppage.
                        if (!advancedStationObject.isIntermediateStation) {
                            logPredictiveDebug("train has not reached here");

                            // The origin (i == 0) whose scheduled time has passed, according to
                            // SylaNiaUtils.hasTimePassed with dayArrive and depart, and whose
                            // departure delay is present and exactly 0 is shown with "--" for both
                            // times.
                            if (SylaNiaUtils.hasTimePassed(selectedDate, advancedStationObject.dayArrive, advancedStationObject.depart) && (i == 0) && statusRakeObject.hasDelayDep() && statusRakeObject.getDelayDep() == 0) {

                                advancedStationObject.actualExpectedArrival = "--";  //for start station
                                advancedStationObject.actualExpectedDeparture = "--"; //for start station


                            } else {


                                if (multipleDivert != 0 || multipleShortTermination != 0) {
                                    // these stations lie between diverted or cancelled stations
                                    logInvalidStations("lies between diverted or cancelled stations: " + advancedStationObject.stationDisplayName);
                                } else {
                                    // Actual arrival and departure are copied only when present
                                    // and not containing "cancelled" in any case. Both delays are
                                    // copied with either one.
                                    if (BranerenUtils.hasValue(statusRakeObject.actArr)) {
                                        if (!statusRakeObject.actArr.toLowerCase().contains("cancelled")) {
                                            advancedStationObject.actualExpectedArrival = statusRakeObject.actArr;
                                            if (statusRakeObject.hasDelayArr()) {
                                                advancedStationObject.setArrDelay(statusRakeObject.getDelayArr());
                                            }

                                            if (statusRakeObject.hasDelayDep())
                                                advancedStationObject.setDepDelay(statusRakeObject.getDelayDep());
                                        }
                                    }

                                    if (BranerenUtils.hasValue(statusRakeObject.actDep)) {
                                        if (!statusRakeObject.actDep.toLowerCase().contains("cancelled")) {
                                            advancedStationObject.actualExpectedDeparture = statusRakeObject.actDep;
                                            if (statusRakeObject.hasDelayArr()) {
                                                advancedStationObject.setArrDelay(statusRakeObject.getDelayArr());
                                            }
                                            if (statusRakeObject.hasDelayDep()) {
                                                advancedStationObject.setDepDelay(statusRakeObject.getDelayDep());
                                            }
                                        }

                                    }
                                }
                            }
                            rsSummaryData.nextMainStoppage = advancedStationObject;
                        }
                    } else {
                        // the train has actually passed from here
                        // and we dont know its running status
                        logPredictiveDebug( "train has passed from here and we dont know the status");

                        // A station behind the reached point without its own report is marked as
                        // passed and shown with "--".
                        advancedStationObject.actualExpectedArrival = "--";
                        advancedStationObject.actualExpectedDeparture = "--";
                        advancedStationObject.hasLeft = advancedStationObject.hasReached = true;
                    }
                } else {
                    logPredictiveDebug( "train dep or arr here");

                    // train departed or arrived
                    advancedStationObject.hasReached = true;
                    if (rsSummaryData.stationReached == null) {
                        rsSummaryData.stationReached = advancedStationObject;
                        advancedStationObject.hasLeft = statusRakeObject.dep;
                    } else {
                        advancedStationObject.hasLeft = true;
                    }

                    // If the reached station is a main stop, it is also stationMainReached.
                    // Otherwise the first non-intermediate station behind it takes that role.
                    if (rsSummaryData.stationMainReached == null) {
                        if (rsSummaryData.stationReached.isIntermediateStation) {
                            if (!advancedStationObject.isIntermediateStation) {
                                rsSummaryData.stationMainReached = advancedStationObject;
                            }
                        } else {
                            rsSummaryData.stationMainReached = rsSummaryData.stationReached;
                        }
                    }

                    if (multipleDivert != 0 || multipleShortTermination != 0) {
                        // these stations lie between diverted or cancelled stations
                        logInvalidStations("lies between diverted or cancelled stations: " + advancedStationObject.stationDisplayName);
                    } else {
                        // Same copy rules as for unreached main stations, but applied to every
                        // reached station, intermediate or not.
                        if (BranerenUtils.hasValue(statusRakeObject.actArr)) {
                            if (!statusRakeObject.actArr.toLowerCase().contains("cancelled")) {
                                advancedStationObject.actualExpectedArrival = statusRakeObject.actArr;
                                if (statusRakeObject.hasDelayArr()) {
                                    advancedStationObject.setArrDelay(statusRakeObject.getDelayArr());
                                }

                                if (statusRakeObject.hasDelayDep()) {
                                    advancedStationObject.setDepDelay(statusRakeObject.getDelayDep());
                                }
                            }
                        }


                        if (BranerenUtils.hasValue(statusRakeObject.actDep)) {
                            if (!statusRakeObject.actDep.toLowerCase().contains("cancelled")) {
                                advancedStationObject.actualExpectedDeparture = statusRakeObject.actDep;
                                if (statusRakeObject.hasDelayArr()) {
                                    advancedStationObject.setArrDelay(statusRakeObject.getDelayArr());
                                }

                                if (statusRakeObject.hasDelayDep()) {
                                    advancedStationObject.setDepDelay(statusRakeObject.getDelayDep());
                                }
                            }
                        }
                    }
                }

                // The origin never shows an arrival and the final station never shows a departure.
                // With a single station, i is 0, so only the arrival is blanked.
                if (i == 0) {
                    // first station
                    logPredictiveDebug("set first station: "+advancedStationObject.stationDisplayName+" arr to --");
                    advancedStationObject.actualExpectedArrival = "--";
                } else if (i == endIndex) {
                    // last station
                    logPredictiveDebug("set last station: "+advancedStationObject.stationDisplayName+" dep to --");
                    advancedStationObject.actualExpectedDeparture = "--";
                }


                logPredictiveDebug(BranerenUtils.emptyText(advancedStationObject));


                // The else-if means a code equal to both boarding and destination sets only
                // boardingStationObj.
                if(BranerenUtils.hasValue(boardingStationCode) && advancedStationObject.stationCode.equalsIgnoreCase(boardingStationCode))
                {
                    rsSummaryData.boardingStationObj = advancedStationObject;
                }
                else if(BranerenUtils.hasValue(destinationStationCode) && advancedStationObject.stationCode.equalsIgnoreCase(destinationStationCode))
                {
                    rsSummaryData.destinationStationObj = advancedStationObject;
                }


                // walking backwards: between the "to" station and the "from" station the stations are skipped
                if (cancelledBwToStn != null) {
                    multipleShortTermination = cancelledBwFrmStn == null ? 1 : 0;
                }

                if (divertedToStn != null) {
                    multipleDivert = divertedFrmStn == null ? 1 : 0;
                }

            }

            // Joined with spaces in a fixed order: diversion, then cancellation between two
            // stations, then short termination when the terminated station is not the last one in
            // the caller's list.
            String routeChangeMsg = "";

            if (divertedFrmStn != null && divertedToStn != null) {
                routeChangeMsg = Braneren.getAppContext().getString(R.string.train_is_diverted_from_to, divertedFrmStn.stationDisplayName, divertedToStn.stationDisplayName);
            }

            if (cancelledBwFrmStn != null && cancelledBwToStn != null) {
                routeChangeMsg = routeChangeMsg + " " + Braneren.getAppContext().getString(R.string.train_is_canelled_bw_and, cancelledBwFrmStn.stationDisplayName, cancelledBwToStn.stationDisplayName);
            }

            if (terminatedApiMatchStn != null && !stationList.get(stationList.size() - 1).stationCode.equalsIgnoreCase(terminatedApiMatchStn.stationCode)) {

                routeChangeMsg = routeChangeMsg + " " + Braneren.getAppContext().getString(R.string.train_will_be_short_terminated_at_its_new_dest, terminatedApiMatchStn.stationDisplayName);
            }


            // Distance travelled is the larger of the reached station's distance and the rake's
            // csTrainTravelled.
            if (rsSummaryData.stationReached != null) {

                rsSummaryData.trainTravelled = rsSummaryData.stationReached.getDistanceInMtr();
                if(rakeObject.csTrainTravelled>rsSummaryData.trainTravelled)
                    rsSummaryData.trainTravelled = rakeObject.csTrainTravelled;

                rsSummaryData.departed = true;
                // The train has reached its destination when the reached station is the last
                // element of the caller's list.
                int reachedIndex = stationList.indexOf(rsSummaryData.stationReached);
                boolean hasReachedDestination = reachedIndex == (stationList.size() - 1);

                // Terminated either at the destination or by the rake's own departed and
                // terminated flags.
                if (hasReachedDestination || (rakeObject.departed && rakeObject.terminated)) {


                    if(!hasReachedDestination)
                    {

                        // Stopping at the rake's terminated station is reported as short
                        // termination; any other stop is reported as reaching the destination.
                        if (rsSummaryData.stationReached.stationCode.equalsIgnoreCase(rakeObject.terminatedStation)) {
                            if (!hasLongComment) {
                                rsSummaryData.setLongSummary(Braneren.getAppContext().getString(R.string.train_is_short_terminated_at,  rsSummaryData.stationReached.stationDisplayName ));
                                rsSummaryData.setAlertMessage(Braneren.getAppContext().getString(R.string.train_is_short_terminated_at,  rsSummaryData.stationReached.stationDisplayName ));
                            }
                        } else {
                            if (!hasLongComment) {
                                rsSummaryData.setLongSummary(Braneren.getAppContext().getString(R.string.train_reached_destination));
                                rsSummaryData.setAlertMessage(routeChangeMsg);
                            }
                        }
                    }
                    else {
                        if (!hasLongComment) {
                            rsSummaryData.setLongSummary(Braneren.getAppContext().getString(R.string.train_reached_destination));
                            rsSummaryData.setAlertMessage(routeChangeMsg);
                        }
                    }

                    // A finished run is never alarming and has no next stop.
                    rsSummaryData.hasTerminated = true;
                    rsSummaryData.isAlarming = false;
                    rsSummaryData.nextMainStoppage = null;

                } else {
                    String depOrArr = "";

                    // The first status whose trimmed code matches the reached station gives the
                    // text. Departure is checked before arrival, and the reached station is marked
                    // as left when it departed.
                    for (TrainCompleteRunningStatusOnlineObject.StationRunningStatus statusRakeObject : rakeObject.stationsList) {
                        if (statusRakeObject.stnCode != null && statusRakeObject.stnCode.trim().equalsIgnoreCase(rsSummaryData.stationReached.stationCode)) {

                            if (statusRakeObject.dep) {

                                depOrArr = "" + Braneren.getAppContext().getString(R.string.departed_from) + " " + rsSummaryData.stationReached.stationDisplayName + " " + Braneren.getAppContext().getString(R.string.departed_hindi);
                                rsSummaryData.stationReached.hasLeft = true;
                            } else if (statusRakeObject.arr) {
                                depOrArr = "" + Braneren.getAppContext().getString(R.string.arrived_at) + " " + rsSummaryData.stationReached.stationDisplayName + " " + Braneren.getAppContext().getString(R.string.arrived_hindi);
                            }

                            break;
                        }
                    }

                    boolean isDelayed = false;
                    // An intermediate station's delay text is left out when its delay is over 60,
                    // above the main station's delay, and more than 300 above it. For example,
                    // with a main delay of 100, 500 is left out (difference 400) but 200 is shown
                    // (difference 100). isDelayed is set either way.
                    if (rsSummaryData.stationReached.hasDelay() && rsSummaryData.stationReached.isDelayed()) {
                        String delayString = rsSummaryData.stationReached.getDelayTimeString();

                        if (rsSummaryData.stationMainReached != null && rsSummaryData.stationReached.isIntermediateStation &&
                                rsSummaryData.stationReached.getDelay() > 60 && rsSummaryData.stationReached.getDelay() > rsSummaryData.stationMainReached.getDelay()) {
                            if (rsSummaryData.stationReached.getDelay() - rsSummaryData.stationMainReached.getDelay() > (5 * 60))
                                logDebug("there might be a momentarily error in delay time at this intermediate station");
                            else
                                depOrArr = depOrArr + " " + Braneren.getAppContext().getString(R.string.and_running_late_by) + " " + delayString + " " + Braneren.getAppContext().getString(R.string.running_late_tail_hindi);
                        } else {
                            depOrArr = depOrArr + " " + Braneren.getAppContext().getString(R.string.and_running_late_by) + " " + delayString + " " + Braneren.getAppContext().getString(R.string.running_late_tail_hindi);
                        }

                        isDelayed = true;
                    }

                    // A reached station equal to terminatedStation ends the run as
                    // short-terminated, even though the train has not reached its destination.
                    if (rsSummaryData.stationReached.stationCode.equalsIgnoreCase(rakeObject.terminatedStation)) {

                        if (!hasLongComment) {
                            rsSummaryData.setLongSummary(Braneren.getAppContext().getString(R.string.train_is_short_terminated_at,  rsSummaryData.stationReached.stationDisplayName ) );
                            rsSummaryData.setAlertMessage(Braneren.getAppContext().getString(R.string.train_is_short_terminated_at, rsSummaryData.stationReached.stationDisplayName ));
                        }
                        rsSummaryData.isAlarming = false;
                        rsSummaryData.hasTerminated = true;
                        rsSummaryData.nextMainStoppage = null;
                    } else {
                        if (!hasLongComment) {
                            // The summary shows route changes followed by the departed/arrived and
                            // delay text; it is alarming only when a delay was found.
                            rsSummaryData.setLongSummary(routeChangeMsg + " " + depOrArr);
                            rsSummaryData.setAlertMessage(routeChangeMsg);
                        }

                        rsSummaryData.isAlarming = isDelayed;

                    }
                }

            } else {
                // no station departed or arrived

                // manually check if rescheduled
                // if first station delay>10min
                TrainCompleteRunningStatusOnlineObject.StationRunningStatus statusRakeObject = rakeObject.stationsList.get(0);
                // Nothing reached; the first status exists because empty lists returned earlier. A
                // departed rake with no reached station keeps the fields set so far.
                if (!rakeObject.departed) {

                    rsSummaryData.departed = false;

                    // A first-station departure delay above 10 is reported as a reschedule with
                    // that delay; otherwise the train is yet to start. Both cases point
                    // nextMainStoppage at the caller's first station and clear reached and
                    // travelled data.
                    if (statusRakeObject.hasDelayDep() && statusRakeObject.getDelayDep() > (10)) {
                        if (!hasLongComment) {
                            rsSummaryData.setLongSummary(routeChangeMsg + "" + Braneren.getAppContext().getString(R.string.train_rescheduled_by) + " " + RunningStatusAdvancedStationObject.getDelayStringFromIntDelay(statusRakeObject.getDelayDep()));
                            rsSummaryData.setAlertMessage(routeChangeMsg);
                        }

                        rsSummaryData.isAlarming = true;
                        rsSummaryData.nextMainStoppage = stationList.get(0);
                        rsSummaryData.stationReached = null;
                        rsSummaryData.stationMainReached = null;
                        rsSummaryData.trainTravelled = 0;
                    } else {

                        if (!hasLongComment) {
                            rsSummaryData.setLongSummary(routeChangeMsg + "" + Braneren.getAppContext().getString(R.string.train_yet_to_start));
                            rsSummaryData.setAlertMessage(routeChangeMsg);
                        }
                        rsSummaryData.isAlarming = false;
                        rsSummaryData.nextMainStoppage = stationList.get(0);
                        rsSummaryData.stationReached = null;
                        rsSummaryData.stationMainReached = null;
                        rsSummaryData.trainTravelled = 0;
                    }
                }
            }

            advancedStationObjectHashMap.clear();
            rsSummaryData.setLongSummary(rsSummaryData.getLongSummary() + "");
            // Posting through the main Looper makes the callback run on the UI thread, even though
            // parsing ran in the background.
            new Handler(Looper.getMainLooper()).post(()-> callback.onSummaryReady(rsSummaryData));
        }

        else
        {
            // Delivered on the main thread, like a built summary.
            new Handler(Looper.getMainLooper()).post(()-> callback.onSummaryReady(null));
        }
    }

}
