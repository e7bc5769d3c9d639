/*
 * Turns the Retrofit result of a payment check into a call on the caller's ResultCallback2.
 * onSuccess runs only when the HTTP status is successful, the body is present and its success flag
 * is true. Every other case, including a transport failure, a false flag, a missing body or a
 * missing flag, sends the same general error message with a null first argument.
 */
package app.booking.ui;

import app.model.ResultCallback2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ValidationCallback implements Callback<ErrorResponse> {
    public final ResultCallback2 callback;

    public ValidationCallback(final ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(
            final Call<ErrorResponse> call,
            final Throwable t
    ) {
        // Network or conversion failures carry no detail to the caller; the Throwable is dropped
        // in favour of the general error.
        callback.onError(null, Braneren.getAppContext().getString(R.string.general_error));
    }

    @Override
    public void onResponse(
            final Call<ErrorResponse> call,
            final Response<ErrorResponse> response
    ) {
        // Each check must pass in turn to reach the flag; the return after it stops a second
        // callback, so the caller is notified exactly once.
        if (response.isSuccessful()) {
            final ErrorResponse validationResponse = response.body();
            if (validationResponse != null) {
                final Boolean success = validationResponse.getSuccess();
                if (success != null) {
                    if (success) {
                        this.callback.onSuccess(null);
                    } else {
                        this.callback.onError(
                                null,
                                Braneren.getAppContext().getString(R.string.general_error)
                        );
                    }
                    return;
                }
            }
        }

        // Unsuccessful response, missing body or missing success flag
        this.callback.onError(
                null,
                Braneren.getAppContext().getString(R.string.general_error)
        );
    }
}
