/*
 * Runs a forgot-password form that takes an IRCTC user id and a mobile number, asks the Braneren
 * backend to send an OTP, and reports the outcome to a ForgotPasswordCallback. The constructor
 * inflates the form and wires the listeners, and showDialog then puts the form in a
 * MaterialDialog. A Get OTP tap validates the id, goes to sendForgotPasswordRequest and enqueues a
 * Retrofit call, whose result comes back to onResponse or onFailure on this same object. Those
 * methods toggle the progress state and forward messages to the callback. The call field holds the
 * latest request, and it is cancelled before a new send and on dismiss.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.network.ApiClients;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse;
import auth.TokenStore;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the click listener and the Retrofit callback, so button taps and network results
 * all arrive on this one instance and share its fields.
 */
public class ForgotPasswordDialog implements View.OnClickListener, Callback<IrctcUserIdValidationResponse> {
    public View rootView;
    public EditText userIdField,mobileField;
    public TextView clearUserIdButton,clearMobileButton,invalidMobileText,invalidUserIdText, infoText;
    public ProgressBar loader;
    public ImageView closeButton,cautionMobileIcon;
    public Button proceedButton;
    public MaterialDialog dialog;
    /**
     * Latest request only; sendForgotPasswordRequest overwrites it after cancelling the previous
     * one.
     */
    public Call<IrctcUserIdValidationResponse> call;
    public Button getOtpButton;
    /**
     * When false, the user id is read-only and an empty id is reported through callback.onError
     * rather than shown on the field.
     */
    public boolean userIdEnabled;
    public ForgotPasswordCallback callback;
    public int errorColor;
    public LinearLayout invalidMobileLayout,invalidUserIdLayout;
    public TextInputLayout mobileInputLayout,userIdInputLayout;

    /**
     * Get OTP starts disabled and Proceed hidden until showOtpSent runs. setupListeners comes last
     * because it needs every view looked up above. The prefilled user id is set before the text
     * watchers exist, so it alone does not enable Get OTP; the mobile watcher re-checks both
     * fields once ten characters are typed.
     */
    public ForgotPasswordDialog(Context context,String userId, boolean userIdEnabled, ForgotPasswordCallback callback){
        rootView= LayoutInflater.from(context).inflate(R.layout.irctc_forgotpw_dialog_form,null,false);
        this.callback=callback;
        this.userIdEnabled=userIdEnabled;
        getOtpButton =rootView.findViewById(R.id.mobileButtonIrctcGetOtp);
        getOtpButton.setEnabled(false);

        proceedButton=rootView.findViewById(R.id.mobileButtonIrctcProceed);
        proceedButton.setVisibility(View.GONE);

        closeButton=rootView.findViewById(R.id.mobileImgCloseIrctc);
        infoText=rootView.findViewById(R.id.forgotPasswordLayoutInfoText);

        userIdField=rootView.findViewById(R.id.etIrctcUserIdField);
        mobileField=rootView.findViewById(R.id.etIrctcMobileField);
        clearUserIdButton=rootView.findViewById(R.id.clearIrctcUserIdField);
        clearMobileButton=rootView.findViewById(R.id.clearIrctcMobileField);

        loader=rootView.findViewById(R.id.avLoaderIrctcForgotPwForm);

        errorColor = ContextCompat.getColor(context, R.color.error_Text);

        invalidMobileLayout=rootView.findViewById(R.id.invalid_phone_no_layout);
        invalidUserIdLayout=rootView.findViewById(R.id.invalid_UserId_layout);
        invalidMobileText=rootView.findViewById(R.id.invalid_mobile_no);
        invalidUserIdText=rootView.findViewById(R.id.invalid_User_Id);
        cautionMobileIcon= rootView.findViewById(R.id.caution_wrong_mobile_no);
        mobileInputLayout=rootView.findViewById(R.id.til_mobile_no);
        userIdInputLayout=rootView.findViewById(R.id.til_user_id);

        // A field the user cannot edit gets no clear button.
        if(!userIdEnabled){
            clearUserIdButton.setVisibility(View.GONE);
            userIdField.setEnabled(false);
        }
        if(userId!=null && !userId.isEmpty()){
            userIdField.setText(userId);
        }
        setupListeners();

    }

    /**
     * The request is cancelled before closing, and dialog stays null if showDialog was never
     * called.
     */
    public void dismiss(){
        cancelRequest();
        if(dialog!=null)
            dialog.dismiss();
    }

    /**
     * Does nothing when no request has been sent yet, since call is then null.
     */
    public final void cancelRequest() {
        if(call!=null && call.isExecuted()){
            call.cancel();
        }
    }


    /**
     * Only emptiness is checked; the text is returned as typed, untrimmed, and null signals the
     * caller to stop.
     */
    public final String getValidUserId() {
        String userId= userIdField.getText().toString();
        if(userId.isEmpty()){
            if(userIdEnabled){
                userIdField.setError(Braneren.getAppContext().getString(R.string.valid_irctc_id_err));
            } else if(callback!=null){
                callback.onError(Braneren.getAppContext().getString(R.string.valid_irctc_id_err));
            }
            return null;
        }
        return userId;
    }


    /**
     * True once the constructor has found the Get OTP button; onResponse checks it before touching
     * views.
     */
    public boolean isViewReady(){
        return getOtpButton!=null;
    }

    public final void enableGetOtpButton(){
        getOtpButton.setEnabled(true);

    }

    public final void disableGetOtpButton(){
        getOtpButton .setEnabled(false);

    }

    /**
     * Disabling Get OTP while loading keeps a second tap from starting a duplicate request.
     */
    public final void showProgress(){
        disableGetOtpButton();
        loader.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables Get OTP unconditionally, even if the fields would not otherwise satisfy the
     * watchers' rule.
     */
    public final void hideProgress(){
        enableGetOtpButton();
        loader.setVisibility(View.GONE);
    }




    /**
     * Only type "M" reads and checks the mobile number; any other type sends a null mobile. An
     * invalid number shows the inline message and returns before any request is cancelled or sent.
     */
    public final void sendForgotPasswordRequest(String userId, String type){
        String mobileNo=null;
        if (type.equals("M")){
            mobileNo = mobileField.getText().toString();
            if (!BranerenUtils.isValidMobileNumber(mobileNo)) {
                invalidMobileLayout.setVisibility(View.VISIBLE);
                invalidMobileText.setText(Braneren.getAppContext().getString(R.string.invalid_mobile));

                return;
         }
        }
        cancelRequest();
        showProgress();
        // Headers are built fresh for each request so the current access token from TokenStore is
        // used.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        // The third request argument is always sent as null from here.
        call=ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).makeForgotPasswordRequest(
                userId,mobileNo,null,type,headers);

        // Asynchronous; the result is delivered to onResponse or onFailure below.
        call.enqueue(this);
    }

    /**
     * Checks the body in a fixed order: a non-empty error string, then the first errorList entry,
     * then status. For example, error "" with errorList ["Invalid user"] reports "Invalid user". A
     * null body, as with a non-2xx response, gives the generic message, and a body with none of
     * the three set only hides progress.
     */
    @Override
    public void onResponse(Call<IrctcUserIdValidationResponse> call, Response<IrctcUserIdValidationResponse> response) {
        if(isViewReady()){
            String status;
            IrctcUserIdValidationResponse responseBody= response.body();

            hideProgress();
            if(responseBody!=null){
                if(responseBody.error!=null && !responseBody.error.isEmpty()){
                    // The inline message appears only when the id is editable, but the callback
                    // hears the error either way.
                    if (userIdEnabled){
                        invalidMobileLayout.setVisibility(View.VISIBLE);
                        invalidMobileText.setText(responseBody.error);
                    }
                    if(callback!=null){
                        callback.onError(responseBody.error);
                    }


                }else if(responseBody.errorList!=null && responseBody.errorList.size()>0){
                    if (userIdEnabled){
                        invalidMobileLayout.setVisibility(View.VISIBLE);
                        invalidMobileText.setText(responseBody.errorList.get(0));
                    }
                    if(callback!=null){
                        callback.onError(responseBody.errorList.get(0));
                    }

                }else if((status= responseBody.status)!=null){
                    if(callback!=null){
                        callback.onError(status);
                        callback.onUserIdConfirmed(userIdField.getText().toString().trim());
                    }
                }
            }else{
                if(callback!=null){
                    callback.onError(Braneren.getAppContext().getString(R.string.unable_placing_request));
                }
            }

        }

    }

    /**
     * Network errors and other thrown exceptions end here with the generic message.
     */
    @Override
    public void onFailure(Call<IrctcUserIdValidationResponse> call, Throwable t) {
        hideProgress();

        if(callback!=null){
            callback.onError(Braneren.getAppContext().getString(R.string.unable_placing_request));
        }
    }

    /**
     * Notified from the dialog's own dismiss listener set in showDialog.
     */
    public ForgotPasswordDialog.DismissListener dismissListener;

    public interface DismissListener{
        void onDismissed();
    }


    public void setDismissListener(ForgotPasswordDialog.DismissListener userIdDialog) {
        this.dismissListener = userIdDialog;
    }


    /**
     * Call after construction. cancelable(false) blocks back-press and outside-tap dismissal, so
     * the close button's dismiss() is the way out. The window background is cleared after show(),
     * when the window exists, so the layout's own background shows.
     */
    public void showDialog(Context context) {
        dialog = new MaterialDialog.Builder(context).theme(com.afollestad.materialdialogs.Theme.LIGHT).customView(rootView,true).dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                      if (dismissListener != null){
                          dismissListener.onDismissed();
                      }
                    }
                }).cancelable(false)
                .show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * All taps route to onClick, which tells the views apart by id.
     */
    public void setupListeners(){
        getOtpButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        clearUserIdButton.setOnClickListener(this);
        userIdField.setOnClickListener(this);
        mobileField.setOnClickListener(this);
        clearMobileButton.setOnClickListener(this);
        proceedButton.setOnClickListener(this);

        // Get OTP is enabled only with a non-empty user id and a 10-digit mobile number
        userIdField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides both inline errors. Get OTP is enabled when the id is non-empty
                // and the mobile is exactly 10 characters; "abc" with "98765" stays disabled, and
                // "abc" with "9876543210" enables it. Digits are checked only at send time.
                invalidUserIdLayout.setVisibility(View.GONE);
                invalidMobileLayout.setVisibility(View.GONE);
                if (!userIdField.getText().toString().isEmpty() && mobileField.getText().toString().length()==10){
                   getOtpButton.setEnabled(true);
                } else{
                    getOtpButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mobileField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the user id watcher, so editing either field re-evaluates both.
                invalidUserIdLayout.setVisibility(View.GONE);
                invalidMobileLayout.setVisibility(View.GONE);
                if (!userIdField.getText().toString().isEmpty() && mobileField.getText().toString().length()==10){
                    getOtpButton.setEnabled(true);
                } else{
                    getOtpButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Meant for the host after an OTP goes out; it relabels Get OTP as resend and reveals Proceed.
     */
    public void showOtpSent(String message){
        infoText.setText(message);
        getOtpButton.setText(Braneren.getAppContext().getString(R.string.resend_pw));
        proceedButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.clearIrctcUserIdField:
                userIdField.setText("");
                break;
            case R.id.clearIrctcMobileField:
                mobileField.setText("");
                break;
            // Tapping a field clears any error shown on it.
            case R.id.etIrctcUserIdField:
                userIdField.setError(null);
                break;
            case R.id.etIrctcMobileField:
                mobileField.setError(null);
                break;
            case R.id.mobileImgCloseIrctc:
                dismiss();
                break;
            // Get OTP always requests by mobile, type "M".
            case R.id.mobileButtonIrctcGetOtp:
                String userId=getValidUserId();
                if(userId!=null){
                    sendForgotPasswordRequest(userId,"M");
                }
                break;
            case R.id.mobileButtonIrctcProceed:
                if(callback!=null){
                    callback.onProceed();
                }
                break;
            default:
                break;
        }

    }

    /**
     * The caller's hooks. onError receives server status messages as well as failures. A host
     * without a step of its own after the proceed button keeps the default, which does nothing.
     */
    public interface ForgotPasswordCallback{
        /**
         * Receives the user id trimmed, after a response that carried a status.
         */
        void onUserIdConfirmed(String userId);
        default void onProceed() {
        }
        void onError(String errorMessage);
    }
}
