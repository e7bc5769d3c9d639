/*
 * Reports the result of an OTP send request. On every outcome it first writes false to the loading
 * flag held in the shared reference, then shows a toast. A body containing a "status" key counts
 * as success and shows a fixed success message. Otherwise the toast shows the body's "error"
 * string if there is one, or else the generic send-error resource.
 */
package app.verification;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.support.ToastHelper;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpSendCallback implements Callback<ApiJsonResponse> {
    /**
     * The holder wraps whichever flag the caller set to true before enqueuing, either the email or
     * the mobile state. This callback only ever writes false to it.
     */
    public final ObjectRef<MutableLiveData<Boolean>> stateRef;

    public OtpSendCallback(ObjectRef<MutableLiveData<Boolean>> stateRef) {
        this.stateRef = stateRef;
    }

    @Override
    public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        stateRef.element.setValue(false);
        ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.otp_send_err), null);
    }

    @Override
    public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        stateRef.element.setValue(false);
        // Success depends only on whether the "status" key is present. Retrofit gives a null body
        // for non-2xx replies, so those fall through to the error branch.
        if (response.body() != null && (response.body().has("status"))) {
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.otp_sent_successfully), null);
            return;
        }
        String errorMessage = Braneren.getAppContext().getString(R.string.otp_send_err);
        if (response.body() != null && response.body().has("error")) {
            errorMessage = response.body().get("error").getAsString();
        }
        ToastHelper.showToastOnClick(errorMessage, null);
    }
}
