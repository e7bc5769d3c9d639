/*
 * Gets train rake data for a requested start date and reports it through the
 * OfflineRefreshListener. A request goes to the web scraper or to InternetScraper, depending on
 * the remote config. Successful scrapes are uploaded to the server, and the server's reply is
 * merged into runningStatus. If scraping fails, the fetcher instead looks up the rake saved on the
 * server for that train. fetchState (0 idle, 1 fetching) lets one fetch run at a time and makes
 * sure each fetch reports to the listener at most once. A request that arrives mid-fetch for a
 * different day is held in a single pending slot and started once the current fetch reports.
 */
package app.telderio;

import telderio.WebRakeScraper;
import android.content.Context;
import android.webkit.WebView;

import app.refresh.OfflineRefreshListener;

import app.support.DateTimeUtils;
import app.support.RemoteConfigStore;
import app.sylania.SylaNiaUtils;
import app.network.ApiClients;
import app.net.ThreadScheduler;
import app.analytics.ServiceConnectionHelper;

import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.api.BranerenRunningStatusApiInterface;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject.RakeObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RakeFetcher implements RakeScrapeCallback {
    public WebRakeScraper webScrapper;
    public InternetScraper mntesFetcher;
    public ThreadScheduler scraper;
    public OfflineRefreshListener callback;
    public BranerenRunningStatusApiInterface api;
    public boolean webScrapDisabled;
    public boolean hasPendingRequest;
    public RakeObject pendingRake;
    public TrainDetailObject trainDetail;
    public TrainCompleteRunningStatusOnlineObject runningStatus;
    /**
     * Set to 1 by startFetch and back to 0 by reset, notifySuccess or notifyError. The notify
     * methods call the listener only while it is 1.
     */
    public int fetchState;
    /**
     * Day of the fetch in progress. startFetch compares new requests against it to drop duplicates
     * for the same day.
     */
    public Date searchDate;

    // Debug logging, disabled.
    public static void log(String msg) {
    }

    /**
     * This constructor has no scheduler and no web scraper, and it ends with webScrapDisabled set
     * to true. Under the NTES source, every startFetch therefore goes straight to the server
     * fallback in onScrapeError; under the other source it uses InternetScraper.
     */
    public RakeFetcher(TrainDetailObject trainDetailObject,
                       TrainCompleteRunningStatusOnlineObject runningStatus,
                       OfflineRefreshListener callBack) {
        webScrapDisabled = false;
        hasPendingRequest = false;
        fetchState = 0;
        this.api = ApiClients.getBranerenRetrofit().create(BranerenRunningStatusApiInterface.class);
        this.callback = callBack;
        this.trainDetail = trainDetailObject;
        this.runningStatus = runningStatus;
        mntesFetcher = new InternetScraper(trainDetailObject, this);
        webScrapDisabled = true;
    }

    /**
     * Full constructor that wires up the web scraper and the shared ThreadScheduler, so both
     * scraping paths are available.
     */
    public RakeFetcher(Context context, WebView w,
                       TrainDetailObject trainDetailObject,
                       TrainCompleteRunningStatusOnlineObject runningStatus,
                       OfflineRefreshListener callBack,
                       RSInternetDataManager.RakeProgressListener rakeProgressListener) {
        webScrapDisabled = false;
        hasPendingRequest = false;
        fetchState = 0;
        api = ApiClients.getBranerenRetrofit().create(BranerenRunningStatusApiInterface.class);
        this.callback = callBack;
        this.trainDetail = trainDetailObject;
        this.runningStatus = runningStatus;
        scraper = ThreadScheduler.INSTANCE;
        mntesFetcher = new InternetScraper(trainDetailObject, this);
        this.webScrapper = new WebRakeScraper(context, w, trainDetailObject, this, rakeProgressListener);
    }

    /**
     * Static accessors used by SaveCallback to reach the fetcher's state and success path.
     */
    public static TrainCompleteRunningStatusOnlineObject getRunningStatus(RakeFetcher fetcher) {
        return fetcher.runningStatus;
    }

    public static void notifySuccessFrom(RakeFetcher fetcher, Date reqDate, ArrayList rakeObjects,
                                         String cbMsg, boolean isCacheRake) {
        fetcher.notifySuccess(reqDate, rakeObjects, cbMsg, isCacheRake);
    }

    /**
     * Returning to idle means any notify that arrives later from the cancelled fetch skips the
     * listener. notifySuccess still merges its rakes into runningStatus. A held pending request is
     * kept.
     */
    public void reset() {
        if (this.webScrapper != null) {
            this.webScrapper.cancel();
        }
        this.fetchState = 0;
    }

    public void requestRake(RakeObject rakeObject) {
        this.startFetch(false, rakeObject);
    }

    /**
     * A null date is ignored. Otherwise a RakeObject carrying only the API-formatted start date is
     * requested.
     */
    public void requestRakeForDate(Date date) {
        if (date != null) {
            RakeObject rakeObject = new RakeObject();
            rakeObject.startDate = SylaNiaUtils.formatDateForApi(date, true);
            requestRake(rakeObject);
        }
    }

    public final void saveSingleRake(final Date reqDate, RakeObject rakeObject) {
        ArrayList<RakeObject> rakeObjects = new ArrayList<>();
        rakeObjects.add(rakeObject);
        saveRakes(reqDate, rakeObjects);
    }

    /**
     * Rakes are not uploaded when an alternate route is selected or the list is null or empty.
     * They are reported straight away as non-cache results.
     */
    public final void saveRakes(final Date reqDate, final ArrayList<RakeObject> arr) {
        if (trainDetail.isAlternateRouteSelected() || arr == null || arr.size() <= 0) {
            notifySuccess(reqDate, arr, "can not save rake as alternate route or no scrapped rake found", false);
        } else {
            // The upload builds and enqueues its request off the calling thread. SaveCallback then
            // reports the result through notifySuccess.
            BranerenUtils.runInBackground(() -> uploadRakes(arr, reqDate));
        }
    }

    private void uploadRakes(final ArrayList<RakeObject> arr, final Date reqDate) {
        log("saveScrappedNTESRake");
        // The upload body is a fresh status object built from trainDetail, holding only the
        // scraped rakes in sorted order, not the existing runningStatus.
        TrainCompleteRunningStatusOnlineObject trainCompleteRunningStatusOnlineObject =
                new TrainCompleteRunningStatusOnlineObject(trainDetail);
        log("save rake for: " + trainDetail.trainNumber);
        trainCompleteRunningStatusOnlineObject.setRakeList(arr, false);
        trainCompleteRunningStatusOnlineObject.sortRakes();

        Call<JsonObject> rakeCall = api.uploadRSNtesRakes(trainCompleteRunningStatusOnlineObject,
                "YOUR_RS_API_KEY");
        // Starts timing a SAVE_RAKE analytics event. SaveCallback ends it with SUCCESS or FAILED.
        EventDM ntesEvent = new EventDM(ServiceConnectionHelper.ScrapRequestType.SAVE_RAKE.name(),
                ServiceConnectionHelper.SourceApp.TM.name());
        ntesEvent.start();
        rakeCall.enqueue(new SaveCallback(this, ntesEvent, reqDate, arr));
    }

    @Override
    public void onRakeScraped(final Date reqDate, final RakeObject rakeObject) {
        log("onReceivedRSSuccess");
        // Each scraped rake is stamped with the current time. onScrapeError later compares these
        // stamps against the server copy.
        Date date = Calendar.getInstance().getTime();
        rakeObject.scraped_at = BranerenUtils.formatIsoDateTimeSeconds(date);
        saveSingleRake(reqDate, rakeObject);
    }

    @Override
    public void onRakesScraped(final Date reqDate, final ArrayList<RakeObject> rakeObjects) {
        log("onReceivedRSSuccess");

        for (RakeObject i : rakeObjects) {
            Date date = Calendar.getInstance().getTime();
            i.scraped_at = BranerenUtils.formatIsoDateTimeSeconds(date);
            // If the pending request's day came back in this batch, the pending flag is cleared,
            // so notifySuccess will not fetch that day again. The comparison is a case-insensitive
            // match on the startDate strings.
            if (hasPendingRequest) {
                if (pendingRake != null && pendingRake.startDate.equalsIgnoreCase(i.startDate)) {
                    log("pending request also fetched along other rakes");
                    hasPendingRequest = false;
                }
            }
        }

        saveRakes(reqDate, rakeObjects);
    }

    public final void notifySuccess(Date reqDate, ArrayList<RakeObject> rakeObjects,
                                    String cbMsg, boolean isCacheRake) {
        // The rakes are merged into runningStatus on every call, even when the fetch has already
        // reported or was reset.
        runningStatus.addNewScrappedRakes(rakeObjects, isCacheRake);
        if (fetchState == 1) {
            log("callSuccessCB: " + cbMsg);
            fetchState = 0;
            // After the listener is told, the one held pending request is started. fetchState is
            // already 0 by then, so startFetch accepts it as a new fetch.
            callback.onRakesScraped(reqDate, rakeObjects);

            if (hasPendingRequest && pendingRake != null) {
                hasPendingRequest = false;
                log("fetching pending request");
                requestRake(pendingRake);
            }
        }
    }

    // On a scrape error, falls back to the rake saved on the server.
    @Override
    public void onScrapeError(final Date reqDate, final RakeObject rakeObject,
                              final String msg, final String code) {
        log("onReceivedRSError");
        // The fallback asks the server for all saved rakes of the train. It then looks for the
        // first one whose start date falls on the same day as reqDate.
        Call<JsonObject> rakeCall = ApiClients.getBranerenRetrofit()
                .create(BranerenRunningStatusApiInterface.class)
                .getSavedNTESRake(trainDetail.trainNumber, "YOUR_RS_API_KEY");
        rakeCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    try {
                        JsonObject root = response.body();
                        if (root.has("rakeList")) {
                            JsonArray rakeJson = root.get("rakeList").getAsJsonArray();
                            if (rakeJson != null && rakeJson.size() > 0) {
                                ArrayList<RakeObject> rakeList = runningStatus.getArrayFromJson(new fare.JsonConverter().convert(rakeJson).asArray());

                                boolean rakeFound = false;
                                // This is the rake runningStatus already holds for that day, if
                                // any. The server copy is only used over it when it was scraped
                                // later.
                                final RakeObject rakeInCache = runningStatus.getExistingRake(reqDate);
                                for (RakeObject i : rakeList) {
                                    Date requestedDate = SylaNiaUtils.parseDate(i.startDate);
                                    if (DateTimeUtils.allOnSameDay(requestedDate, reqDate)) {
                                        rakeFound = true;

                                        if (rakeInCache == null) {
                                            // With nothing cached for that day, the whole server
                                            // list is reported as a cache result, not just the
                                            // matching rake.
                                            notifySuccess(reqDate, rakeList, "got this rake from catche", true);
                                        } else {
                                            // both rake found match it with scrapedAt date
                                            Date scappedAt = BranerenUtils.parseIsoDateTime(i.scraped_at);
                                            Date cacheScrappedAt = BranerenUtils.parseIsoDateTime(rakeInCache.scraped_at);
                                            if (scappedAt != null && cacheScrappedAt != null) {
                                                // Example: a server scraped_at of 10:05:00 against a
                                                // cached 10:00:00 gives diff = 300000 ms > 0, so
                                                // this is a success. Equal or older stamps give diff
                                                // <= 0 and are reported as an error.
                                                long diff = scappedAt.getTime() - cacheScrappedAt.getTime();
                                                if (diff > 0) {
                                                    notifySuccess(reqDate, rakeList, "scrappedAt is latest from existing", true);
                                                } else {
                                                    notifyError(reqDate, i, msg, code, "scrappedAt is same or old as existing: " + diff);
                                                }
                                            } else {
                                                notifyError(reqDate, i, msg, code, "scrappedAT date is null");
                                            }
                                        }
                                        break;
                                    }
                                }
                                if (!rakeFound) {
                                    notifyError(reqDate, rakeObject, msg, code, "rake not found in catche list");
                                }
                            } else {
                                notifyError(reqDate, rakeObject, msg, code, "no rakes found");
                            }
                        } else {
                            notifyError(reqDate, rakeObject, msg, code, "no rakeList found");
                        }
                    } catch (Exception e) {
                        // Any parse failure of the JSON or its dates ends as an error callback, so
                        // the fetch still leaves state 1.
                        notifyError(reqDate, rakeObject, msg, code, "response is not success");
                    }
                } else {
                    notifyError(reqDate, rakeObject, msg, code, "response is not success");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                notifyError(reqDate, rakeObject, msg, code, "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    public final void notifyError(Date reqDate, RakeObject rakeObject,
                                  String msg, String code, String cbMsg) {
        if (fetchState == 1) {
            log("callErrorCB: " + cbMsg);
            fetchState = 0;
            callback.onScrapeError(reqDate, rakeObject, msg, code);

            if (hasPendingRequest && pendingRake != null) {
                hasPendingRequest = false;
                log("fetching pending request");
                requestRake(pendingRake);
            }
        }
    }

    /**
     * If a fetch is running, a request for the same day as searchDate is dropped. A request for
     * another day replaces whatever pending rake was held, so only the most recent one survives. A
     * null rakeObject is ignored.
     */
    public void startFetch(boolean forPlayBackDate, RakeObject rakeObject) {
        if (rakeObject != null) {
            Date requestedDate = SylaNiaUtils.parseDate(rakeObject.startDate);
            if (fetchState == 1) {
                if (DateTimeUtils.allOnSameDay(requestedDate, this.searchDate)) {
                    log("already searching this rake, return");
                } else {
                    log("already searching, adding as pending request: " + rakeObject.startDate);
                    pendingRake = rakeObject;
                    hasPendingRequest = true;
                }
            } else {
                // State is set before choosing a source, so the error paths below reach the
                // listener through notifyError.
                fetchState = 1;
                if (this.usesNtesSource()) {
                    if (webScrapDisabled) {
                        log("call error as web scrapping is disabled");
                        // With web scraping disabled, the NTES path falls straight to the server
                        // fallback. It passes a null rake, so a fallback error reports a null rake
                        // unless a same-day rake was found.
                        this.onScrapeError(requestedDate, null, "h running status. Please try again!", null);
                        return;
                    }

                    if (this.webScrapper != null) {
                        if (!forPlayBackDate) {
                            // The web path passes 3 to notifyLoading and the other path passes 2.
                            // Both are skipped for playback-date requests.
                            callback.notifyLoading(3);
                        }
                        log("scrap rake from web scrapper for date: " + rakeObject.startDate);
                        this.searchDate = requestedDate;
                        // The scheduled callback compares its request id with the scheduler's
                        // current id. It starts the web scraper only when they match; otherwise it
                        // reports an error with code SCRIPT_NOT_FETCHED.
                        ThreadScheduler scheduler = this.scraper;
                        // Runs the web scrapper only if this request is still the current one.
                        scheduler.scheduleRequest(scheduler.newRequestId(), new ThreadScheduler.ResultCallback() {
                            @Override
                            public void onProgress(int requestId) {
                                if (requestId == RakeFetcher.this.scraper.currentRequestId()) {
                                    RakeFetcher.this.webScrapper.start3(requestedDate);
                                } else {
                                    RakeFetcher.this.scraper.cancelRequest(RakeFetcher.this.scraper.newRequestId());
                                    RakeFetcher.this.onScrapeError(requestedDate, null, "h running status. Please try again!", "SCRIPT_NOT_FETCHED");
                                }
                            }
                        });
                        return;
                    }
                    // A NTES source with no web scraper, but with scraping not disabled, also goes
                    // to the server fallback.
                    log("call error as web scrapping is null");
                    this.onScrapeError(requestedDate, null, "h running status. Please try again!", null);
                } else {
                    log("scrap rake from mntes for date: " + rakeObject.startDate);
                    if (!forPlayBackDate) {
                        callback.notifyLoading(2);
                    }
                    this.searchDate = requestedDate;
                    // InternetScraper reports back through the RakeScrapeCallback methods of this
                    // class.
                    mntesFetcher.fetchRake(rakeObject);
                }
            }
        }
    }

    /**
     * The comparison ignores case. Any value other than NTES sends fetches to InternetScraper.
     */
    public boolean usesNtesSource() {
        return RemoteConfigStore.getRunningStatusScrapperSource()
                .equalsIgnoreCase("NTES");
    }
}
