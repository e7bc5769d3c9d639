/*
 * Holds the state for the OTP step of signup and runs the send and verify requests against the
 * booking API. The constructor reads the stored token once and builds the Authorization header
 * that every request reuses. sendOtp picks a channel flag, cancels any pending send and enqueues
 * an OtpSendCallback. verifyOtp checks that both codes are non-empty, cancels any pending verify,
 * then updates verifyLoading and otpVerified from the reply. setSignupData should be called first,
 * or the user name is sent as null.
 */
package app.verification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.support.ToastHelper;
import app.form.FormViewModel;
import app.form.WarningMessages;

import fare.ApiJsonResponse;

import in.IrctcSignupViewModel;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import auth.TokenStore;

import app.network.ApiClients;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpViewModel extends ViewModel {
    public final BranerenRetrofitIrctcBookingApiInterface api;
    /**
     * This map is filled once in the constructor, so later calls keep using the token that was
     * read at construction.
     */
    public final HashMap<String, String> authHeaders = new HashMap<>();
    public IrctcSignupViewModel signupData;
    /**
     * Each request kind keeps at most one pending call here. A new request cancels the old one,
     * and onCleared cancels both.
     */
    public Call<ApiJsonResponse> verifyCall;
    public Call<ApiJsonResponse> sendCall;
    public FormViewModel emailField = new FormViewModel();
    public FormViewModel mobileField = new FormViewModel();
    /**
     * It is set to true only when a verify reply contains "status", and nothing here resets it to
     * false.
     */
    public MutableLiveData<Boolean> otpVerified = new MutableLiveData<>();
    public MutableLiveData<Boolean> verifyLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> emailOtpState = new MutableLiveData<>();
    public MutableLiveData<Boolean> mobileOtpState = new MutableLiveData<>();

    public OtpViewModel() {
        BranerenTokenObject branerenTokenObject = TokenStore.getToken();
        // This throws when TokenStore returns null, so the view model cannot be built without a
        // stored token.
        Intrinsics.checkNotNull(branerenTokenObject);
        // For example, an access_token of abc gives the header value Bearer abc.
        authHeaders.put("Authorization", "Bearer " + branerenTokenObject.access_token);
        api = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
    }

    public final FormViewModel getEmailField() {
        return this.emailField;
    }

    public final MutableLiveData<Boolean> getEmailOtpState() {
        return this.emailOtpState;
    }

    public final MutableLiveData<Boolean> getMobileOtpState() {
        return this.mobileOtpState;
    }

    public final MutableLiveData<Boolean> getVerifyLoading() {
        return this.verifyLoading;
    }

    public final MutableLiveData<Boolean> getOtpVerified() {
        return this.otpVerified;
    }

    public final void setSignupData(IrctcSignupViewModel irctcSignupViewModel) {
        this.signupData = irctcSignupViewModel;
    }

    public final FormViewModel getMobileField() {
        return this.mobileField;
    }

    public final String getVerifyPrompt() {
        // The prompt shows the stored email and mobile only when signupData and its request data
        // are both present. Otherwise it falls back to the generic prompt.
        return (signupData != null && signupData.getRequestData() != null ? Braneren.getAppContext().getString(R.string.please_verify, new Object[] { this.signupData.getRequestData().email, this.signupData.getRequestData().mobile }) : Braneren.getAppContext().getString(R.string.please_verify_your_email_id_and_mobile));
    }

    public final void sendOtp(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Any pending send is cancelled whatever its channel. A cancelled Retrofit call reports
        // onFailure, so the earlier channel's flag drops to false and the generic error toast
        // appears.
        if (sendCall != null) {
            sendCall.cancel();
        }
        // The mobile OTP state is updated unless the email OTP was requested
        ObjectRef<MutableLiveData<Boolean>> stateRef = new ObjectRef<MutableLiveData<Boolean>>();
        stateRef.element = mobileOtpState;
        // Any type other than the email code, including an unexpected value, drives the mobile
        // flag.
        if (Intrinsics.areEqual(type, OtpChannel.getEmailCode())) {
            stateRef.element = emailOtpState;
        }
        stateRef.element.setValue(true);
        // The user name is null when signupData or its request data is missing.
        sendCall = api.getOtpAndEmailOTP(signupData != null && signupData.getRequestData() != null ? signupData.getRequestData().userName : null , type, authHeaders);
        if (sendCall != null) {
            sendCall.enqueue(new OtpSendCallback(stateRef));
        }
    }

    public final void verifyOtp(String mobileOTP, String emailOTP) {
        Intrinsics.checkNotNullParameter(mobileOTP, "mobileOTP");
        Intrinsics.checkNotNullParameter(emailOTP, "emailOTP");
        // The mobile code is checked first. If it is empty, the method returns before
        // validateEmail runs, so the email field keeps its earlier state.
        if (!validateMobile(mobileOTP)) {
            return;
        }
        if (!validateEmail(emailOTP)) {
            return;
        }
        if (verifyCall != null) {
            verifyCall.cancel();
        }
        verifyLoading.setValue(true);
        // The email code comes before the mobile code here, the reverse of this method's
        // parameters.
        verifyCall = api.verifyOtpAndEmailOTP(signupData != null && signupData.getRequestData() != null ? signupData.getRequestData().userName : null, "B", authHeaders, emailOTP, mobileOTP);
        if (verifyCall != null) {
            verifyCall.enqueue(new Callback<ApiJsonResponse>() {
                @Override
                public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    verifyLoading.setValue(false);
                    // A failure also arrives when a newer verifyOtp cancels this call, so the
                    // validation error toast shows in that case too.
                    ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.otp_validation_err), null);
                }

                @Override
                public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    verifyLoading.setValue(false);
                    if (response.body() != null && (response.body().has("status"))) {
                        // Unlike the send path, this toast shows the server's own status text.
                        ToastHelper.showToastOnClick(response.body().get("status").getAsString(), null);
                        otpVerified.setValue(true);
                        return;
                    }
                    String errorMessage = Braneren.getAppContext().getString(R.string.otp_validation_err);
                    if (response.body() != null && response.body().has("error")) {
                        // A non-2xx reply has a null body and so keeps the generic validation
                        // message.
                        errorMessage = response.body().get("error").getAsString();
                    }
                    ToastHelper.showToastOnClick(errorMessage, null);
                }
            });
        }
    }

    @Override
    public void onCleared() {
        // This cancels whichever requests are still pending when the view model is destroyed.
        if (verifyCall != null) {
            verifyCall.cancel();
        }
        if (sendCall != null) {
            sendCall.cancel();
        }
    }

    public final boolean validateMobile(String mobile) {
        // The reset clears any earlier result. After it, exactly one of errorMessage or validState
        // is set. A null or empty string fails, while a blank string such as a single space
        // passes.
        mobileField.reset();
        boolean noValidationError = true;
        if (mobile == null || mobile.length() == 0) {
            noValidationError = false;
            mobileField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        } else {
            mobileField.setInput(mobile);
            mobileField.getValidState().setValue(true);
        }
        return noValidationError;
    }

    public final boolean validateEmail(String email) {
        // The argument is the email OTP code passed from verifyOtp, not an address, and it follows
        // the same rules as validateMobile.
        emailField.reset();
        boolean noValidationError = true;
        if (email == null || email.length() == 0) {
            noValidationError = false;
            emailField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        } else {
            emailField.setInput(email);
            emailField.getValidState().setValue(true);
        }
        return noValidationError;
    }
}
