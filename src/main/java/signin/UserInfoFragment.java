/*
 * Collects a name, an optional email, a gender and an optional referral code from a form,
 * validates them, sends them in two chained authenticated requests and then tells the host
 * activity the step is done. onAttach takes the host activity as the listener. onCreateView
 * inflates the layout, and bindViews prefills it from userDetails and routes every click to
 * onClick. The update button runs validateAndSubmit, then updateUserInfo posts the profile and,
 * only when that succeeds, submitReferral posts the referral code or a skip. The profile reply's
 * message is kept in pendingMessage and shown in a dialog after the referral succeeds if an email
 * was entered; otherwise the flow completes right away.
 */
package signin;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.network.ApiClients;
import app.support.ToastHelper;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.TMCashApiInterface;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.TMSignupFormDM;

import com.afollestad.materialdialogs.MaterialDialog;

import auth.TokenStore;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Data used to prefill the form; bindViews reads it, so it has to be assigned before
     * onCreateView runs, and when it is null the form starts blank and the referral container
     * keeps its layout visibility.
     */
    public TMSignupFormDM userDetails;

    public EditText nameField;
    public EditText emailField;
    public EditText refCodeField;
    public ImageView clearNameIcon;
    public ImageView clearEmailIcon;
    public ImageView clearRefCodeIcon;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public View clearReferralView;
    public Button updateButton;

    /**
     * Set from the attaching context in onAttach and cleared in onDetach, so every use checks for
     * null in case a network callback arrives after detaching.
     */
    public UserInfoListener listener;
    // Message returned by the user info update, shown once the referral step is done
    public String pendingMessage = "";
    /**
     * Set to true just before each onUserInfoComplete call in this class.
     */
    public boolean dialogDismissed = false;

    /**
     * OK handler of the dialog built in showMessageDialog; it reports completion only while a host
     * is attached.
     */
    private void onPositiveClicked(MaterialDialog dialog, DialogAction which) {
        if (listener != null) {
            dialogDismissed = true;
            listener.onUserInfoComplete();
        }
    }

    // The back key finishes the flow the same way as the OK button and swallows every other key
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                dialogDismissed = true;
                listener.onUserInfoComplete();
            }
            dialog.dismiss();
        }
        return true;
    }

    /**
     * Progress is drawn by the host activity; these wrappers do nothing once the fragment is
     * detached.
     */
    public final void showProgress() {
        if (listener != null) {
            listener.showProgress();
        }
    }

    public final void hideProgress() {
        if (listener != null) {
            listener.hideProgress();
        }
    }

    /**
     * Checks the form in a fixed order, name then email then gender, and stops at the first
     * failure with a toast. Name and email are trimmed, but the referral code is passed exactly as
     * typed. Email is optional: an empty value skips the pattern check, and a non-empty one must
     * match it.
     */
    public final void validateAndSubmit() {
        String email = emailField.getText().toString().trim();
        String name = nameField.getText().toString().trim();
        String referralCode = refCodeField.getText().toString();
        String gender = "";

        // Gender becomes "M" or "F" from the two radio buttons; with neither checked it stays
        // empty and the gender check below blocks submission.
        if (maleRadio.isChecked()) {
            gender = "M";
        } else if (femaleRadio.isChecked()) {
            gender = "F";
        }

        if (name.isEmpty()) {
            ToastHelper.showToastOnClick("Please enter your name", null);
            return;
        }

        if (BranerenUtils.hasValue(email) && !BranerenUtils.matchesEmailPattern(email)) {
            ToastHelper.showToastOnClick("Please enter correct email address", null);
            return;
        }

        if (gender.isEmpty()) {
            ToastHelper.showToastOnClick("Please select a gender", null);
            return;
        }

        updateUserInfo(email, name, referralCode, gender);
    }

    /**
     * All five clickable views share onClick, which tells them apart by view id.
     */
    public final void setClickListeners() {
        updateButton.setOnClickListener(this);
        clearNameIcon.setOnClickListener(this);
        clearRefCodeIcon.setOnClickListener(this);
        clearReferralView.setOnClickListener(this);
        clearEmailIcon.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement UserInfoListener; attaching to any other context fails at once
        // with a RuntimeException.
        if (context instanceof UserInfoListener) {
            listener = (UserInfoListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClearBoxFullNameUserInfoUpdateCard:
                nameField.setText("");
                break;

            case R.id.ivClearBoxEmailUserInfoUpdateCard:
                emailField.setText("");
                break;

            // Both the clear icon and the separate clear-referral view empty the referral field;
            // that view is made visible after a referral code is rejected.
            case R.id.ivClearBoxRefCodeUserInfoUpdateCard:
            case R.id.clearReferralCodeTV:
                refCodeField.setText("");
                break;

            case R.id.updateButtonUserInfoUpdateCard:
                validateAndSubmit();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_braneren_fill_user_details, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps late network callbacks from reaching an activity that is no
        // longer attached.
        listener = null;
    }

    public final void bindViews(View v) {
        nameField = (EditText) v.findViewById(R.id.nameEditTextUserInfoUpdateCard);
        emailField = (EditText) v.findViewById(R.id.emailEditTextUserInfoUpdateCard);
        clearNameIcon = (ImageView) v.findViewById(R.id.ivClearBoxFullNameUserInfoUpdateCard);
        clearEmailIcon = (ImageView) v.findViewById(R.id.ivClearBoxEmailUserInfoUpdateCard);
        refCodeField = (EditText) v.findViewById(R.id.refCodeEditTextUserInfoUpdateCard);
        clearReferralView = v.findViewById(R.id.clearReferralCodeTV);
        clearRefCodeIcon = (ImageView) v.findViewById(R.id.ivClearBoxRefCodeUserInfoUpdateCard);
        maleRadio = (RadioButton) v.findViewById(R.id.radioButtonMaleInfoUpdateCard);
        femaleRadio = (RadioButton) v.findViewById(R.id.radioButtonFemaleInfoUpdateCard);
        updateButton = (Button) v.findViewById(R.id.updateButtonUserInfoUpdateCard);
        // The referral container's visibility is changed only when userDetails is present.
        final View referralCodeContainer = v.findViewById(R.id.refCodeContainerUserInfoUpdateCard);

        if (userDetails != null) {
            if (BranerenUtils.hasValue(userDetails.userName))
                nameField.setText(userDetails.userName);

            if (BranerenUtils.hasValue(userDetails.email))
                emailField.setText(userDetails.email);

            // Any gender text other than "male" (case-insensitive), such as "Female", checks the
            // female button.
            if (BranerenUtils.hasValue(userDetails.gender)) {
                if (userDetails.gender.equalsIgnoreCase("male")) {
                    maleRadio.setChecked(true);
                } else {
                    femaleRadio.setChecked(true);
                }
            }

            // REFERRAL_FILLED is logged only when a prefilled code is placed into the visible
            // field.
            if (userDetails.showReferralCode) {
                referralCodeContainer.setVisibility(View.VISIBLE);
                if (BranerenUtils.hasValue(userDetails.referralCode)) {
                    BranerenUtils.logEventWithContext("REFERRAL_FILLED", getContext());
                    refCodeField.setText(userDetails.referralCode);
                }
            } else {
                referralCodeContainer.setVisibility(View.GONE);
            }
        }

        setClickListeners();
    }

    /**
     * Shows nothing when the fragment is not attached to an activity.
     */
    public final void showMessageDialog(String message) {
        if (getActivity() != null) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity())
                    .theme(Theme.LIGHT);
            dialogBuilder.positiveText("OK");
            dialogBuilder.onPositive(this::onPositiveClicked);

            MaterialDialog messageDialog = dialogBuilder.build();
            messageDialog.setContent(message);
            // Outside touches cannot close it, so it ends only through OK or the back key, and
            // both report completion.
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setOnKeyListener(this::onDialogKey);
            messageDialog.show();
        }
    }

    /**
     * Called only from updateUserInfo's success path, while the progress shown there is still up;
     * both callbacks here hide it.
     */
    public final void submitReferral(String referralCode) {
        HashMap<String, String> headers = new HashMap<>();
        BranerenTokenObject tokenObject = TokenStore.getToken();
        headers.put("Authorization", "Bearer " + tokenObject.access_token);

        TMCashApiInterface apiInterface =
                ApiClients.getBranerenRetrofit().create(TMCashApiInterface.class);

        Call<ApiJsonResponse> call;

        // A code with a value is submitted; otherwise the server is told that the referral step
        // was skipped.
        if (BranerenUtils.hasValue(referralCode)) {
            call = apiInterface.submitReferralCode(referralCode, headers);
        } else {
            call = apiInterface.submitReferralSkipped(headers);
        }

        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                hideProgress();
                String errorMessage = "Info not updated. Please try again";
                ToastHelper.showToastOnClick(errorMessage, null);
            }

            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                hideProgress();
                // Success needs an HTTP success with a body. A body without a "success" field
                // counts as success, and one with it uses its boolean, so {"success": false} is a
                // failure even with HTTP 200.
                boolean referralSubmitSuccess = false;
                if (response.isSuccessful() && response.body() != null) {
                    referralSubmitSuccess = true;
                    if (response.body().has("success")) {
                        referralSubmitSuccess = response.body().get("success").getAsBoolean();
                    }
                }

                if (referralSubmitSuccess) {
                    if (response.body().has("message")) {
                        String message = response.body().get("message").getAsString();
                        if (BranerenUtils.hasValue(message)) {
                            ToastHelper.showToastOnClick(message, null);
                        }
                    }
                    // With no email, the profile message was already toasted in updateUserInfo, so
                    // the flow completes here. With an email, that stored message is shown in a
                    // dialog whose OK button or back key completes the flow.
                    if (emailField.getText().toString().trim().length() == 0) {
                        if (listener != null) {
                            dialogDismissed = true;
                            listener.onUserInfoComplete();
                        }
                    } else {
                        showMessageDialog(pendingMessage);
                    }
                } else {
                    String errorMessage = "Info not updated. Please try again";
                    if (response.body() != null && response.body().has("message")) {
                        errorMessage = response.body().get("message").getAsString();
                    }
                    ToastHelper.showToastOnClick(errorMessage, null);
                    // The clear-referral view is revealed only after a typed code is rejected, so
                    // the user can empty the field and retry as a skip.
                    if (BranerenUtils.hasValue(referralCode)) {
                        clearReferralView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sends email, name and gender as a JSON body with a bearer token header built from the stored
     * login token. requireNonNull throws before any request if no token is stored. On success the
     * progress indicator stays up because submitReferral continues the flow and hides it.
     */
    public final void updateUserInfo(String email, String name, String referralCode, String gender) {
        HashMap<String, String> headers = new HashMap<>();
        BranerenTokenObject tokenObject = Objects.requireNonNull(TokenStore.getToken());
        headers.put("Authorization", "Bearer " + tokenObject.access_token);

        ApiJsonResponse userUpdateJson = new ApiJsonResponse();
        // Null values are left out of the body; validateAndSubmit never passes null, so from there
        // all three keys are present.
        if (email != null) {
            userUpdateJson.put("email", email);
        }
        if (name != null) {
            userUpdateJson.put("name", name);
        }
        if (gender != null) {
            userUpdateJson.put("gender", gender);
        }

        BranerenUserLoginInterface apiInterface =
                ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);

        Call<ApiJsonResponse> signupCall =
                apiInterface.updateUserInfoForLoggedInuser("YOUR_API_KEY", headers, userUpdateJson);

        showProgress();

        signupCall.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                hideProgress();
                String errorMessage = "Info not updated. Please try again";
                ToastHelper.showToastOnClick(errorMessage, null);
            }

            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                // The success rule is the same as in submitReferral: HTTP success with a body,
                // overridden by a "success" field when present.
                boolean signupSuccess = false;

                if (response.isSuccessful() && response.body() != null) {
                    signupSuccess = true;

                    if (response.body().has("success")) {
                        signupSuccess = response.body().get("success").getAsBoolean();
                    }

                    if (response.body().has("message")) {
                        String message = response.body().get("message").getAsString();
                        if (BranerenUtils.hasValue(message)) {
                            // The message is kept for the dialog shown after the referral step. It
                            // is toasted now only when no email was entered, because that path
                            // never shows the dialog.
                            pendingMessage = message;
                            if (emailField.getText().toString().trim().length() == 0) {
                                ToastHelper.showToastOnClick(message, null);
                            }
                        }
                    }
                }

                if (signupSuccess) {
                    submitReferral(referralCode);
                } else {
                    // The server's message replaces the generic text when the body has one, and
                    // the progress is hidden here because no referral request follows.
                    String errorMessage = "Info not updated. Please try again";
                    if (response.body() != null && response.body().has("message")) {
                        errorMessage = response.body().get("message").getAsString();
                    }
                    ToastHelper.showToastOnClick(errorMessage, null);
                    hideProgress();
                }
            }
        });
    }
}
