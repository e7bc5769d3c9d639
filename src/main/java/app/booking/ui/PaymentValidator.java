/*
 * Starts an asynchronous payment check for one booking id. It reads the stored access token for a
 * bearer header, builds the booking API from the shared Retrofit client and sends the
 * Base64-encoded id in a PaymentValidationRequest. The outcome reaches the caller only through
 * ValidationCallback, which turns the response into onSuccess or onError.
 */
package app.booking.ui;

import app.model.ResultCallback2;

import android.util.Base64;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.PaymentValidationRequest;

import app.network.ApiClients;

import auth.TokenStore;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import kotlin.text.Charsets;

public final class PaymentValidator {

    public final void validatePayment(final String bookingId, final ResultCallback2 callback) {
        // With no stored token, no request is made and the caller gets the general error at once.
        if (TokenStore.getToken() == null) {
            callback.onError(null, Braneren.getAppContext().getString(R.string.general_error));
            return;
        }

        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

        final BranerenRetrofitIrctcBookingApiInterface retrofitAPI =
                ApiClients.getBranerenRetrofit()
                        .create(BranerenRetrofitIrctcBookingApiInterface.class);

        // The id is encoded as UTF-8 bytes and then Base64, so the request body carries the
        // encoded text rather than the raw id.
        String encodedBookingId = Base64.encodeToString(bookingId.getBytes(Charsets.UTF_8), Base64.DEFAULT);

        final PaymentValidationRequest requestModal = new PaymentValidationRequest(encodedBookingId);
        final Call<ErrorResponse> call = retrofitAPI.validateBookingPayment(headers,
                requestModal,
                "YOUR_CLIENT_KEY");
        call.enqueue(new ValidationCallback(callback));
    }
}
