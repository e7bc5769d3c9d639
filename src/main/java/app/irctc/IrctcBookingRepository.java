/*
 * Fetches a booking summary from the server by booking id and, if it is still pending, submits a
 * retry of that booking under a given IRCTC username. fetchAndRetryBooking chains two asynchronous
 * Retrofit calls. First, fetchBookingDetails enqueues a lookup whose FetchBookingCallback yields
 * either a filled summary or null. Then retryBooking builds the retry request from that summary's
 * train number, date, stations, class and quota, and RetryBookingCallback reports the outcome to a
 * ResultCallback2. Both requests carry a bearer header read from TokenStore at the moment each
 * call is built. A successful retry also stores the username as a valid IRCTC id in
 * IrctcJourneyPrefs.
 */
package app.irctc;

import android.os.Bundle;

import app.model.ResultCallback2;

import app.network.ApiClients;

import auth.TokenStore;

import fare.ApiJsonResponse;

import kotlin.jvm.functions.Function1;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryData;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.StringsKt;

public final class IrctcBookingRepository {

    /**
     * Singleton that holds every entry point; the outer class itself has no instance members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Returns at once, and the result arrives later on the Retrofit callback. Every path in
         * FetchBookingCallback invokes the callback exactly once, with either a summary or null.
         */
        public final void fetchBookingDetails(String tm_booking_id, Function1<? super IrctcBookingPendingSummaryDetailObject, Unit> callback) {
            Intrinsics.checkNotNullParameter(tm_booking_id, "tm_booking_id");
            Intrinsics.checkNotNullParameter(callback, "callback");

            Map hashMap = new HashMap();
            // The token is read per request, so a refreshed token is picked up on the next call;
            // if getToken() returned null, this dereference would throw before any request is
            // made.
            hashMap.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

            Call<IrctcBookingPendingSummaryDetailObject> bookingInfoCall = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).getBranerenServerBookingDetails(hashMap, tm_booking_id);

            // A fresh, empty summary is wrapped in a ref shared with the callback. Only data and
            // the success flag are later copied into it, so any other fields keep their default
            // values.
            ObjectRef<IrctcBookingPendingSummaryDetailObject> summaryRef = new ObjectRef<>();
            summaryRef.element = new IrctcBookingPendingSummaryDetailObject();

            bookingInfoCall.enqueue(new FetchBookingCallback(summaryRef, callback));
        }

        // Hands the booking to the callback only when it is still pending, otherwise null
        public static final class FetchBookingCallback implements Callback<IrctcBookingPendingSummaryDetailObject> {
            public final ObjectRef<IrctcBookingPendingSummaryDetailObject> ref;
            public final Function1<IrctcBookingPendingSummaryDetailObject, Unit> callback;

            public FetchBookingCallback(ObjectRef<IrctcBookingPendingSummaryDetailObject> ref, final Function1<? super IrctcBookingPendingSummaryDetailObject, Unit> callback) {
                super();
                this.ref = ref;
                // The cast drops the wildcard so the stored function can be invoked directly with
                // the concrete summary type.
                this.callback = (Function1) callback;
            }

            @Override
            public void onResponse(Call<IrctcBookingPendingSummaryDetailObject> call, Response<IrctcBookingPendingSummaryDetailObject> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                // Retrofit gives a null body for non-2xx responses or an empty payload, which
                // leads to the null branch below.
                IrctcBookingPendingSummaryDetailObject body = response.body();
                Unit unit;
                if (body != null) {
                    final ObjectRef<IrctcBookingPendingSummaryDetailObject> ref = this.ref;
                    final Function1 listener = this.callback;
                    // All three conditions must hold. A status of "PENDING" passes because the
                    // comparison ignores case, while a successful response whose status is
                    // "confirmed" still gives the listener null.
                    if (body.getData() != null && body.isSuccess() && StringsKt.equals(body.getData().getStatus(), "pending", true)) {
                        ref.element.setData(body.getData());
                        ref.element.setSuccess(body.isSuccess());
                        listener.invoke(ref.element);
                    } else {
                        listener.invoke(null);
                    }
                    // unit marks that the non-null branch has already notified the listener. It
                    // stays null only when the body was missing, so the listener is never called
                    // twice.
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    this.callback.invoke(null);
                }
            }

            @Override
            public void onFailure(Call<IrctcBookingPendingSummaryDetailObject> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network and conversion failures collapse into null, which the caller cannot tell
                // apart from a booking that is not pending.
                this.callback.invoke(null);
            }
        }

        /**
         * The user id passed in becomes the login under which the booking is retried, not the
         * account that made the original booking.
         */
        public final void fetchAndRetryBooking(String userId, String tmBookingID, final ResultCallback2 callback) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(tmBookingID, "tmBookingID");
            Intrinsics.checkNotNullParameter(callback, "callback");

            // retryBooking is called for every fetch outcome, including null. userId goes on as the IRCTC
            // username sent in wsUserLogin.
            fetchBookingDetails(tmBookingID, bookingObject -> {
                retryBooking(userId, tmBookingID, bookingObject, callback);
                return Unit.INSTANCE;
            });
        }

        /**
         * object may legitimately be null here, because fetchAndRetryBooking forwards the fetch
         * result unchecked; that case ends in onError before any network work.
         */
        public final void retryBooking(String irctcUsername, String tmBookingID, IrctcBookingPendingSummaryDetailObject object, ResultCallback2 callback) {
            Intrinsics.checkNotNullParameter(irctcUsername, "irctcUsername");
            Intrinsics.checkNotNullParameter(tmBookingID, "tmBookingID");
            Intrinsics.checkNotNullParameter(callback, "callback");

            // Past this guard, object and its data are non-null, though individual fields such as
            // the date, train number or quota may still be null.
            if (object == null || object.getData() == null) {
                callback.onError(new Exception(), "Booking data not retrieved");
                return;
            }

            // A new header map is built per retry, so the token is again read at call time rather
            // than reused from the fetch.
            Map secHashMap = new HashMap();
            secHashMap.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

            // The body links the retry to the original booking through retry_tm_booking_id and
            // names the new login in wsUserLogin; the other entries are fixed client identifiers.
            ApiJsonResponse bodyParam = new ApiJsonResponse();
            bodyParam.put("retry_tm_booking_id", tmBookingID);
            bodyParam.put("reservationMode", "MOBILE_ANDROID");
            bodyParam.put("platform", "android");
            bodyParam.put("version", "10.1.5.6");
            bodyParam.put("wsUserLogin", irctcUsername);

            String formattedDate;
            String trainName;
            String origin;
            String dest;
            String cabin;
            String quota = null;
            IrctcBookingPendingSummaryData data;
            IrctcBookingPendingSummaryData data2;
            IrctcBookingPendingSummaryData data3;
            IrctcBookingPendingSummaryData data4;
            IrctcBookingPendingSummaryData data5;
            // A missing date falls back to an empty string, so the hyphen removal below cannot
            // fail and an empty date is sent.
            if (object == null || (data5 = object.getData()) == null || (formattedDate = data5.getDate()) == null) {
                formattedDate = "";
            }
            // journey date is sent without its hyphens
            String date = StringsKt.replace(formattedDate, "-", "", false);
            Object branerenRetrofitIrctcBookingApiInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
            Intrinsics.checkNotNullExpressionValue(branerenRetrofitIrctcBookingApiInterface, "getSecureRetrofitClient(\u2026ava\n                    )");
            BranerenRetrofitIrctcBookingApiInterface bookingInterface = (BranerenRetrofitIrctcBookingApiInterface) branerenRetrofitIrctcBookingApiInterface;
            // Despite the variable name, this holds the train number. Each journey field is copied
            // unchanged and may be null, and no validation happens before the request.
            if (object != null && (data4 = object.getData()) != null) {
                trainName = data4.getTrainNumber();
            } else {
                trainName = null;
            }
            if (object != null && (data3 = object.getData()) != null) {
                origin = data3.getOrigin();
            } else {
                origin = null;
            }
            if (object != null && (data2 = object.getData()) != null) {
                dest = data2.getDest();
            } else {
                dest = null;
            }
            if (object != null && (data = object.getData()) != null) {
                cabin = data.getTravelClass();
            } else {
                cabin = null;
            }
            // quota starts as null above, so it stays null unless the summary provides one.
            if (object != null) {
                IrctcBookingPendingSummaryData quotaData = object.getData();
                if (quotaData != null) {
                    quota = quotaData.getQuota();
                }
            }
            // Arguments go in the interface's order: train number, compacted date, origin,
            // destination, class, quota, then the JSON body and auth headers.
            Call<TrainListAvailabilityIrctcResponseWithPassenger> responseCall = bookingInterface.retryBookingWithNewIrctcId(trainName, date, origin, dest, cabin, quota, bodyParam, secHashMap);
            Intrinsics.checkNotNullExpressionValue(responseCall, "bookingInterface.retryBo\u2026headers\n                )");
            // The username travels with the callback because the success path needs it for both
            // the result bundle and the saved preference.
            responseCall.enqueue(new RetryBookingCallback(callback, irctcUsername));
        }

        /**
         * Turns a retry response into exactly one onSuccess or onError call on the
         * ResultCallback2.
         */
        public static final class RetryBookingCallback implements Callback<TrainListAvailabilityIrctcResponseWithPassenger> {
            public final ResultCallback2 callback;
            public final String irctcUsername;

            public RetryBookingCallback(ResultCallback2 callback, String irctcUsername) {
                super();
                this.callback = callback;
                this.irctcUsername = irctcUsername;
            }

            @Override
            public void onResponse(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Response<TrainListAvailabilityIrctcResponseWithPassenger> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                TrainListAvailabilityIrctcResponseWithPassenger body = response.body();
                Unit unit = null;
                if (body != null) {
                    final ResultCallback2 callback = this.callback;
                    final String irctcUsername = this.irctcUsername;

                    // A tm_success of false forwards the server's message and returns early, which
                    // also skips the generic fallback at the end.
                    if (!body.tm_success) {
                        callback.onError(new Exception(), body.errorMessage);
                        return;
                    }
                    // A missing or false retry_success is treated the same way, by forwarding
                    // errorMessage; only an explicit true counts as success.
                    Boolean retry_success = body.retry_success;
                    if (retry_success != null) {

                        Intrinsics.checkNotNullExpressionValue(retry_success, "avlResponse.retry_success");
                        Boolean isSuccess = retry_success;
                        if (isSuccess) {
                            // The bundle carries the booking id taken from this response, not the
                            // id that was sent for retry, together with the username.
                            Bundle data = new Bundle();
                            data.putString("INTENT_KEY_WS_USER_NAME", irctcUsername);
                            data.putString("INTENT_KEY_TM_BOOKING_ID", body.tm_booking_id);
                            // The username is saved as valid before the caller is notified, so the
                            // preference is stored whatever the caller does next.
                            IrctcJourneyPrefs.setValidIrctcId(irctcUsername, Braneren.getAppContext());
                            callback.onSuccess(data);
                        } else callback.onError(new Exception(), body.errorMessage);
                    } else callback.onError(new Exception(), body.errorMessage);
                    unit = Unit.INSTANCE;
                }
                // Reached only when the body was null, and it uses a generic message because no
                // server text is available.
                if (unit == null) {
                    this.callback.onError(new Exception(), "Something went wrong, Please try again");
                }
            }

            @Override
            public void onFailure(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // The throwable is dropped; the caller gets a new, empty Exception with a generic
                // message, so the original cause is not passed on.
                this.callback.onError(new Exception(), "Something went wrong, Please try again");
            }
        }
    }
}
