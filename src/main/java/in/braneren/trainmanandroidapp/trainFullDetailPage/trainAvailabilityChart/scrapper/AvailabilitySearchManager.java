/*
 * Runs availability searches one at a time. requestAvailability first checks a remote-config
 * downtime window and whether a scrape source is configured. startOrQueue then drops duplicates
 * and either starts the search or adds it to the end of a FIFO queue, and startSearch chooses
 * between the server fetcher and the IRCTC fallback. Results from the fetcher, the station-list
 * loader, the web scraper and the fallback come back through this class's callbacks. These pass
 * results to the SearchView listener, clear currentRequest and call processNext to pop the next
 * queued request. searchState is 1 while a search runs and -1 when idle, and each search logs into
 * a fresh seatEvent that is closed with endLogging.
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper;

import android.os.AsyncTask;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.support.DateTimeUtils;
import app.support.RemoteConfigStore;
import app.support.UserDataHelper;
import app.support.UserProfilePrefs;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.model.IxlaBexEvent;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.CL_TrainObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesData;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ads2.StationListLoader;

import analytics.ixlabex.IxlaBexEventSource;

import app.availability.AvailabilityFetcher;
import app.availability.AvailabilityScraper;
import app.availability.CompletableSearchCallback;
import app.availability.ScraperConfig;
import app.availability.SearchRequestData;
import app.availability.SearchResponseFormat;
import app.availability.SearchView;

import app.net.ThreadScheduler;

import org.json.JSONObject;

public class AvailabilitySearchManager implements CompletableSearchCallback, StationListLoader.LoadCallback, LifecycleObserver {

    public boolean pageLoading = false;
    /**
     * Read and split on "::" once, at construction, so later remote-config changes are not seen by
     * this instance. startSearch tests each slot against the clock using "-" as the separator.
     */
    public String[] downtimeSlots = RemoteConfigStore.getAvlNotAllowedTime().split("::");
    public final ThreadScheduler scheduler;
    /**
     * These keys label entries in the event's fail_reason map, and irctcApiKey also labels
     * hit_order entries.
     */
    public final String downtimeKey = "DOWNTIME";
    public final String flagsNotSetKey = "FLAGS_NOT_SET";
    public final String irctcApiKey = "IRCTC_API";
    public final String irctcScrapingKey = "IRCTC_SCRAPING";
    public final String indianRailScrapingKey = "INDIAN_RAIL_SCRAPING";
    @Inject
    public IxlaBexEventSource seatEventProvider;
    public IxlaBexEvent seatEvent;
    /**
     * Requests that arrive while searchState is 1 wait here. They are added at the tail and popped
     * from the head, so they run in arrival order.
     */
    public LinkedList<SearchRequestData> pendingQueue;
    public IrctcAvailabilityScraper irctcFallback;
    public SearchView listener;
    public final AvailabilityScraper webScrapper;
    public final AvailabilityFetcher serverScrapper;
    public SearchRequestData currentRequest;
    /**
     * startSearch sets this to 1. Only processNext on an empty queue, or reset, sets it back to
     * -1, so it stays 1 while queued requests are worked through.
     */
    public int searchState = -1;

    public AvailabilitySearchManager(WebView container, SearchView listener) {

        // Injection must happen first, because the next line passes seatEventProvider to the event
        // class.
        Braneren.getInstance().appComponent.inject(this);
        IxlaBexEvent.Companion.setAnalytics(this.seatEventProvider);
        this.listener = listener;
        pendingQueue = new LinkedList<>();
        scheduler = ThreadScheduler.INSTANCE;
        serverScrapper = new AvailabilityFetcher(this);
        webScrapper = new AvailabilityScraper(listener.getContext2(), container, this);
        if (irctcFallback == null) {
            irctcFallback = new IrctcAvailabilityScraper(this);
        }
    }

    /**
     * A class code containing "N" keeps the date. Otherwise a date at most one whole day ahead is
     * kept, and a later one is moved two days earlier. For example, five days ahead gives days 5,
     * so the result is three days ahead. Because convert truncates, 47 hours ahead gives 1 and is
     * kept, and a past date gives a negative count and is kept too.
     */
    public static Date adjustDepartureDate(String classType, Date doj) {
        if (classType.contains("N"))
            return doj;

        Date nowDate = new Date();
        long diff = doj.getTime() - nowDate.getTime();
        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        if (days <= 1) {
            return doj;
        } else {
            Calendar c = Calendar.getInstance();
            c.setTime(doj);
            c.add(Calendar.DATE, -2);
            return c.getTime();
        }
    }

    /**
     * The first date from the given one on which the train runs by its days of operation (doo),
     * looking at most a week ahead; the given date when no day of that week matches.
     */
    public static Date nextRunningDate(String doo, Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // The given day itself is checked first (i = 0), so a running date comes back unchanged.
        for (int i = 0; i < 7; i++) {
            if (CL_TrainObject.doesTrainRunsOnDateWithDoo(day.getTime(), doo)) {
                return day.getTime();
            }
            day.add(Calendar.DATE, 1);
        }
        return date;
    }

    /**
     * The body is empty, so every logStatus call has no effect.
     */
    public static void logStatus(@Nullable String message) {
    }

    /**
     * This is the callback that onLoaded hands to scheduleTask. When the reported id is not the
     * scheduler's current task id, it cancels the task holding the next id.
     */
    private void onSchedulerState(int id) {

        if (id != scheduler.getCurrentTaskId()) {

            scheduler.cancelTask(scheduler.getNextTaskId());
        }
    }

    /**
     * Marks the fallback train-list call and the whole event as successful, then closes the event.
     */
    public final void markIrctcSuccess() {

        seatEvent.setIrctc_n_call(1);
        seatEvent.setOverall_success(1);
        seatEvent.endLogging();
    }

    /**
     * The flow string picks which source column gets the result. Only the two scraping flows also
     * stamp the scrape end time, and a failure stores the reason under that source's key. A flow
     * that matches no case sets only the overall result before the event is closed.
     */
    public final void recordScrapeResult(@NonNull String flow, boolean success, @Nullable String reason) {

        switch (flow) {
            case "SRC- INDIAN_RAIL": // indian rail
                seatEvent.setIndian_rail_scrapping(success ? 1 : 0);
                seatEvent.setScrappingEndTime();
                if (!success) seatEvent.getFail_reason().put(indianRailScrapingKey, reason);
                break;
            case "SRC- IRCTC": // irctc scrapping
                seatEvent.setIrctc_scrapping(success ? 1 : 0);
                seatEvent.setScrappingEndTime();
                if (!success) seatEvent.getFail_reason().put(irctcScrapingKey, reason);
                break;
            case "IRCTC_SERVER": // irctc
                seatEvent.setIrctc_n_call(success ? 1 : 0);
                if (!success) seatEvent.getFail_reason().put(irctcApiKey, reason);
                break;

        }

        seatEvent.setOverall_success(success ? 1 : 0);
        seatEvent.endLogging();
    }

    /**
     * Called after each finished search. It either starts the head of the queue as the new
     * currentRequest, or marks the manager idle when the queue is empty.
     */
    public final void processNext() {

        if (pendingQueue.size() > 0) {

            logStatus("process next request");

            // status free.. process next request from front queue
            currentRequest = pendingQueue.pop();
            startSearch();
        } else {

            // no request to process in this queue
            logStatus("no request to process next");
            searchState = -1;
        }
    }

    /**
     * Success means the "message" value equals "OK". If get throws, for example because the key is
     * missing, the result is recorded as a failure with the exception text. The response reaches
     * the listener and the queue advances only when searchState is 1; after reset the result is
     * logged and nothing else happens.
     */
    @Override
    public void onSearchResponse(JSONObject jObj, SearchRequestData request, @Nullable String flow) {

        try {
            if (!jObj.get("message").equals("OK")) {
                recordScrapeResult(flow, false, String.valueOf(jObj));
            } else {
                recordScrapeResult(flow, true, String.valueOf(jObj));

            }
        } catch (Exception t) {
            recordScrapeResult(flow, false, t.getLocalizedMessage());
        }

        if (searchState == 1) {

            logStatus("scrapping success");

            if (listener != null)
                listener.onSearchResponse(jObj, request, flow);

            currentRequest = null;
            processNext();
        }
    }


    /**
     * Unlike onSearchResponse, this advances the queue whatever searchState is. The failure is
     * recorded only when a listener is present.
     */
    @Override
    public void onSearchFailed(@Nullable String error, SearchRequestData
            request, @Nullable String flow) {

        currentRequest = null;
        if (listener != null) {
            recordIrctcFailure(flow);
            listener.onSearchFailed(error, request, flow);
        }
        processNext();
    }

    @Override
    public void onTrainListAvailable(TrainListAvailabilityIrctcResponse response, String error, SearchRequestData request, String flow) {

        currentRequest = null;
        if (listener != null) {
            markIrctcSuccess();
            listener.onTrainListAvailable(response, error, request, flow);
        }
        processNext();
    }

    /**
     * The fallback is tried only for an object-format request whose flow is not in the fallback's
     * ERROR_CODES and whose isRetryEnabled is set. Example: such a request with retry enabled adds
     * IRCTC_API to hit_order and goes to irctcFallback. Every other case, including a missing
     * fallback, goes to deliverError.
     */
    @Override
    public void onSearchCancelled(@Nullable String error, SearchRequestData request, @Nullable String flow) {

        if (irctcFallback != null) {

            if (isIrctcObjectFormat(request)) {
                if (isRetryableError(flow)) {
                    deliverError(error, request, flow);
                } else if (request.isRetryEnabled) {
                    addHitOrder(irctcApiKey);
                    irctcFallback.fetchAvailability(request);
                } else {
                    deliverError(error, request, flow);
                }
            } else {
                deliverError(error, request, flow);
            }

        } else {

            deliverError(error, request, flow);
        }
    }

    /**
     * Clears the page-loading flag and hides the listener's loader.
     */
    @Override
    public void onSearchComplete() {

        pageLoading = false;
        if (listener != null)
            listener.setLoading(false);
    }

    public final boolean isIrctcObjectFormat(SearchRequestData requestData) {
        return requestData.responseFormat == SearchResponseFormat.IRCTC_API_RESPONSE_FROMAT_OBJECT;
    }

    /**
     * True when the flow is one of the fallback's ERROR_CODES. onSearchCancelled then delivers the
     * error instead of retrying.
     */
    public final boolean isRetryableError(@Nullable String flow) {
        return IrctcAvailabilityScraper.Companion.getERROR_CODES().contains(flow);
    }

    /**
     * Stores the flow string itself as the IRCTC API failure reason.
     */
    public final void recordIrctcFailure(@Nullable String flow) {

        seatEvent.setIrctc_n_call(0);
        seatEvent.getFail_reason().put(irctcApiKey, flow);
        seatEvent.setOverall_success(0);
        seatEvent.endLogging();
    }

    /**
     * The event is closed as failed even when idle. The listener is told, and the queue advances,
     * only while searchState is 1. listener is not null-checked here.
     */
    public final void deliverError(@Nullable String error, SearchRequestData request, @Nullable String flow) {


        markEventFailed();

        if (searchState == 1) {

            listener.onSearchCancelled(error, request, flow);
            currentRequest = null;
            processNext();
        }
    }

    /**
     * Hands the given string to the web scraper's loadUrl.
     */
    public void forwardStatus(@Nullable String response) {
        if (webScrapper != null)
            webScrapper.loadUrl(response);
    }

    /**
     * After this, onSearchResponse and deliverError only log late callbacks, since searchState is
     * -1. onSearchFailed and onTrainListAvailable still forward them and call processNext.
     */
    public void reset() {
        searchState = -1;
        currentRequest = null;
        pendingQueue.clear();
        if (webScrapper != null)
            webScrapper.resetLoading();
    }

    public void clearSearches() {
        reset();
    }

    /**
     * There are three outcomes. In the downtime window (a "::"-separated range), the request is
     * cancelled with the parsed range in the message and never queued. With no scrape source
     * configured, user data is synced first and the request continues in onConnectionChecked.
     * Otherwise it goes straight to startOrQueue.
     */
    public void requestAvailability(SearchRequestData request) {
        String irctcDowntime = RemoteConfigStore.getPnrServiceDisableTime();
        boolean isInDowntime = BranerenUtils.hasValue(irctcDowntime) &&
                BranerenUtils.isCurrentTimeInRange(irctcDowntime, "::");

        if (isInDowntime) {
            // The event is created and filled before recordDowntime, which returns early on a null
            // seatEvent.
            seatEvent = seatEventProvider.getIxlaBexEvent();
            fillEventFromRequest(request);
            String message = "Sorry, Availability service is unavailable between " + DateTimeUtils.parseTimeRange(irctcDowntime, "::");
            listener.onSearchCancelled(message, request, null);
            recordDowntime(message);
        } else if (!BranerenUtils.hasValue(ScraperConfig.getScrapeSource())) {
            UserDataHelper.syncUserData(loggedIn -> onConnectionChecked(request, loggedIn));
        } else {
            startOrQueue(request);
        }
    }

    /**
     * A null request is cancelled as "Invalid request" without touching state. A duplicate is
     * dropped silently and gets no callback.
     */
    public final void startOrQueue(SearchRequestData request) {

        if (request != null) {
            if (!isDuplicate(request)) {
                if (searchState != 1) {
                    currentRequest = request;
                    logStatus("status is free, start searching");
                    startSearch();
                } else {
                    logStatus("status is busy, queuing request");
                    pendingQueue.add(request);
                }
            } else {
                logStatus("this request already exist");
            }
        } else {

            if (listener != null) {
                listener.onSearchCancelled("Invalid request", null, null);
            }
        }
    }

    /**
     * A failed sync cancels with the general error string under flow "FLAG_NOT_SET". The event
     * reason is stored under the FLAGS_NOT_SET key.
     */
    private void onConnectionChecked(SearchRequestData request, boolean syncSuccess) {
        if (syncSuccess) {
            startOrQueue(request);
        } else {
            if (listener != null) {
                seatEvent = seatEventProvider.getIxlaBexEvent();
                fillEventFromRequest(request);
                failFlagsNotSet("FLAGS_NOT_SET");
                listener.onSearchCancelled(Braneren.getAppContext().getString(R.string.general_error), request, "FLAG_NOT_SET");
            }
        }
    }

    /**
     * A request counts as a duplicate when isSameSearch matches the running request or any queued
     * one.
     */
    public final boolean isDuplicate(SearchRequestData request) {

        if (currentRequest != null && currentRequest.isSameSearch(request)) {
            return true;
        }

        if (pendingQueue.size() > 0) {

            for (SearchRequestData r : pendingQueue) {
                if (r.isSameSearch(request))
                    return true;
            }
        }

        return false;
    }

    /**
     * searchState is set to 1 before any cancellation below, so those cancellations reach the
     * listener through deliverError and advance the queue. A window that throws while being parsed
     * ends the search with the internet-connection message.
     */
    public final void startSearch() {

        if (currentRequest != null) {
            seatEvent = seatEventProvider.getIxlaBexEvent();
            fillEventFromRequest(currentRequest);

            searchState = 1;

            boolean isDowntime = false;

            for (String timeWindow : downtimeSlots) {

                try {
                    if (BranerenUtils.isCurrentTimeInRange(timeWindow, "-")) {
                        isDowntime = true;
                        break;
                    }
                } catch (Exception ex) {
                    onSearchCancelled(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection), currentRequest, null);
                    return;

                }
            }

            // Only object-format requests use the downtime result: during downtime they skip the
            // server and go to the fallback. Both branches need a network connection to use the
            // server fetcher.
            if (currentRequest.responseFormat == SearchResponseFormat.IRCTC_API_RESPONSE_FROMAT_OBJECT) {

                if (isDowntime) {

                    addHitOrder(irctcApiKey);
                    irctcFallback.fetchAvailability(currentRequest);

                } else {

                    if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                        serverScrapper.start(currentRequest);
                    } else {
                        onSearchCancelled(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection), currentRequest, null);
                    }
                }

            } else {

                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    serverScrapper.start(currentRequest);
                } else {
                    onSearchCancelled(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection), currentRequest, null);
                }

            }

        }
    }

    /**
     * Records downtime as the failure reason and closes the event; does nothing without an event.
     */
    public final void recordDowntime(@Nullable String message) {

        if (seatEvent == null)
            return;

        seatEvent.getFail_reason().put(downtimeKey, message);
        seatEvent.setOverall_success(0);
        seatEvent.endLogging();
    }

    /**
     * Runs on ON_STOP but does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void contextDestroyed() {
    }

    /**
     * The step after the server fetcher. The loader is shown only if pageLoading is set.
     * StationListLoader runs on the shared AsyncTask pool and reports back through onLoaded.
     */
    @Override
    public void onResult(SearchRequestData request) {

        logStatus("fallback from server scrapper");

        if (pageLoading) {
            logStatus("page loading, show fullScreenTrainLoader");

            if (listener != null)
                listener.setLoading(true);
        }

        try {
            logStatus("get indian rail formated data");
            new StationListLoader(request, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); // server failed to provide result
        } catch (Exception e) {
            seatEvent.getFail_reason().put(indianRailScrapingKey, "TOO_MANY_THREADS");
            seatEvent.setIndian_rail_scrapping(0);
            seatEvent.endLogging();
            onSearchCancelled("Unable to get availability status right now", request, "TOO_MANY_THREADS");
        }
    }

    @Override
    public void onLoaded(SearchRequestData request) {
        // hand the request to the web scrapper and schedule the next task
        if (webScrapper != null) {
            // The scraper receives the current seatEvent, so its results log into the same event
            // as this search.
            webScrapper.submitRequest(request, seatEvent);
        }


        // Schedules onSchedulerState under the scheduler's next task id.
        scheduler.scheduleTask(scheduler.getNextTaskId(),
                this::onSchedulerState);

    }


    /**
     * Copies the search fields into seatEvent, with the date formatted as day-month-year with
     * dashes. The user id is set only when a saved profile has a non-empty id, and an id that is
     * not a number makes parseInt throw NumberFormatException out of this method.
     */
    public final void fillEventFromRequest(SearchRequestData data) {
        if (data != null) {
            seatEvent.setFrom(data.searchedSourceStationCode);
            seatEvent.setTo(data.searchedDestinationStationCode);
            seatEvent.setDate(BranerenUtils.formatDayMonthYearDash(data.searchedDate));
            seatEvent.setTravel_class(data.searchedClassCode);
            seatEvent.setQuota(data.searchedQuotaCode);
            seatEvent.setT_code(data.searchedTrainCode);
            seatEvent.set_requested_by_user(data.isRetryEnabled);

            BranerenUserSavedSearchesObject savedSearches = UserProfilePrefs.getUserProfile();
            if (savedSearches != null) {
                BranerenUserSavedSearchesData ud = savedSearches.getData();
                if (ud != null && ud.getUser() != null && ud.getUser().getId() != null && !ud.getUser().getId().isEmpty()) {
                    seatEvent.setUser_id(Integer.parseInt(ud.getUser().getId()));
                }
            }
        }
    }

    /**
     * Stores the message under FLAGS_NOT_SET, marks the event failed and closes it; does nothing
     * without an event.
     */
    public final void failFlagsNotSet(@Nullable String message) {
        if (seatEvent == null)
            return;

        seatEvent.getFail_reason().put(flagsNotSetKey, message);
        seatEvent.setOverall_success(0);
        seatEvent.endLogging();
    }

    /**
     * Appends the service key to hit_order, the sequence of services tried for this event.
     */
    public void addHitOrder(String service) {
        if (seatEvent == null)
            return;

        seatEvent.getHit_order().add(service);
    }

    /**
     * Closes the event as failed, if one exists.
     */
    public final void markEventFailed() {
        if (seatEvent != null) {
            seatEvent.setOverall_success(0);
            seatEvent.endLogging();
        }
    }
}
