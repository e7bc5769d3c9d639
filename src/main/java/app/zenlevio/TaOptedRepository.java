/*
 * Sends two trip-assurance requests, keyed by booking id and/or PNR: a flight-detail lookup and a
 * check of whether the option was taken. Each public entry point first gets an auth token through
 * fetchAuthToken. The token callback clears the shared headers map, refills it and builds a
 * request body, and then the matching Retrofit call is enqueued. The outcome goes to the abstract
 * onFlightInfo or onTaOptedResult, and failures of either call arrive at onTaOptedResult as the
 * Throwable.
 */
package app.zenlevio;

import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedResponse;

import java.util.HashMap;

import fare.ApiJsonResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.network.ApiClients;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class TaOptedRepository implements AuthTokenSource {

    /**
     * Built once per instance from the shared Retrofit client. Because of the null checks before
     * use, a missing service skips the request and no callback is made.
     */
    public final BranerenRetrofitIrctcBookingApiInterface api = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);

    public final HashMap<String, String> headers = new HashMap<>();

    /**
     * Receives the flight-detail body, which Retrofit gives as null for an unsuccessful response.
     * It also receives null when no token or no identifier was available.
     */
    public abstract <T> void onFlightInfo(T info);

    /**
     * Receives a TaOptedResponse body, a Throwable from either call's failure, or null when no
     * token or identifier was available, so implementations must check the type.
     */
    public abstract <T> void onTaOptedResult(T result);

    public final void fetchFlightDetail(ApiJsonResponse request) {
        final TaOptedRepository taRepType = this;
        BranerenRetrofitIrctcBookingApiInterface api = this.api;
        Call<TaOptedFlightInfo> taOptedFlightInfoCall = null;
        if (api != null) {
            taOptedFlightInfoCall = api.taOptedFlightDetailCall(this.headers, request);
        }
        if (taOptedFlightInfoCall != null) {
            taOptedFlightInfoCall.enqueue(new Callback<TaOptedFlightInfo>() {
                @Override
                public void onFailure(Call<TaOptedFlightInfo> call, Throwable t) {
                    taRepType.onTaOptedResult(t);
                }

                @Override
                public void onResponse(Call<TaOptedFlightInfo> call, Response<TaOptedFlightInfo> response) {
                    taRepType.onFlightInfo(response.body());
                }
            });
        }
    }

    public void fetchFlightDetailByBooking(String tmBookingId, String pnr) {
        // The request is built only after the token arrives; onTokenForFlightDetail decides what
        // is sent.
        fetchAuthToken(token -> onTokenForFlightDetail(this, tmBookingId, pnr, token));
    }

    public void checkTaOptedByBooking(String tmBookingId, String pnr) {
        fetchAuthToken(token -> onTokenForTaOpted(this, tmBookingId, pnr, token));
    }

    @Override
    public void fetchAuthToken(Function1<? super String, Unit> onResult) {
        AuthTokenSource.Helpers.fetchAuthToken(this, onResult);
    }

    public final void checkIsTaOpted(ApiJsonResponse request) {
        final TaOptedRepository taRepType = this;
        BranerenRetrofitIrctcBookingApiInterface api = this.api;
        Call<TaOptedResponse> call = null;
        if (api != null) {
            call = api.checkIsTaOptedOrNot(this.headers, request);
        }
        if (call != null) {
            call.enqueue(new Callback<TaOptedResponse>() {
                @Override
                public void onFailure(Call<TaOptedResponse> call2, Throwable t) {
                    taRepType.onTaOptedResult(t);
                }

                @Override
                public void onResponse(Call<TaOptedResponse> call2, Response<TaOptedResponse> response) {
                    taRepType.onTaOptedResult(response.body());
                }
            });
        }
    }

    /**
     * Clearing the headers first keeps an earlier Bearer token from being reused when this token
     * is null. At least one of booking id and PNR must be non-empty, and each non-empty one is
     * added to the body. For example, booking id "B1" with an empty PNR sends only tm_booking_id,
     * while both empty reports null without making a request.
     */
    private static Unit onTokenForFlightDetail(TaOptedRepository repository, String tmBookingId, String pnr, String token) {
        repository.headers.clear();
        if (token == null) {
            repository.onFlightInfo(null);
            return Unit.INSTANCE;
        }
        CharSequence bookingIdText = tmBookingId;
        boolean hasPnr = true;
        boolean hasBookingId = true;
        if (bookingIdText == null || bookingIdText.length() <= 0) {
            hasBookingId = false;
        }
        if (!hasBookingId) {
            CharSequence pnrText = pnr;
            if (pnrText == null || pnrText.length() <= 0) {
                hasPnr = false;
            }
            if (!hasPnr) {
                repository.onFlightInfo(null);
                return Unit.INSTANCE;
            }
        }
        repository.headers.put("Authorization", "Bearer " + token);
        ApiJsonResponse request = new ApiJsonResponse();
        CharSequence bookingIdValue = tmBookingId;
        if (bookingIdValue != null && bookingIdValue.length() > 0) request.put("tm_booking_id", tmBookingId);
        CharSequence pnrValue = pnr;
        if (pnrValue != null && pnrValue.length() > 0) request.put("pnr", pnr);
        repository.fetchFlightDetail(request);
        return Unit.INSTANCE;
    }

    /**
     * Uses the same validation and body as onTokenForFlightDetail, but sends the request through
     * checkIsTaOpted. Every outcome goes to onTaOptedResult, including the null for a missing
     * token or missing identifiers.
     */
    private static Unit onTokenForTaOpted(final TaOptedRepository repository, String tmBookingId, String pnr, String token) {
        repository.headers.clear();
        if (token == null) {
            repository.onTaOptedResult(null);
            return Unit.INSTANCE;
        }
        CharSequence charSequence = tmBookingId;
        boolean hasPnr = true;
        boolean hasBookingId = true;
        if (charSequence == null || charSequence.length() <= 0) {
            hasBookingId = false;
        }
        if (!hasBookingId) {
            CharSequence pnrText = pnr;
            if (pnrText == null || pnrText.length() <= 0) {
                hasPnr = false;
            }
            if (!hasPnr) {
                repository.onTaOptedResult(null);
                return Unit.INSTANCE;
            }
        }
        repository.headers.put("Authorization", "Bearer " + token);
        ApiJsonResponse request = new ApiJsonResponse();
        CharSequence bookingIdValue = tmBookingId;
        if (bookingIdValue != null && bookingIdValue.length() > 0) request.put("tm_booking_id", tmBookingId);
        CharSequence pnrValue = pnr;
        if (pnrValue != null && pnrValue.length() > 0) request.put("pnr", pnr);
        repository.checkIsTaOpted(request);
        return Unit.INSTANCE;
    }
}
