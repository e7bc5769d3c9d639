/*
 * Fetches train-list availability from a remote booking endpoint and forwards each successful
 * result to a second save service. fetchAvailability rebuilds the shared static header map, builds
 * a Retrofit call through the lazily created train-list interface, stores it in availabilityCall,
 * cancels that stored call and enqueues a clone with an AvailabilityCallback. A successful
 * response with a body goes through handleResponse to the shared static fetcher's
 * saveDataOnServer. That method reformats the journey date, builds a save payload, stores the call
 * in saveCall and enqueues a clone with a LoggingCallback. The headers, both stored calls and both
 * API interfaces are static, so every caller shares them.
 */
package availability;

import android.util.Log;

import fare.ApiJsonResponse;

import kotlin.jvm.functions.Function0;

import app.network.ApiClients;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.api.IrctcApiInterface;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.model.IrctcAvailabilityPayload;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.model.RequestAvlPayload;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RequestManagerModule {

    /**
     * Overwritten by each fetchAvailability before it is cancelled, so only its clone is actually
     * sent.
     */
    public static Call<ApiJsonResponse> availabilityCall;
    /**
     * Same pattern as availabilityCall, but for the save request; replaced on every
     * saveDataOnServer that gets past the date check.
     */
    public static Call<ApiJsonResponse> saveCall;

    public static final String logTag = "availabilityManager";

    /**
     * The interface is built from the train-list Retrofit client on the first getValue and reused
     * afterwards.
     */
    public static final Lazy<IrctcApiInterface> trainListApi = LazyKt.lazy(AvailabilityFetcher.TrainListApiFactory.INSTANCE);
    /**
     * Built on first use from the second Retrofit client, so saves go to a different base than
     * fetches.
     */
    public static final Lazy<IrctcApiInterface> saveApi = LazyKt.lazy(AvailabilityFetcher.SaveApiFactory.INSTANCE);

    /**
     * Holds no instance state of its own; every method reads or writes the enclosing class's
     * statics, so any instance behaves the same as the shared fetcher.
     */
    public final static class AvailabilityFetcher {
        /**
         * Returns the shared static map itself, so changes made through it are seen by every later
         * request.
         */
        public final HashMap<String, String> getHeaders() {
            return RequestManagerModule.headers;
        }

        public final void logError(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
        }

        public AvailabilityFetcher() {
        }

        /**
         * The map is cleared first so that entries from an earlier request do not carry over. The
         * greq value is the current epoch time in milliseconds as a decimal string, taken fresh
         * each time.
         */
        public final void setRequestHeaders() {
            getHeaders().clear();
            getHeaders().put("greq", String.valueOf(System.currentTimeMillis()));
            getHeaders().put("Host", "www.irctc.co.in");
            getHeaders().put("Origin", "https://www.irctc.co.in");
            getHeaders().put("Referer", "https://www.irctc.co.in/nget/booking/train-list");
        }

        /**
         * The null check runs before the try block, so a null payload throws to the caller.
         * Exceptions inside the try go to logError and are not rethrown, and network errors arrive
         * later through the callback.
         */
        public final void fetchAvailability(RequestAvlPayload requestAvlPayload) {
            AvailabilityCallback availabilityCallback;
            Intrinsics.checkNotNullParameter(requestAvlPayload, "requestAvlPayload");
            try {
                setRequestHeaders();
                setAvailabilityCall(getTrainListApi().getIrctcTrainListAvailability(getHeaders(), requestAvlPayload));
                // Retrofit's clone makes a new identical call that can be enqueued even after the
                // original is cancelled. The enqueue below therefore still sends the request.
                Call currAvailCall = RequestManagerModule.availabilityCall;
                if (currAvailCall != null) {
                    currAvailCall.cancel();
                }

                Call call = RequestManagerModule.availabilityCall;
                if (call != null) {
                    Call clone = call.clone();
                    if (clone != null) {
                        // The callback keeps the payload so that the save step can reuse its
                        // stations, date and quota.
                        availabilityCallback = new AvailabilityCallback(requestAvlPayload);
                        clone.enqueue(availabilityCallback);
                    }
                }
            } catch (Exception err) {
                logError(err);
            }
        }

        /**
         * The first call runs TrainListApiFactory.invoke; later calls return the cached interface.
         */
        public final IrctcApiInterface getTrainListApi() {
            return getTrainListApiLazy().getValue();
        }

        public final IrctcApiInterface getSaveApi() {
            return getSaveApiLazy().getValue();
        }

        // sends the fetched availability to the save API
        public final void saveDataOnServer(ApiJsonResponse apiJsonResponse, final RequestAvlPayload requestAvlPayload) {
            LoggingCallback saveAvlProvider;
            String strTime;
            // The journey date is parsed from its compact form and rewritten as day-month-year
            // with dashes. A failure in either step is logged and becomes null.
            try {
                 strTime = BranerenUtils.formatDayMonthYearDash(BranerenUtils.parseCompactDate(requestAvlPayload.getJrnyDate()));
            }
            catch(Exception err) {
                Log.d(logTag, "saveDataOnServer: " + err.getMessage());
                logError(err);
                strTime = null;
            }

            // A null or empty date ends the method before any save request is built or sent.
            if (strTime == null || strTime.length() == 0) {
                return;
            }

            // The same key is passed both as the call argument and inside the payload.
            String apiKey = "YOUR_API_KEY";
            String stationSrcCode = requestAvlPayload.getSrcStn();
            String stationDestCode = requestAvlPayload.getDestStn();
            String requestDate = strTime;
            String requestQuota = requestAvlPayload.getQuotaCode();

            // Arguments are in this order: source, destination, key, formatted date, quota, then
            // the untouched availability response body.
            IrctcAvailabilityPayload saveAvlPayload = new IrctcAvailabilityPayload(
                    stationSrcCode,
                    stationDestCode,
                    apiKey,
                    requestDate,
                    requestQuota,
                    apiJsonResponse
            );

            IrctcApiInterface saveAvlInterface = getSaveApi();
            Call<ApiJsonResponse> saveAvlRespCall = saveAvlInterface
                    .saveAvlDataOnServer(apiKey, saveAvlPayload);
            setSaveCall(saveAvlRespCall);

            Call callSaveAvlOnServer = getSaveCall();
            if (callSaveAvlOnServer != null) {
                callSaveAvlOnServer.cancel();
            }

            Call currSaveAvlCall = getSaveCall();
            if (currSaveAvlCall != null) {
                saveAvlProvider = new LoggingCallback();
                // the stored call was just cancelled, so a fresh copy is sent
                currSaveAvlCall.clone().enqueue(saveAvlProvider);
            }
        }

        public static final class AvailabilityCallback implements Callback<ApiJsonResponse> {
            private final RequestAvlPayload payload;

            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                ApiJsonResponse apiJsonResponse;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Non-2xx responses and empty bodies are dropped silently, so the save step is
                // only reached with a non-null body.
                if (response.isSuccessful()) {
                    apiJsonResponse = response.body();
                    if (apiJsonResponse != null) {
                        // Routes through the static fetcher, not the instance that started the
                        // request. This works because AvailabilityFetcher holds no instance state.
                        handleResponse(RequestManagerModule.fetcher, apiJsonResponse, payload);
                    }

                }
            }

            public AvailabilityCallback(RequestAvlPayload payload) {
                this.payload = payload;
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Log.d(logTag, "onFailure: " + t.getMessage());
            }
        }

        /**
         * The save result is only logged. A successful body is printed through its toString, and
         * unsuccessful responses produce no log line.
         */
        public final static class LoggingCallback implements Callback<ApiJsonResponse> {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    Log.d(logTag, "onResponse: " + response.body());
                }

            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Log.d(logTag, "onFailure: " + t.getMessage());
            }
        }

        /**
         * Delegates to the no-argument constructor; the static initializer uses it with a null
         * marker.
         */
        public /* synthetic */ AvailabilityFetcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static bridge from the callback to the instance method that performs the save.
         */
        public static final void handleResponse(AvailabilityFetcher fetcher, ApiJsonResponse apiJsonResponse, RequestAvlPayload requestAvlPayload) {
            fetcher.saveDataOnServer(apiJsonResponse, requestAvlPayload);
        }

        /**
         * INSTANCE is the Function0 handed to LazyKt.lazy for trainListApi, so invoke runs at most
         * through that Lazy's first access.
         */
        public final static class TrainListApiFactory extends Lambda<IrctcApiInterface> implements Function0<IrctcApiInterface> {
            public static final RequestManagerModule.AvailabilityFetcher.TrainListApiFactory INSTANCE = new AvailabilityFetcher.TrainListApiFactory();

            public TrainListApiFactory() {
                super(0);
            }

            @Override
            public final IrctcApiInterface invoke() {
                IrctcApiInterface api = ApiClients.getIrctcRetrofit().create(IrctcApiInterface.class);
                return api;
            }
        }

        /**
         * Same pattern as TrainListApiFactory, but it builds the interface from the save service's
         * Retrofit client.
         */
        public final static class SaveApiFactory extends Lambda<IrctcApiInterface> implements Function0<IrctcApiInterface> {
            public static final RequestManagerModule.AvailabilityFetcher.SaveApiFactory INSTANCE = new AvailabilityFetcher.SaveApiFactory();

            public SaveApiFactory() {
                super(0);
            }

            @Override
            public final IrctcApiInterface invoke() {
                IrctcApiInterface api = ApiClients.getBranerenRetrofit().create(IrctcApiInterface.class);
                return api;
            }
        }
    }

    /**
     * The single fetcher that AvailabilityCallback always uses when a response arrives.
     */
    public static final AvailabilityFetcher fetcher;

    /**
     * Mutable and shared by all requests; setRequestHeaders rewrites it before each availability
     * fetch.
     */
    public static final HashMap<String, String> headers;

    public static final Call getAvailabilityCall() {
        return availabilityCall;
    }

    public static final void setAvailabilityCall(Call call) {
        availabilityCall = call;
    }

    public static final Call getSaveCall() {
        return saveCall;
    }

    public static final void setSaveCall(Call call) {
        saveCall = call;
    }

    public static final String getLogTag() {
        return logTag;
    }

    /**
     * Returns the same map instance as AvailabilityFetcher.getHeaders, without generic types.
     */
    public static final HashMap getSharedHeaders() {
        return headers;
    }

    /**
     * Exposes the Lazy wrapper itself, so reading it does not create the interface until getValue
     * is called.
     */
    public static final Lazy<IrctcApiInterface> getTrainListApiLazy() {
        return trainListApi;
    }

    public static final Lazy<IrctcApiInterface> getSaveApiLazy() {
        return saveApi;
    }

    static {
        // The static fields at the top are initialized before this block. Neither Lazy runs its
        // factory during class setup, so no Retrofit client is touched until the first request.
        fetcher = new AvailabilityFetcher((DefaultConstructorMarker)null);
        headers = new HashMap();

    }
}
