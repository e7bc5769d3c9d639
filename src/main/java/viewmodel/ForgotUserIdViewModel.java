/*
 * Backs a forgot-user-id form with two fields: an email or mobile number, and a date. submitUserId
 * and submitDate validate raw input, store it in the fields and mark them valid. requestForgotId
 * then reads those stored inputs and sends them to the booking API. Results come back as LiveData
 * flags (loading, request sent) and toast messages, and onCleared disposes the last subscription.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import auth.TokenStore;

import app.form.FormViewModel;
import app.form.WarningMessages;

import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClients;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

public final class ForgotUserIdViewModel extends ViewModel {
    /**
     * Filled once in the constructor and reused unchanged by every request.
     */
    public final HashMap<String, String> headers;
    public final BranerenRetrofitIrctcBookingApiInterface api;
    public MutableLiveData<Boolean> isLoading;
    public FormViewModel dateField;
    public FormViewModel userIdField;
    public MutableLiveData<Boolean> requestSent;
    public Disposable subscription;

    public ForgotUserIdViewModel() {
        headers = new HashMap<>();
        userIdField = new FormViewModel();
        dateField = new FormViewModel();
        isLoading = new MutableLiveData<>();
        requestSent = new MutableLiveData<>();
        BranerenTokenObject token = TokenStore.getToken();

        assert token != null;
        // The bearer value is built from the token read at construction, so later requests keep
        // sending that same token.
        headers.put("Authorization", "Bearer " + token.access_token);
        api = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public final MutableLiveData<Boolean> getRequestSent() {
        return requestSent;
    }

    public final FormViewModel getDateField() {
        return dateField;
    }

    public final FormViewModel getUserIdField() {
        return userIdField;
    }

    public final void requestForgotId() {
        // Set before the call; each callback path below clears it, on both success and failure.
        isLoading.setValue(true);
        Map<String, String> userIdMap = new HashMap<>();

        // Input matching the email pattern is sent under the "email" key, and anything else under
        // "mobile". This relies on submitUserId having accepted only email or mobile forms.
        if (BranerenUtils.matchesEmailPattern(userIdField.getInput())) {
            userIdMap.put("email", userIdField.getInput());
        }
        else {
            userIdMap.put("mobile", userIdField.getInput());
        }

        // Request the IRCTC user id for the given email or mobile number
        Observable<IrctcUserIdValidationResponse> subscribeOnMap = api.makeForgotIrctcIdRequest(dateField.getInput(), userIdMap, headers);

        assert subscribeOnMap != null;


        // work on the io scheduler, results on the main thread
        subscription = subscribeOnMap.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                            String error = Braneren.getAppContext().getString(R.string.general_error);;

                            isLoading.setValue(false);

                            // A non-null status counts as success: it is shown to the user and
                            // requestSent becomes true. No other path sets requestSent.
                            if(obj != null && obj.status != null) {
                                ToastHelper.showToastOnClick(obj.status, null);
                                requestSent.setValue(true);
                            }
                            else if (
                                    obj == null
                                    || obj.error == null
                                    || obj.error.length() == 0
                            ) {
                                // With no error string, the first errorList entry is shown if
                                // there is one. Otherwise the message falls back to the general
                                // error text.
                                if(obj != null && obj.errorList != null && obj.errorList.size() > 0) {
                                    error = obj.errorList.get(0);
                                }

                                ToastHelper.showToastOnClick(error, null);
                            }
                            else {
                                // A non-empty error string from the response is shown as is.
                                error = obj.error;
                                ToastHelper.showToastOnClick(error, null);
                            }
                        },
                        throwable -> {
                            // Network or parsing failures only reset loading and show the general
                            // error; requestSent is left unchanged.
                            isLoading.setValue(false);
                            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.general_error), null);
                        });
    }

    public final boolean isDateValid() {
        // A LiveData value that was never set (null) counts as invalid.
        return dateField.getValidState().getValue() != null && dateField.getValidState().getValue();
    }

    public final boolean isUserIdValid() {
        return userIdField.getValidState().getValue() != null && userIdField.getValidState().getValue();
    }

    public final boolean isRequestSent() {
        return requestSent.getValue() != null && requestSent.getValue();
    }

    public final String formatDate(Date date) {
        // A null date gives null, which submitDate treats as an empty field.
        return date != null ? BranerenUtils.formatCompactDate(date) : null;
    }

    @Override
    public void onCleared() {
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    public final void submitDate(Date date) {
        // The field is reset before every check; input and valid state are written only when the
        // date formats to a non-empty string.
        dateField.reset();
        String dateStr = formatDate(date);

        if(dateStr == null || dateStr.length() == 0) {
            dateField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        }
        else {
            dateField.setInput(dateStr);
            dateField.getValidState().setValue(true);
        }
    }

    public final void submitUserId(String userId) {
        userIdField.reset();

        // Null or empty input gets the empty-field warning. Input that is neither an email nor a
        // valid mobile number gets the fixed error text, and its input is not stored.
        if(userId == null || userId.length() == 0) {
            userIdField.getErrorMessage().setValue(WarningMessages.getEmptyFieldWarning());
        }
        else if(BranerenUtils.matchesEmailPattern(userId) || BranerenUtils.isValidMobileNumber(userId)) {
            userIdField.setInput(userId);
            userIdField.getValidState().setValue(true);
        }
        else {
            userIdField.getErrorMessage().setValue("Enter a valid email id or mobile number");
        }
    }
}
