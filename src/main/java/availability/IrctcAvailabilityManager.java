/*
 * Sends one train-availability request through Retrofit and reports the outcome to an
 * AvailabilityListener. checkAvailability refills the instance's header map and turns the search
 * fields into a JSON body through fetchAvailability. It then creates the call on the lazily built
 * API interface and enqueues it. The asynchronous callback converts a non-null successful body to
 * an org.json object for onSuccess, while an empty body, a non-success status or a transport
 * failure goes to onError.
 */
package availability;

import app.availability.SearchRequestData;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.api.IrctcApiInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.random.Random;

import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class IrctcAvailabilityManager {
    public final String tag;
    /**
     * Holds the most recently created call and is replaced on every checkAvailability.
     */
    public Call<JsonObject> currentCall;
    /**
     * Built by IrctcApiFactory on the first getApiInterface call and reused afterwards;
     * LazyKt.lazy with only an initializer synchronizes that first creation.
     */
    public final Lazy apiInterface$delegate;
    /**
     * One map is reused across requests: buildHeaders clears and refills it each time rather than
     * allocating a new one.
     */
    public final HashMap<String, String> headers;
    public AvailabilityListener listener;

    public final IrctcApiInterface getApiInterface() {
        Lazy delegate = this.apiInterface$delegate;
        return (IrctcApiInterface) delegate.getValue();
    }

    public final boolean isAuthorized() {
        // Returns the constant true, so every payload from checkAvailability is built with the
        // authorized flag set.
        return true;
    }

    public final void buildHeaders() {
        // Clearing first means keys from an earlier request cannot linger.
        this.headers.clear();
        // The current epoch milliseconds, so this value differs on each request.
        this.headers.put("greq", String.valueOf(System.currentTimeMillis()));
        // A fresh seven-character random string per request, produced by randomString.
        this.headers.put("User-Agent", this.randomString());
        this.headers.put("bmirak", "webbm");
    }

    public final void checkAvailability(SearchRequestData searchRequestData) {
        Intrinsics.checkNotNullParameter(searchRequestData, "searchRequestData");
        // Headers must be rebuilt before the map is handed to the call below, so the request
        // carries this request's timestamp and random value.
        this.buildHeaders();
        this.listener = this.listener;
        String searchedTrainCode = searchRequestData.searchedTrainCode;
        // The date is reformatted once and reused for both the JSON body and the call arguments,
        // so the two always agree.
        String date = BranerenUtils.formatCompactDate(searchRequestData.searchedDate);
        Intrinsics.checkNotNullExpressionValue(date, "showIrctcDateFormat(sear\u2026RequestData.searchedDate)");
        String searchedSourceStationCode = searchRequestData.searchedSourceStationCode;
        String searchedDestinationStationCode = searchRequestData.searchedDestinationStationCode;
        String searchedClassCode = searchRequestData.searchedClassCode;
        String searchedQuotaCode = searchRequestData.searchedQuotaCode;

        IrctcApiInterface irctcApiInterface = this.getApiInterface();
        Intrinsics.checkNotNullExpressionValue(irctcApiInterface, "irctcApiInterface");
        HashMap<String, String> headers = this.headers;
        Intrinsics.checkNotNullExpressionValue(searchedQuotaCode, "quotaCode");
        boolean isAuthorized = this.isAuthorized();
        Intrinsics.checkNotNullExpressionValue(searchedTrainCode, "trainCode");
        Intrinsics.checkNotNullExpressionValue(searchedSourceStationCode, "fromCode");
        Intrinsics.checkNotNullExpressionValue(searchedDestinationStationCode, "toCode");
        Intrinsics.checkNotNullExpressionValue(searchedClassCode, "classCode");
        // The same search fields travel twice: once inside this JSON body and once as separate
        // arguments to getAvailability.
        JsonObject irctcProbableAvailability =
                this.fetchAvailability(searchedQuotaCode, isAuthorized,
                        searchedTrainCode, searchedSourceStationCode,
                        searchedDestinationStationCode, date, searchedClassCode
                );
        // The mask 256 sets only bit 8, telling the default-arguments helper to substitute its
        // default for the ninth argument, passed here as null.
        this.currentCall = IrctcApiInterface.DefaultImpls.getAvailability$default(irctcApiInterface, headers,
                irctcProbableAvailability,
                searchedTrainCode, date, searchedSourceStationCode,
                searchedDestinationStationCode, searchedClassCode, searchedQuotaCode,
                        null, 256, null);
        if (this.currentCall != null) {
            // Enqueue is asynchronous, so checkAvailability returns before any listener method
            // runs.
            this.currentCall.enqueue((Callback) (new Callback() {
                public void onResponse(Call call, Response response) {
                    try {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // A response outside the 2xx range skips the body entirely and goes to the
                        // else branch.
                        if (response.isSuccessful()) {
                            JsonElement map = (JsonObject) response.body();
                            Unit result;
                            // The body is null when the server answered successfully but sent no
                            // content, which leads to the "No Data found" error below.
                            if (map != null) {
                                // The listener is read at response time, so the callback reports
                                // to whatever the field holds when the response arrives.
                                AvailabilityListener availabilityListener = IrctcAvailabilityManager.this.getListener();
                                // Converts Gson's tree to org.json by serializing it to a string
                                // and parsing it again, because the listener expects org.json
                                // types.
                                JSONObject jsonObject = new JSONObject(map.toString());
                                availabilityListener.onSuccess(jsonObject);
                                result = Unit.INSTANCE;
                            } else {
                                result = null;
                            }

                            if (result == null) {
                                IrctcAvailabilityManager.this.getListener().onError(
                                        "Sorry Unable to fetch availibility for this train",
                                        "No Data found in Irtc Api Call");
                            }
                        } else {
                            IrctcAvailabilityManager.this.getListener()
                                    .onError("Sorry Unable to fetch availibility for this train", "Irtc Api Call Failed");
                        }

                    } catch (Throwable thrown) {
                        // Anything thrown while handling the response is rethrown unchanged, so it
                        // leaves onResponse instead of being swallowed.
                        throw rethrow(thrown);
                    }
                }

                // Retrofit calls this instead of onResponse when no HTTP response was obtained,
                // for example on a network error; the user sees the same message as for a failed
                // status.
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    IrctcAvailabilityManager.this.getListener()
                            .onError("Sorry Unable to fetch availibility for this train", "Irtc Api Call Failed");
                }

                // Rethrows a checked exception without declaring it.
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }));
        }

    }

    public final JsonObject fetchAvailability(
            String quota,
            boolean isAuthorized,
            String trainNumber,
            String source,
            String destination,
            String departDate,
            String trainClass) {

        // The payload string comes from BranerenUtils and must be valid JSON for the parse below.
        String payload = BranerenUtils.buildPredictPayload(quota, isAuthorized,
                trainNumber, source, destination, departDate, trainClass);

        Object fromJson = new Gson().fromJson(
                payload, JsonObject.class);
        // If Gson yields null, this check throws instead of returning a null request body.
        Intrinsics.checkNotNullExpressionValue(fromJson,
                "Gson().fromJson(\n       \u2026ect::class.java\n        )");
        return (JsonObject) fromJson;
    }

    // Builds a random seven-character alphanumeric string.
    public final String randomString() {
        // 26 lower-case, 26 upper-case and 10 digit characters give a 62-entry pool.
        List alphaNumeric = CollectionsKt.plus(CollectionsKt.plus((Iterable) (new CharRange('a', 'z')), (Iterable) (new CharRange('A', 'Z'))), (Iterable) (new CharRange('0', '9')));
        // The range 1..7 is inclusive, so the loop below runs exactly seven times.
        Iterable source = (Iterable) (new IntRange(1, 7));
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // The upper bound is exclusive, so with 62 characters each index falls in 0..61 and is
            // always a valid position in the pool.
            Object index = Random.Default.nextInt(0, alphaNumeric.size());
            destination.add(index);
        }

        source = (Iterable) ((List) destination);
        destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10)));
        iterator = source.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Each stored index is mapped to its character; for example, index 0 gives 'a', 26
            // gives 'A' and 52 gives '0'.
            Character character = (Character) alphaNumeric.get(((Number) item).intValue());
            destination.add(character);
        }

        // An empty separator, prefix and postfix with limit -1 join all seven characters as they
        // are, for example "aZ3kQ9b".
        return CollectionsKt.joinToString((Iterable) ((List) destination), (CharSequence) "", "", "", -1, "...", null);
    }

    public final AvailabilityListener getListener() {
        return this.listener;
    }



    public IrctcAvailabilityManager(AvailabilityListener listener) {
        super();
        // A null listener fails here at construction, so the callbacks can call getListener
        // without a null check.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.tag = "IrctcTrainAvailibilityManager";
        // The API interface is not created here; only the first getApiInterface call builds it.
        this.apiInterface$delegate = LazyKt.lazy(IrctcApiFactory.INSTANCE);
        this.headers = new HashMap<>();
    }
}
