/*
 * Runs a train's running-status session as a background Android service. startOrGetService starts
 * it with an ACTION_INITIALIZE intent and queues callers until initialize finishes. initialize
 * picks a verified or unverified session, then the saved or searched train detail, then any linked
 * PNR. initWithPnr builds the session store, internet data manager, refresh manager and notifier,
 * then marks the static status OPEN. From there a loop runs: refreshRs, refresh-manager callbacks,
 * sendPendingData, upload, onDataSent, then refreshFromLastMode or scheduleAutoRefresh, which
 * posts the next refreshRs on the handler. Most public methods dereference fields that are set
 * only in initWithPnr, so they must not run before the service is open.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import fare.ApiJsonResponse;
import fare.JsonArrayWrapper;
import fare.JsonConverter;
import app.model.ResultCallback2;
import app.network.ApiClients;
import app.refresh.OfflineRefreshListener;
import app.booking.availability.TrainDetailDataManager;
import app.celltower2.LocationTracker;
import app.celltower2.RsRefreshManager;
import app.celltower2.TrainSessionStore;
import app.sylania.DataLogStore;
import app.sylania.SylaNiaUtils;
import app.runningstatus.search.StationSearchTask;
import app.support.DateTimeUtils;
import app.support.OfflineServiceKeys;
import app.support.RemoteConfigStore;
import location.TowerRepository;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRunningStatusApiInterface;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.RunningStatusLocationData;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.PendingRSNotificationJob;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSessionData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The same object is passed as the listener to RsRefreshManager, RSInternetDataManager and
 * TowerRepository.getPendingDataAsync, so all their results come back into the overridden methods
 * below.
 */
public class RSService extends Service implements OfflineRefreshListener, RsRefreshManager.RsRefreshCallback, TowerRepository.PendingDataCallback {

    // local broadcast
    public static final String INTENT_RS_UPDATE = "RECIEVE_UPDATE_LOG";
    /**
     * Tag for lifecycle entries in rsLogger; upload results are logged under "UPLOAD_DATA"
     * instead.
     */
    private static final String LOG_KEY = "SERVICE_STATUS";
    // service info
    private static final int STATUS_CLOSED = 0;
    /**
     * Lifecycle: CLOSED, then STARTING (startOrGetService or initialize), then OPEN (initWithPnr),
     * then CLOSING (onDestroy). Nothing here moves CLOSING back to CLOSED, so startOrGetService
     * treats both as "not running".
     */
    private static final int STATUS_STARTING = 1;
    private static final int STATUS_OPEN = 2;
    private static final int STATUS_CLOSING = 3;

    // actions
    public static final String ACTION_INITIALIZE = "ACTION_STARTING";
    /**
     * Both actions are dispatched in onStartCommand: REFRESH forces refreshRs, REMOVE drops the
     * foreground notification.
     */
    private static final String ACTION_REMOVE = "ACTION_REMOVE";
    private static final String ACTION_REFRESH = "ACTION_REFRESH";

    /**
     * Set in onCreate and handed to waiting callbacks; getStartedService returns it only while
     * status is OPEN.
     */
    public static RSService instance;
    /**
     * Static and shared by every caller of startOrGetService and getStartedService.
     */
    public static int status = STATUS_CLOSED;
    /**
     * Callbacks waiting for initialization, possibly including nulls; notifyPendingCallbacks
     * answers and clears them with the instance on success or null on failure.
     */
    public static ArrayList<FormValidationUiState> pendingCallbacks = new ArrayList<>();

    public LocationTracker locationTracker;
    public TowerRepository towerRepository;

    public RSInternetDataManager internetDataManager;
    public TrainSessionStore trainSessionStore;
    public RsRefreshManager refreshManager;

    /**
     * Created in onCreate and drives the auto-refresh loop; onDestroy removes every runnable
     * posted on it.
     */
    public Handler handler;
    /**
     * Zero means no refresh has run yet, which lets the first refreshRs skip the interval check.
     */
    public long lastRefreshTime;
    /**
     * Held in milliseconds: the remote config value is multiplied by 1000, so a value of 60 gives
     * 60000. updateAutoRefreshInterval recomputes it.
     */
    public long autoRefreshInterval = RemoteConfigStore.getCrowdSourceInterval() * 1000;
    /**
     * Set true by refreshRs and cleared only by the runnable posted in scheduleAutoRefresh.
     */
    public boolean refreshing = false;

    public RunningStatusNotifier runningStatusNotifier;
    /**
     * Set from the notifier's callback in enableForeground; cleared by disableForeground and
     * onDestroy. It gates notification updates and refreshFromLastMode.
     */
    public boolean inForeground = false;

    public TrainDetailObject trainDetail;
    public Date journeyDate;
    /**
     * Linked PNR, set by fetchPnrAndStart or pnrSavedReceiver. onPendingDataLoaded attaches its
     * fields to upload records of the same train.
     */
    public CL_PNRDetailed bridaVio;
    /**
     * Kept so onDestroy can cancel an upload that is still running.
     */
    public Call<ApiJsonResponse> runningStatusCall;


    /**
     * Three cases. If OPEN, the callback gets the instance at once. If STARTING, it is queued. If
     * CLOSED or CLOSING, status becomes STARTING, an ACTION_INITIALIZE intent is sent and the
     * callback is queued. If startService throws, status returns to CLOSED and the callback gets
     * null directly, since it was never queued.
     */
    public static void startOrGetService(Context context, FormValidationUiState callback) {
        logDebug("start or get");
        if (status == STATUS_OPEN) {
            logDebug("STARTED");
            if (callback != null) {
                callback.onServiceReady(instance);
            }
        } else if (status != STATUS_CLOSED && status != STATUS_CLOSING) {
            logDebug("ALREADY STARTING");
            pendingCallbacks.add(callback);
        } else {
            try {
                logDebug("STARTING");
                status = STATUS_STARTING;
                Intent intent = new Intent(context, RSService.class);
                intent.setAction(ACTION_INITIALIZE);
                context.startService(intent);
                pendingCallbacks.add(callback);
            } catch (Exception e) {
                status = STATUS_CLOSED;
                if (callback != null) {
                    callback.onServiceReady(null);
                }
            }
        }
    }

    /**
     * Returns null while starting or closing, so callers must check the result before use.
     */
    public static RSService getStartedService() {
        logDebug("get");
        if (status == STATUS_OPEN) {
            return instance;
        } else {
            logDebug("not started");
            return null;
        }
    }

    /**
     * Has an empty body, so the debug messages go nowhere; persistent logging goes through
     * rsLogger.
     */
    public static void logDebug(String msg) {
    }

    @Override
    public void onCreate() {
        logDebug("onCreate");
        SylaNiaUtils.rsLogger.log(LOG_KEY,"service created");
        handler = new Handler();
        locationTracker = new LocationTracker(this);
        // The interval is in milliseconds, so subtracting 5 asks for updates 5 ms sooner; for
        // example 60000 becomes 59995.
        locationTracker.startLocationUpdates(this, autoRefreshInterval - 5);
        towerRepository = new TowerRepository(this);

        // Registered only with location permission; onDestroy unregisters under the same check,
        // inside a try block.
        if (LocationTracker.hasLocationPermission(this)) {
            registerReceiver(gpsSwitchReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(pnrSavedReceiver, new IntentFilter("PNR_SAVED_LOCALLY_BROADCAST"));
        // Set after the receivers and tracker exist; status is still not OPEN until initWithPnr.
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent. In that case no
        // action runs and status is not set to OPEN by this call. An action that matches none of
        // the three is ignored.
        if (intent != null) {
            String action = intent.getAction();
            logDebug("onStartCommand: " + action);
            SylaNiaUtils.rsLogger.log(LOG_KEY,"onStartCommand: "+action);
            if (BranerenUtils.hasValue(action)) {
                if (action.equals(ACTION_INITIALIZE)) {
                    initialize();
                } else if (action.equals(ACTION_REFRESH)) {
                    refreshRs(true);
                } else if (action.equals(ACTION_REMOVE)) {
                    disableForeground();
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        logDebug("onDestroy");
        SylaNiaUtils.rsLogger.log(LOG_KEY,"service destroyed");
        // Status is set to CLOSING first, so a startOrGetService call made during teardown starts
        // a new service instead of waiting on this one.
        status = STATUS_CLOSING;
        inForeground = false;

        // Dropping the posted runnables ends the auto-refresh loop; otherwise a delayed refreshRs
        // could run on the destroyed service.
        handler.removeCallbacksAndMessages(null);

        // internetDataManager is null if initialization never reached initWithPnr;
        // contextDestroyed pairs with contextCreated there.
        if (internetDataManager != null) {
            internetDataManager.contextDestroyed();
        }

        if (runningStatusCall != null) {
            // A cancelled upload reaches onFailure, which returns early on isCanceled, so no
            // further refresh is scheduled.
            runningStatusCall.cancel();
        }

        locationTracker.stopLocationUpdates();

        if (LocationTracker.hasLocationPermission(this)) {
            try {
                unregisterReceiver(gpsSwitchReceiver);
            } catch (Exception ignore) {
            }
        }

        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pnrSavedReceiver);
        } catch (Exception ignore) {
        }
    }

    // gps receiver
    public BroadcastReceiver gpsSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When location comes back on, GPS is recalibrated with the same interval-minus-5 used
            // in onCreate; when it goes off, updates stop.
            if (intent.getAction() != null && intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                logDebug("mGpsSwitchStateReceiver");
                boolean isEnabled = LocationTracker.isLocationOn(context);
                logDebug("isEnabled: " + isEnabled);
                if (isEnabled) {
                    locationTracker.calibrateGps(instance, autoRefreshInterval - 5);
                } else {
                    locationTracker.stopLocationUpdates();
                }
            }
        }
    };

    // pnr receiver
    public BroadcastReceiver pnrSavedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logDebug("pnrSavedReceiever");
            // Acts only once the train detail and journey date are known. It replaces the linked
            // PNR only when the found PNR number differs, and rebuilds the route from it. The
            // refresh manager and notifier keep the PNR they were given in initWithPnr.
            if (trainDetail != null && journeyDate != null) {
                SylaNiaUtils.findPnrAsync(trainDetail.trainNumber, journeyDate, new ResultCallback2() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            CL_PNRDetailed pnr = (CL_PNRDetailed) data;
                            if (bridaVio == null || !bridaVio.pnrNumber.equals(pnr.pnrNumber)) {
                                bridaVio = pnr;
                                logDebug("linked pnr added from reciever: " + bridaVio.pnrNumber);
                                trainDetail.initRouteFromPNR(bridaVio);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String reason) {
                        // ignore
                    }
                });
            }
        }
    };

    /**
     * this function inits the service from the current train session
     */
    public void initialize() {
        logDebug("initialize");
        // A verified session is preferred over an unverified one. With neither, waiting callbacks
        // get null and the service stops itself.
        status = STATUS_STARTING;
        // ask train session from local verified session
        RSSessionData verifiedSessionData = TrainSessionStore.getActiveVerifiedInTrain();

        if (verifiedSessionData != null) {
            logDebug("has verified session");
            SylaNiaUtils.rsLogger.log(LOG_KEY,"starting in verified session");
            loadTrainDetail(verifiedSessionData.trainNumber, verifiedSessionData.getDate());
        } else {
            // ask for an unverified train session
            RSSessionData sessionData = TrainSessionStore.getValidUnverifiedInTrain();

            if (sessionData != null) {
                logDebug("has unverified session");
                SylaNiaUtils.rsLogger.log(LOG_KEY,"starting in unverified session");
                loadTrainDetail(sessionData.trainNumber, sessionData.getDate());
            } else {
                // no valid session found. STOP!
                logDebug("no session found");
                SylaNiaUtils.rsLogger.log(LOG_KEY,"service stopping as no session is found");
                notifyPendingCallbacks(null);
                stopSelf();
            }
        }
    }

    /**
     * journeyDate is stored before the async fetch so that later steps, such as fetchPnrAndStart,
     * can read it. A fetch error passes null detail on, which triggers a station search.
     */
    public final void loadTrainDetail(String trainNumber, Date date) {
        journeyDate = date;
        TrainDetailDataManager.fetchSavedTrainDetail(trainNumber, new ResultCallback2() {
            @Override
            public void onSuccess(Object data) {
                TrainDetailObject trainDetail = (TrainDetailObject) data;
                RSService.this.initTrainDetail(trainDetail, trainNumber, date);
            }

            @Override
            public void onError(Exception exception, String reason) {
                RSService.this.initTrainDetail(null, trainNumber, date);
            }
        });
    }

    /**
     * Saved detail is used directly. Otherwise a StationSearchTask with intermediate stations
     * fetches the route. If that fails, callbacks get null and stopSelf leads to onDestroy, which
     * sets CLOSING.
     */
    public final void initTrainDetail(TrainDetailObject trainDetail, String trainNumber, Date date) {
        if (trainDetail != null) {
            this.trainDetail = trainDetail;
            fetchPnrAndStart();
        } else {
            StationSearchTask task = new StationSearchTask(trainNumber) {
                @Override
                public void didFindStationsWithStationsArray(TrainDetailObject trainDetailObject) {
                    RSService.this.trainDetail = trainDetailObject;
                    fetchPnrAndStart();
                }

                @Override
                public void didGetErrorWithException(Exception exception) {
                    logDebug("service stopping as couldnt get train data");
                    SylaNiaUtils.rsLogger.log(LOG_KEY,"service stopping as couldnt get train data");
                    notifyPendingCallbacks(null);
                    RSService.this.stopSelf();
                }
            };
            task.intermediateStationsRequired = true;
            task.execute();
        }
    }

    /**
     * Needs trainDetail and journeyDate to be set. Every path ends in initWithPnr, so the service
     * opens whether or not a PNR is found.
     */
    public final void fetchPnrAndStart() {
        SylaNiaUtils.findPnrAsync(trainDetail.trainNumber, journeyDate, new ResultCallback2() {
            @Override
            public void onSuccess(Object data) {
                // A null result keeps whatever PNR is already linked, such as one set by
                // pnrSavedReceiver. An error passes null to initWithPnr but leaves the bridaVio
                // field as it was.
                if (data != null) {
                    CL_PNRDetailed pnr = (CL_PNRDetailed) data;
                    RSService.this.bridaVio = pnr;
                    initWithPnr(bridaVio);
                } else {
                    initWithPnr(bridaVio);
                }
            }

            @Override
            public void onError(Exception e, String reason) {
                initWithPnr(null);
            }
        });
    }

    // starts the service with the loaded train detail and the linked pnr
    public void initWithPnr(CL_PNRDetailed pnr) {

        // pnr may be null here. The route is set on trainDetail before that same object is handed
        // to the session store, managers and notifier below.
        trainDetail.initRouteFromPNR(pnr);

        trainSessionStore = new TrainSessionStore(trainDetail, journeyDate);
        internetDataManager = new RSInternetDataManager(trainDetail, this);
        // Paired with contextDestroyed in onDestroy and with the call in
        // updateInternetDataManager.
        internetDataManager.contextCreated();

        refreshManager = new RsRefreshManager(this, locationTracker, trainDetail, pnr, this);
        refreshManager.setJourneyDate(journeyDate);
        // The refresh manager is put in foreground mode whatever inForeground currently is.
        refreshManager.setForeground(true);

        runningStatusNotifier = new RunningStatusNotifier(this, trainDetail, journeyDate, internetDataManager, refreshManager, pnr);

        // service started
        status = STATUS_OPEN;
        // notify calls that are waiting for the init
        notifyPendingCallbacks(instance);
        // now we refresh from where ever we have data
        refreshRs(false);
    }

    /**
     * Schedules the notification job only when the notifier reports that the service really went
     * to the foreground.
     */
    private void scheduleJobIfEnabled(boolean inForeground) {
        if (inForeground) {
            PendingRSNotificationJob.schedule(this);
        } else {
            SylaNiaUtils.rsLogger.log(LOG_KEY,"not enabled: false returned");
        }
    }

    /* public functions */

    public void updateInternetDataManager(RSInternetDataManager internetDataManager) {
        // Accepts another manager only when it is for the current train. It keeps a clone bound to
        // this listener and gives that clone to the notifier. Requires trainDetail, so it is
        // usable only after initialization.
        logDebug("updateRSInternetManager");
        if (internetDataManager != null && internetDataManager.matchesTrainNumber(trainDetail.trainNumber)) {
            this.internetDataManager = internetDataManager.cloneWithListener(this);
            this.internetDataManager.contextCreated();
            runningStatusNotifier.setInternetDataManager(this.internetDataManager);
        } else {
            logDebug("not matched");
        }
    }

    /**
     * Switches between the short and normal config intervals, converted to milliseconds. Location
     * updates are restarted at the new interval, without the minus 5 used elsewhere, only when
     * location is on. A running scheduleAutoRefresh delay keeps the old value.
     */
    public void updateAutoRefreshInterval(boolean shortTimeout) {
        logDebug("setCurrentAutoRefreshTime: " + shortTimeout);
        if (shortTimeout) {
            autoRefreshInterval = RemoteConfigStore.getCrowdSourceIntervalShort() * 1000;
        } else {
            autoRefreshInterval = RemoteConfigStore.getCrowdSourceInterval() * 1000;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (LocationTracker.isLocationOn(instance)) {
            logDebug("gps is enabled, restart loc updates");
            locationTracker.restartLocationUpdates(this, autoRefreshInterval);
        }
    }

    /**
     * Uses trainSessionStore and runningStatusNotifier, so it must run only after initWithPnr.
     */
    public void enableForeground() {
        logDebug("enableForeground");
        SylaNiaUtils.rsLogger.log(LOG_KEY,"enableForeground");
        // Needs a verified session and a last verified mode. The notifier's callback tells whether
        // the service went to the foreground, which also decides whether the notification job is
        // scheduled.
        if (!inForeground && hasVerifiedSession()) {
            RSSessionData trainSession = trainSessionStore.getLastVerifiedMode();
            if (trainSession != null) {
                runningStatusNotifier.enableForeground(trainSession.mode, (isForeground) -> {
                    inForeground = isForeground;
                    scheduleJobIfEnabled(isForeground);
                });
            } else {
                SylaNiaUtils.rsLogger.log(LOG_KEY,"not enabled: no last session");
            }
        } else {
            // already enabled or unverified session
            logDebug("can not :" + inForeground + " , " + hasVerifiedSession());
            SylaNiaUtils.rsLogger.log(LOG_KEY,"not enabled: already enabled or unverified session");
        }
    }

    /**
     * stopForeground(true) also removes the notification. This is reached through ACTION_REMOVE
     * and through the fallback branch in refreshFromLastMode.
     */
    public void disableForeground() {
        logDebug("disableForeground");
        if (inForeground) {
            inForeground = false;
            SylaNiaUtils.rsLogger.log(LOG_KEY,"disableForeground");
            stopForeground(true);
        } else {
            logDebug("already disabled");
        }
    }

    /**
     * Returns false for a missing number; otherwise compares with the loaded train, so trainDetail
     * must be set.
     */
    public boolean isCurrentTrainNumber(String trainNumber) {
        if (BranerenUtils.hasValue(trainNumber)) {
            return trainNumber.equals(trainDetail.trainNumber);
        } else {
            return false;
        }
    }

    /**
     * True only when the number matches the loaded train and the date falls on the same day as
     * journeyDate, as judged by DateTimeUtils.allOnSameDay.
     */
    public boolean isSameTrainAndDate(String trainNumber, Date date) {
        return BranerenUtils.hasValue(trainNumber) && date != null && trainNumber.equals(trainDetail.trainNumber) && DateTimeUtils.allOnSameDay(date, journeyDate);
    }

    /**
     * Each waiting callback is answered once, with the open service or with null, and the list is
     * emptied. A later startOrGetService therefore queues a fresh callback.
     */
    public final void notifyPendingCallbacks(RSService service) {
        if (pendingCallbacks != null) {
            for (FormValidationUiState callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onServiceReady(service);
                }
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Returns early before initWithPnr, because refreshManager is null; an early ACTION_REFRESH
     * therefore does nothing. After a first refresh, an unforced call within the interval only
     * schedules another attempt. For example, with a 60000 ms interval and the last refresh 20000
     * ms ago, it posts a run 60000 ms later. Forced calls skip the time check. lastRefreshTime is
     * stamped before refresh() so that calls made during it are throttled.
     */
    public final void refreshRs(boolean forced) {
        logDebug("refresh: " + forced);
        if (refreshManager == null) {
            return;
        }
        if (lastRefreshTime != 0) {
            long diff = System.currentTimeMillis() - lastRefreshTime;

            if (diff < autoRefreshInterval && !forced) {
                // not forced and not enough time from last refresh
                logDebug("time not up");
                scheduleAutoRefresh();
                return;
            }
        } else {
            if (refreshing) {
                logDebug("already refreshing");
                updateNotification();
                return;
            }
        }

        // start refreshing
        SylaNiaUtils.rsLogger.log(LOG_KEY,"refreshing");
        refreshing = true;
        lastRefreshTime = System.currentTimeMillis();
        refreshManager.refresh();
    }

    /**
     * The posted run comes at least one full interval after lastRefreshTime, so its
     * refreshRs(false) passes the time check unless the interval was changed meanwhile. Each call
     * posts its own runnable; only onDestroy removes them.
     */
    public final void scheduleAutoRefresh() {
        // runs the next refresh after the current auto refresh interval
        logDebug("reLoopAutoRefresh");
        SylaNiaUtils.rsLogger.log(LOG_KEY,"reLoopAutoRefresh");
        resetState();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                refreshRs(false);
            }
        }, autoRefreshInterval);
    }

    /**
     * Has an empty body, so the call in scheduleAutoRefresh changes no state.
     */
    public final void resetState() {
    }

    public final void setRsRefreshing(boolean refreshing) {
        logDebug("setRSRefreshing: " + refreshing);
        // runningStatusNotifier exists only after initWithPnr, so every refresh callback below
        // relies on initialization having finished.
        runningStatusNotifier.setRefreshing(refreshing);
    }

    public final void updateNotification() {
        logDebug("updateNotification");
        // Updates the notification only in the foreground and only with a last verified mode,
        // whose mode value the notifier uses.
        if (inForeground) {
            RSSessionData session = trainSessionStore.getLastVerifiedMode();
            if (session != null) {
                runningStatusNotifier.updateNotification(session.mode);
            } else {
                logDebug("no last mode found");
            }
        } else {
            logDebug("not in foreground");
        }
    }

    // callback to offline refresh listener
    @Override
    public void onOfflineRefreshStart() {
        // Shows the refreshing state in the notification while the refresh manager works.
        logDebug("onOfflineRefreshStart");
        setRsRefreshing(true);
        updateNotification();
    }

    @Override
    public void onOfflineRefreshSuccess(Coordinates coordinate, StationForRunningStatus nearestStation) {
        // The local broadcast goes out only for a verified session and carries the train number
        // and the nearest station code under "data". Success and error both continue to
        // sendPendingData, keeping the loop going.
        logDebug("onOfflineRefreshSuccess: " + nearestStation.stationCode);
        setRsRefreshing(false);

        if (hasVerifiedSession()) {
            logDebug("has verified session, send broadcast");
            Intent intent = new Intent(OfflineServiceKeys.intentOfflineRunningUpdateBroadcast);
            intent.putExtra(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey, trainDetail.trainNumber);
            intent.putExtra("data", nearestStation.stationCode);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // try sending data again
        sendPendingData();
    }

    public final boolean hasVerifiedSession() {
        // Checks for a valid verified session for this store's train; requires trainSessionStore
        // from initWithPnr.
        return trainSessionStore.getValidVerifiedInTrainForTrain() != null;
    }

    @Override
    public void onOfflineRefreshError(int error) {
        logDebug("onOfflineRefreshError: " + error);
        setRsRefreshing(false);
        // try sending data
        sendPendingData();
    }

    @Override
    public void onPromptGps() {
        logDebug("promptGPS");
    }

    /**
     * Loading is asynchronous; the records arrive in onPendingDataLoaded, which continues the
     * loop.
     */
    public final void sendPendingData() {
        logDebug("sendData");
        SylaNiaUtils.rsLogger.log(LOG_KEY,"sending data");
        // get all data
        towerRepository.getPendingDataAsync(this);
    }

    @Override
    public void onPendingDataLoaded(RunningStatusLocationData[] pendingData) {
        // Converts each stored location record to JSON, reformats journey_date, attaches PNR data
        // for the linked train and adds the app version, then uploads the batch in one call. A
        // null or empty array skips the upload and goes straight to onDataSent.
        logDebug("didReceivePendingData");
        JsonArrayWrapper mServerCall = new JsonArrayWrapper();
        JsonConverter jsonConverter = new JsonConverter();

        if (pendingData != null && pendingData.length > 0) {
            for (RunningStatusLocationData locData : pendingData) {
                ApiJsonResponse jsonObject = (ApiJsonResponse) jsonConverter.convert(locData);
                String dbFormat = null;
                if (jsonObject.has("journey_date")) {
                    String journeyDate = jsonObject.get("journey_date").getAsString();
                    dbFormat = RunningStatusLocationData.convertJourneyDateToServerFormat(journeyDate);
                }

                // The journey_date is replaced only when conversion yields a value; otherwise the
                // converted record keeps its original string.
                if (BranerenUtils.hasValue(dbFormat)) {
                    jsonObject.remove("journey_date");
                    jsonObject.put("journey_date", dbFormat);
                }

                // The train comparison ignores case; records of any other train are sent without
                // pnr_data.
                if (bridaVio != null && bridaVio.pnrTrainNum.equalsIgnoreCase(locData.train_number)) {
                    ApiJsonResponse object = new ApiJsonResponse();
                    object.put("pnr_number", bridaVio.pnrNumber);
                    object.put("boarding", bridaVio.pnrBoardingPointShort);
                    object.put("destination", bridaVio.pnrReservationUptoShort);
                    object.put("date", bridaVio.pnrJourneyDate);
                    jsonObject.add("pnr_data", object);
                }

                jsonObject.put("app_version", "10.1.5.6");
                mServerCall.add(jsonObject);
                logDebug("send: " + BranerenUtils.emptyText(locData));
            }
        }

        if (mServerCall.size() > 0) {
            runningStatusCall = ApiClients.getBranerenRetrofit().create(BranerenRunningStatusApiInterface.class).uploadRunningStatusData(mServerCall, "YOUR_UPLOAD_TOKEN");
            runningStatusCall.enqueue(new Callback<ApiJsonResponse>() {
                @Override
                public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                    // Only 200 and 201 count as success and delete the stored running data,
                    // passing the current time. On any other code the records stay stored, so the
                    // next sendPendingData sends them again. Both branches continue the loop.
                    if (response.code() == 200 || response.code() == 201) {
                        towerRepository.deleteOldRunningData(System.currentTimeMillis());
                        DataLogStore.saveCsCallLog("DATA_SENT_SUCCESS");
                        SylaNiaUtils.rsLogger.log("UPLOAD_DATA","Success: uploaded successfully");
                        logDebug("data sent success");
                    } else {
                        DataLogStore.saveCsCallLog("DATA_SENT_ERR: " + response.code() + " , " + response.message());
                        SylaNiaUtils.rsLogger.log("UPLOAD_DATA","Failed: server err: "+response.message());
                        logDebug("data sent error: " + response.code() + " , " + response.message());
                    }
                    onDataSent();
                }

                @Override
                public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                    // Cancelled by onDestroy: the destroyed service schedules nothing more.
                    if (call.isCanceled()) {
                        return;
                    }
                    logDebug("data sent failure: " + t.getLocalizedMessage());
                    DataLogStore.saveCsCallLog("DATA_SENT_FAILED: " + t.getLocalizedMessage());
                    SylaNiaUtils.rsLogger.log("UPLOAD_DATA","Failed: onfailure: "+t.getMessage());
                    onDataSent();
                }
            });
        } else {
            logDebug("no data to send");
            DataLogStore.saveCsCallLog("NO_DATA_TO_SEND");
            SylaNiaUtils.rsLogger.log(LOG_KEY,"no data to send");
            onDataSent();
        }
    }

    /**
     * Broadcasts INTENT_RS_UPDATE with no extras. A verified session then refreshes from the last
     * mode; an unverified one just waits for the next interval.
     */
    public final void onDataSent() {
        logDebug("dataSent");
        Intent intent = new Intent(INTENT_RS_UPDATE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        if (hasVerifiedSession()) {
            logDebug("session verified");
            refreshFromLastMode();
        } else {
            logDebug("session not verified");
            scheduleAutoRefresh();
        }
    }

    public final void refreshFromLastMode() {
        logDebug("refreshRSData");
        // The two mode values are the internet and offline modes named in the comments below. In
        // internet mode with the config fallback on, the service drops the foreground and keeps
        // looping. Otherwise it fetches the rake, whose result callback schedules the next run. A
        // mode that is neither value leaves no refresh scheduled by this call.
        if (inForeground) {
            RSSessionData lastMode = trainSessionStore.getLastVerifiedMode();
            if (lastMode != null) {
                int mode = lastMode.mode;
                // internet mode
                if (mode == 30021) {
                    logDebug("fetch rs internet");
                    if (RemoteConfigStore.isMntesFallbackEnabled()) {
                        logDebug("disable foreground as fallback is enabled");
                        scheduleAutoRefresh();
                        disableForeground();
                    } else {
                        internetDataManager.fetchRakeForDate(journeyDate);
                    }
                // offline mode
                } else if (mode == 30022) {
                    logDebug("refresh offline notif");
                    updateNotification();
                    scheduleAutoRefresh();
                }
            } else {
                logDebug("no last mode found");
                scheduleAutoRefresh();
            }
        } else {
            logDebug("not foreground");
            scheduleAutoRefresh();
        }
    }

    @Override
    public void notifyLoading(int id) {
        logDebug("onStartingFetchingRake");
        setRsRefreshing(true);
        updateNotification();
    }

    @Override
    public void notifyFailure() {
        // After this failure the loop continues through fetchRakeForDate and the result callbacks
        // that follow it.
        logDebug("onReceiveErrorFromCatche");
        setRsRefreshing(false);
        // fetch the rake from the internet
        internetDataManager.fetchRakeForDate(journeyDate);
    }

    @Override
    public void notifySuccess(Date date, TrainCompleteRunningStatusOnlineObject.RakeObject rake) {
        // The success, rake-list and error callbacks all end in scheduleAutoRefresh, which closes
        // the refresh loop after an internet fetch.
        logDebug("onReceivedRSSuccess");
        setRsRefreshing(false);
        updateNotification();
        scheduleAutoRefresh();
    }

    @Override
    public void onRefreshRequested(Date date) {
    }

    @Override
    public void notifyRakeList(Date date, ArrayList<TrainCompleteRunningStatusOnlineObject.RakeObject> rakes) {
        logDebug("onReceivedRSSuccess");
        setRsRefreshing(false);
        updateNotification();
        scheduleAutoRefresh();
    }


    @Override
    public void notifyError(Date date, TrainCompleteRunningStatusOnlineObject.RakeObject object, String trainNumber, String reason) {
        logDebug("onReceivedRSError");
        setRsRefreshing(false);
        updateNotification();
        scheduleAutoRefresh();
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public LocationTracker getLocationTracker() {
        return locationTracker;
    }

    /**
     * Returns null until initWithPnr has run, as getInternetDataManager does.
     */
    public RsRefreshManager getRefreshManager() {
        return refreshManager;
    }

    public RSInternetDataManager getInternetDataManager() {
        return internetDataManager;
    }

    /**
     * Receives the open service, or null when the start fails or no session or train data is
     * found.
     */
    public interface FormValidationUiState {
        void onServiceReady(RSService service);
    }
}
