/*
 * Builds an email-verification dialog from an inflated layout and lets the user submit an email
 * that is checked locally and then sent through a Retrofit call. The view is inflated once in the
 * constructor, but the MaterialDialog wrapping it is created only by show, so dismiss and a
 * successful response both rely on show having run first. A verify tap validates the trimmed text,
 * then either sets a field error or posts the email with the current access token. The progress
 * bar stays visible until the call returns.
 */
package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.network.ApiClients;
import app.support.ToastHelper;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;

import java.util.HashMap;
import java.util.Map;

import auth.TokenStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.afollestad.materialdialogs.Theme;

public class VerifyEmailDialog implements View.OnClickListener {
    public View view;
    public TextInputLayout emailLayout;
    public EditText emailField;
    public Button verifyButton, cancelButton;
    public MaterialDialog dialog;
    public ProgressBar progressBar;

    public VerifyEmailDialog(Context cntx, String email){
        // Inflated without a parent; the dialog attaches it as its custom view in show.
        view = LayoutInflater.from(cntx).inflate(R.layout.verify_email_dialog_layout, null, false);
        initViews(email);
    }

    public final void initViews(String email) {
        emailField = view.findViewById(R.id.emailIdVerifyEmailEditText);
        emailLayout = view.findViewById(R.id.verifyEmailEditTextInputLayout);
        verifyButton = view.findViewById(R.id.verifyEmailButtonDialog);
        cancelButton = view.findViewById(R.id.cancelButtonDialogVerifyEmail);
        progressBar = view.findViewById(R.id.verifyEmailProgressBar);

        cancelButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        emailField.setText(email);
    }


    public final void submitEmail(){
        String email = emailField.getText().toString().trim();
        if(BranerenUtils.matchesEmailPattern(email)){
            sendVerificationEmail(email);
        }else {
            emailField.setError("Not a valid email");
        }
    }

    // Updates the logged-in user's email, which makes the server send a verification mail
    public final void sendVerificationEmail(String email){
        Map<String, String> paramsHeaders = new HashMap<>();
        // The token is read at call time. If getCurrentToken returns null, reading access_token
        // throws before any request is built.
        paramsHeaders.put("Authorization", "Bearer " + TokenStore.getCurrentToken().access_token);
        BranerenUserLoginInterface resetInterface = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);
        ApiJsonResponse jsonObject = new ApiJsonResponse();
        // The email key is added only when the email is non-null; submitEmail always passes a
        // non-null string.
        if(email != null){
            jsonObject.put("email", email);
        }
        Call<ApiJsonResponse> resetPasswordCall = resetInterface.updateUserInfoForLoggedInuser("YOUR_CLIENT_ID",paramsHeaders, jsonObject);
        // Progress is shown before enqueue, and both callbacks hide it again.
        showProgress();
        resetPasswordCall.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                hideProgress();
                // A null body, as Retrofit gives for non-2xx responses, only hides the progress,
                // with no toast.
                if(response.body() != null){
                    String message = response.body().has("message") ? response.body().get("message").getAsString() : null;
                    // Success requires email_sent to be true. In either branch a server message
                    // replaces the default toast text, and only success dismisses the dialog.
                    if(response.body().has("email_sent") && response.body().get("email_sent").getAsBoolean()){
                        ToastHelper.showToastOnClick(message == null ? "We have sent you a verification email. Please verify your account using link in the email" : message, null);
                        dialog.dismiss();

                    }else {
                        ToastHelper.showToastOnClick(message == null ? "Error validating email. Try again" : message, null);
                    }
                }

            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                // Network or conversion failures always show the fixed error text.
                hideProgress();
                ToastHelper.showToastOnClick("Error validating email. Try again", null);
            }
        });
    }

    public final void hideProgress(){
        progressBar.setVisibility(View.GONE);
    }
    public final void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
         final int id = view.getId();
         // Dispatches by view id: verify runs validation and sending, and cancel closes the
         // dialog.
         if(id == R.id.verifyEmailButtonDialog){
             submitEmail();
         }else if(id == R.id.cancelButtonDialogVerifyEmail){
             dismiss();
         }
    }

    public void show(Context cntx){
        // A previous dialog is dismissed before the same view is wrapped in a new one.
        if(dialog != null){
            dialog.dismiss();
        }
        // Any exception from building or showing is ignored. In that case dialog keeps its earlier
        // reference, or stays null on a first call.
        try {
            dialog = new MaterialDialog.Builder(cntx)
                    .theme(Theme.LIGHT)
                    .title("Verify email for FORUM login")
                    .customView(view, true)
                    .show();
        }catch (Exception e){}
    }
}
