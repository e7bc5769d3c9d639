/*
 * Sign-in screen that offers Truecaller one-tap login, sign-up by phone number, and help choices
 * for users who already have an account. onCreateView sets up the SDK through TruecallerAuth,
 * binds the views and may start a queued Truecaller login, and onClick then routes each tap to the
 * phone hint picker, the phone submission call or the help dialog. Results arrive later: the hint
 * picker and the Truecaller screen return through onActivityResult, profile sharing comes through
 * the ITrueCallback methods, and network replies come through Retrofit callbacks. All outcomes go
 * to the host activity's UserInfoListener, which is set in onAttach and cleared in onDetach, so
 * every use of it is null-checked.
 */
package signin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;

import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.util.ArrayList;

import fare.ApiJsonResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.afollestad.materialdialogs.Theme;

import app.network.ApiClients;

import helpsupport.SupportBottomSheet;

import auth.TokenStore;

public class SignInOptionFragment extends Fragment implements ITrueCallback, View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell the hint picker's result from the Truecaller
     * result, so the two values must stay distinct.
     */
    private static final int RC_HINT = 213;
    private static final int RC_TRUECALLER = 100;

    /**
     * Created anew in each onCreateView and hidden in onStop; showLoginOptions opens it for the
     * "Other" choice.
     */
    public SupportBottomSheet authSessionHelper;
    public UserInfoListener listener;

    public Button trueCallerButton;
    public EditText phoneEditText;
    public View phoneIcon;
    public View countryCodeLabel;
    public View phoneClearIcon;
    public Button phoneActionButton;
    public View moreOptionContainer;
    public View helpLinkContainer;
    public View optionsLabel;

    /**
     * When this is true as the view is created, onCreateView starts Truecaller login at once if
     * the SDK is usable; onStop clears it so the login is not started again on a later recreation.
     */
    public boolean pendingTrueCallerLogin;
    /**
     * Lets only the first tap on the phone field open the hint picker; bindViews resets it for
     * each new view.
     */
    public boolean hintRequested = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UserInfoListener) {
            listener = (UserInfoListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnSigninFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tm_signin_option_v2, container, false);
        // The SDK is initialised with this fragment as its callback before bindViews and the
        // pending-login check, both of which call isTrueCallerUsable.
        TruecallerAuth.initSdk(getContext(), this);
        authSessionHelper = new SupportBottomSheet(getContext());
        bindViews(view);
        if (pendingTrueCallerLogin && TruecallerAuth.isTrueCallerUsable()) {
            startTrueCallerLogin();
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A queued Truecaller login and an open help sheet are both dropped once the screen is no
        // longer visible.
        pendingTrueCallerLogin = false;
        authSessionHelper.hideSheet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signInTrueCallerButton:
                startTrueCallerLogin();
                break;
            case R.id.signInPhoneET:
                // The field starts out non-focusable, so this first tap opens the phone-number
                // hint picker rather than the keyboard; requestPhoneHint makes the field
                // focusable, so later taps edit the text normally.
                if (!hintRequested) {
                    hintRequested = true;
                    requestPhoneHint();
                }
                break;
            case R.id.signInPhoneClearIV:
                phoneEditText.setText("");
                break;
            case R.id.signInPhoneActionBtn:
                submitPhoneNumber();
                break;
            // "More options" hands the flow to the host, which starts sign-up.
            case R.id.signInMoreOptionLinkContainer:
                if (listener != null) {
                    listener.onSignupStarted();
                }
                break;
            case R.id.signInHelpLinkContainer:
                showLoginOptions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked hint fills the field and returns early, which also skips
        // super.onActivityResult; a cancel, missing data, missing credential or empty number falls
        // through to a delayed focus instead, so the user can type the number.
        if (requestCode == RC_HINT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Credential c = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (c != null) {
                    String num = c.A0();
                    // For example, a picked "+919876543210" (13 characters) is cut to
                    // "9876543210", while a number of ten characters or fewer is kept as it is.
                    if (BranerenUtils.hasValue(num)) {
                        // Keep only the last ten digits of the picked number
                        if (num.length() > 10) num = num.substring(num.length() - 10);
                        showPhoneField();
                        phoneEditText.setText(num);
                        return;
                    }
                }
            }
            focusPhoneFieldDelayed(phoneEditText);
        }
        // This check is independent of the hint check above; the result of the Truecaller screen
        // is passed to the SDK, which reports the outcome through this fragment's ITrueCallback
        // methods.
        if (requestCode == RC_TRUECALLER) {
            try {
                TruecallerSDK.getInstance().onActivityResultObtained(requireActivity(), requestCode, resultCode, data);
            } catch (Exception e) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up each view and makes this fragment their click listener. The Truecaller button and
     * the "or" label are shown only when isTrueCallerUsable holds, and only in that case does the
     * button get a listener.
     */
    public final void bindViews(View view) {
        trueCallerButton = view.findViewById(R.id.signInTrueCallerButton);
        optionsLabel = view.findViewById(R.id.signInOptionsOrLabelTV);
        countryCodeLabel = view.findViewById(R.id.signInPhoneCountryCodeLabelTV);
        phoneIcon = view.findViewById(R.id.signInPhoneIcon);
        phoneEditText = view.findViewById(R.id.signInPhoneET);
        // Non-focusable at first, so that the first tap reaches onClick and opens the hint picker.
        phoneEditText.setFocusable(false);
        phoneEditText.setOnClickListener(this);
        phoneClearIcon = view.findViewById(R.id.signInPhoneClearIV);
        phoneClearIcon.setOnClickListener(this);
        phoneActionButton = view.findViewById(R.id.signInPhoneActionBtn);
        phoneActionButton.setOnClickListener(this);
        moreOptionContainer = view.findViewById(R.id.signInMoreOptionLinkContainer);
        moreOptionContainer.setOnClickListener(this);
        helpLinkContainer = view.findViewById(R.id.signInHelpLinkContainer);
        helpLinkContainer.setOnClickListener(this);

        if (TruecallerAuth.isTrueCallerUsable()) {
            trueCallerButton.setVisibility(View.VISIBLE);
            trueCallerButton.setOnClickListener(this);
            optionsLabel.setVisibility(View.VISIBLE);
        } else {
            trueCallerButton.setVisibility(View.GONE);
            optionsLabel.setVisibility(View.GONE);
        }
        hintRequested = false;
    }

    /**
     * Makes the field focusable, then starts the credentials hint picker with RC_HINT so that its
     * result reaches onActivityResult. If building or launching the picker throws, the field is
     * focused after a delay so the number can be typed by hand.
     */
    public final void requestPhoneHint() {
        phoneEditText.setFocusableInTouchMode(true);
        phoneEditText.setFocusable(true);
        try {
            HintRequest hr = new HintRequest.Builder().WexanDBwYVK6yMxDvq50(true).build();
            GoogleApiClient api = new GoogleApiClient.Builder(getContext()).addApi(Auth.CREDENTIALS_API).build();
            PendingIntent pi = Auth.CredentialsApi.getHintPickerIntent(api, hr);
            startIntentSenderForResult(pi.getIntentSender(), RC_HINT, null, 0, 0, 0, null);
        } catch (Exception ignored) {
            focusPhoneFieldDelayed(phoneEditText);
        }
    }

    /**
     * The SDK reports the profile, or a failure, through the ITrueCallback methods; when the SDK
     * shows its own screen, that result first passes through onActivityResult.
     */
    public final void startTrueCallerLogin() {
        try {
            TruecallerSDK.getInstance().getUserProfile(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the phone icon with the country-code label, which is the layout used while a number
     * is being entered.
     */
    public final void showPhoneField() {
        phoneIcon.setVisibility(View.GONE);
        countryCodeLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Help fallback that opens a chooser for an email query whose body carries the Android release
     * and the device model. Its request code, 11010, is not one that onActivityResult handles.
     */
    public final void sendQueryByEmail() {
        String version = android.os.Build.VERSION.RELEASE;
        String model = Build.MODEL;
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/email");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@sample.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "[QUERY] Sample Android App v10.1.5.6");
        String body = "\n\n\n--------------------------------------------\nAndroid version: " + version + "\nPhone : " + model + "\n--------------------------------------------";
        email.putExtra(Intent.EXTRA_TEXT, "Hey,\n I am having trouble in signing up." + body);
        startActivityForResult(Intent.createChooser(email, "Send query..."), 11010);
        ToastHelper.showToastOnClick("SEND VIA EMAIL APP", null);
    }

    /**
     * Shows the phone layout and raises the keyboard for v after 500 ms, using a Handler on the
     * calling thread's looper, the main thread when called from the fragment's callbacks.
     */
    public final void focusPhoneFieldDelayed(final View v) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPhoneField();
                BranerenUtils.toggleSoftKeyboard(getActivity(), v, true);
            }
        }, 500L);
    }

    /**
     * Rejects a non-empty number that fails isValidMobileNumber, then sends the number as the
     * third argument of signUpUserWithDetails, with the first two arguments empty. Progress is
     * shown before the call and hidden in both callbacks.
     */
    public final void submitPhoneNumber() {
        String num = phoneEditText.getText().toString();
        if (!num.isEmpty() && !BranerenUtils.isValidMobileNumber(num)) {
            ToastHelper.showToastOnClick("Invalid phone number", null);
            return;
        }
        if (listener != null) listener.showProgress();
        BranerenUserLoginInterface api = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);
        api.signUpUserWithDetails("", "", num).enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                if (listener != null) listener.hideProgress();
                // The success flag is true only when the body has a "success" key whose value is
                // true. A non-empty "message" is shown either way, and the host then gets the
                // number and a flag taken from success through onLoginResult.
                if (response.isSuccessful() && response.body() != null) {
                    boolean success = false;
                    ApiJsonResponse json = response.body();
                    if (json.has("success") && json.get("success").getAsBoolean()) success = true;
                    if (json.has("message")) {
                        String message = json.get("message").getAsString();
                        if (BranerenUtils.hasValue(message))
                            ToastHelper.showToastOnClick(message, null);
                    }
                    if (listener != null) listener.onLoginResult(num, !success);
                } else {
                    // An error status or an empty body shows the generic error, and the host is
                    // not told.
                    ToastHelper.showToastOnClick("Error signing you in. please try again", null);
                }
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                if (listener != null) listener.hideProgress();
                ToastHelper.showToastOnClick("Error signing you in. please try again", null);
            }
        });
    }

    /**
     * Trades the shared profile for an app token through TruecallerAuth.loginWithProfile. On
     * success it logs a sign-in event, stores the token in TokenStore and passes the profile to
     * the host.
     */
    public final void loginWithTrueProfile(final TrueProfile profile) {
        if (listener != null) listener.showProgress();
        TruecallerAuth.loginWithProfile(profile, new Callback<BranerenTokenObject>() {
            @Override
            public void onResponse(Call<BranerenTokenObject> call, Response<BranerenTokenObject> response) {
                if (listener != null) listener.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    BranerenUtils.logEventWithContext("TM_SIGN_IN", getContext());
                    TokenStore.saveToken(response.body());
                    if (listener != null) listener.onTrueProfileReceived(profile);
                } else if (response.errorBody() != null) {
                    try {
                        String errorResponseString = response.errorBody().string();
                        ApiJsonResponse failureResponseObject = new Gson().fromJson(errorResponseString, ApiJsonResponse.class);
                        String errorDescription = failureResponseObject.get("error_description").getAsString();
                        if (!BranerenUtils.hasValue(errorDescription)) {
                            errorDescription = "Error signing you in. please try again";
                        }
                        ToastHelper.showToastOnClick(errorDescription, null);
                        Braneren.getInstance().trackEvent("TRUECALLER", "CODE: " + response.code() + " MESSAGE: " + errorDescription, "RESPONSE_ERROR");
                    } catch (Exception e) {
                        Braneren.getInstance().trackEvent("TRUECALLER", "CODE: " + response.code() + " MESSAGE: " + response.message(), "RESPONSE_ERROR");
                        ToastHelper.showToastOnClick("Error signing you in. please try again", null);
                    }
                } else if (response.body() != null && BranerenUtils.hasValue(response.body().message)) {
                    ToastHelper.showToastOnClick(response.body().message, null);
                } else {
                    Braneren.getInstance().trackEvent("TRUECALLER", "CODE: " + response.code() + " MESSAGE: " + response.message(), "RESPONSE_ERROR");
                    ToastHelper.showToastOnClick("Error signing you in. please try again", null);
                }
            }

            @Override
            public void onFailure(Call<BranerenTokenObject> call, Throwable t) {
                // A network failure is tracked with the exception message before progress is
                // hidden.
                Braneren.getInstance().trackEvent("TRUECALLER", t.getMessage(), "CALL_FAIL");
                if (listener != null) listener.hideProgress();
                ToastHelper.showToastOnClick("Error signing you in. please try again", null);
            }
        });
    }

    public final void showLoginOptions() {
        final ArrayList<String> options = new ArrayList<>();
        options.add("I already have an account and I want to login using Facebook");
        options.add("I already have an account and I want to login using Email and Password");
        options.add("Other");
        new MaterialDialog.Builder(getContext())
                .title("Select").titleColorRes(R.color.facebook_blue).theme(Theme.LIGHT).items(options)
                .cancelable(true)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        dialog.dismiss();
                        // Positions 0 and 1, the Facebook and email login choices, both go to the
                        // host's onSignupStarted. Position 2, "Other", opens the help sheet with
                        // the "LEGACY_SIGIN" flag, and if that throws it falls back to an email
                        // query.
                        if (position == 2) {
                            try {
                                authSessionHelper.showSheetWithFlag("LEGACY_SIGIN", false);
                            } catch (Exception e) {
                                ToastHelper.showToastOnClick("Please tell us via Email", null);
                                sendQueryByEmail();
                            }
                        } else {
                            if (listener != null) listener.onSignupStarted();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onSuccessProfileShared(@androidx.annotation.NonNull final TrueProfile trueProfile) {
        // A shared profile goes straight on to the server token exchange.
        loginWithTrueProfile(trueProfile);
    }

    @Override
    public void onFailureProfileShared(@androidx.annotation.NonNull TrueError trueError) {
        // Only the error type is tracked; the screen stays as it is, so the phone option can still
        // be used.
        Braneren.getInstance().trackEvent("TRUECALLER_ERROR", "ERROR_CODE_" + trueError.getErrorType(), "");
    }

    @Override
    public void onVerificationRequired(@androidx.annotation.Nullable TrueError trueError) {
    }
}
