/*
 * Shows the signed-in user's profile screen and the account actions around it. On each resume it
 * checks the session. It then draws any cached profile from UserProfilePrefs at once and fetches
 * fresh details over Retrofit, caching and redrawing them on success. Edit mode opens the name,
 * email and date-of-birth inputs, and save sends only the non-empty values as a partial JSON
 * update. The server's reply then decides between reloading the profile, an email-verification
 * dialog and the phone OTP sheet. Sign-out and the login prompt both report back through
 * onActivityResult or finish, and the remaining buttons open bookings, FAQ, wallet, referral and
 * IRCTC account screens.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.userProfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.support.RemoteConfigStore;
import app.support.EventManager;
import app.support.ToastHelper;
import app.support.DialogHelper;
import app.support.UserProfilePrefs;
import app.support.SessionManager;

import app.network.ApiClients;
import app.webengage.WebEngageUtils;
import app.profile.ProfileInfoRow;
import app.profile.DobProfileRow;
import app.signin.ui.SignUpSignInBottomSheet;
import app.wallet.ui.WalletDetailsFragmentV2;
import app.irctc.ChangeIrctcIdDialog;
import signup.SignupFlow;
import fare.ApiJsonResponse;
import auth.TokenStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.ForgotPasswordDialog;
import in.braneren.trainmanandroidapp.irctcBooking.helpAndSupport.BranerenBookingFAQActivity;
import in.braneren.trainmanandroidapp.irctcBooking.irctcIdRecovery.IrctcIdRecoveryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity;
import in.braneren.trainmanandroidapp.irctcBooking.mybookings.MyIrctcBookingsActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferAndEarnActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails.WalletDetailsActivity;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements several listener interfaces so the info rows, the date picker, the forgot-password
 * dialog, the sign-in sheet and the IRCTC-id dialog can all call back into this one activity.
 */
public class BranerenUserProfileActivity extends BaseActivityBraneren implements View.OnClickListener, DobProfileRow.EditDobListener, DatePickerDialog.OnDateSetListener , ProfileInfoRow.VerifyClickListener, ForgotPasswordDialog.ForgotPasswordCallback, SignupFlow.SignupFlowListener, ChangeIrctcIdDialog.ChangeIrctcIdListener {
    public EditText nameEditField;
    public TextView nameView;
    public CircleImageView profileImage;
    public DobProfileRow dobRow;
    public TextView createAccountButton;

    public ProfileInfoRow phoneRow, emailRow;
    public LinearLayout phoneLayout, dobLayout, emailLayout;
    public BranerenMaterialLoader loader;
    public TMFullScreenLoader fullScreenLoader;

    /**
     * Assigned only from a successful server response, never from the cache. Until the fetch
     * succeeds, edit taps are refused with a toast and save taps do nothing, even when cached data
     * is already on screen.
     */
    public BranerenUserSavedSearchesObject userDetails;
    public TextView editButton, myBookingsButton,  myPnrsButton, faqButton, signOutButton, saveButton, cancelButton, changePasswordButton;
    public RecyclerView vrListView;
    /**
     * Set by loadUserDetails before its request. It decides whether the loader covers the screen
     * and whether a failed fetch closes the activity.
     */
    public boolean hasCachedProfile = false;
    /**
     * Kept so an earlier dialog can be dismissed before a new one is built, and so
     * onUserIdConfirmed can close it.
     */
    public ForgotPasswordDialog forgotPasswordDialog;

    public com.afollestad.materialdialogs.MaterialDialog loadingDialog;
    public boolean signInPrompted = false;

    /**
     * Request code for the IRCTC signup screen; onActivityResult compares against it.
     */
    public final int signupRequestCode = 1122;
    /**
     * Makes the request_login extra open the sign-in sheet on the first logged-out resume only.
     * Any later resume while still logged out shows a toast and closes the screen.
     */
    public boolean loginRedirectChecked = false;
    /**
     * A single sheet instance is shared by the login prompt and phone OTP verification. Each
     * caller replaces its arguments before showing it.
     */
    public SignUpSignInBottomSheet signInSheet =  SignUpSignInBottomSheet.newInstance();

    /**
     * Opens the shared sheet in the state returned by getCodeS, then applies the given enter and
     * exit animations to the transition.
     */
    public final void showSignInSheet() {
        Bundle args = new Bundle();
        args.putInt(SignUpSignInBottomSheet.Companion.getArgUserLoginState(),
                SignUpSignInBottomSheet.Companion.getCodeS());
        signInSheet.setArguments(args);
        signInSheet.show(getSupportFragmentManager(), null);
        overridePendingTransition(R.anim.model_view_activity_transition, R.anim.no_change_transition);
    }

    /**
     * Returns the screen to display mode. The email and phone inputs are cleared and their rows go
     * back to the verified display. The name input and the date text are not touched here.
     */
    public final void resetProfileView() {
        nameEditField.setVisibility(View.GONE);
        nameView.setVisibility(View.VISIBLE);


        emailRow.editField.setText("");
        emailRow.showVerified();

        phoneRow.editField.setText("");
        phoneRow.showVerified();

        dobRow.hideEditButton();

        editButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }

    @Override
    public void finishSigninSignupBottomSheet(boolean shown) {
        signInSheet.dismiss();
        onActivityResult(SignUpSignInBottomSheet.Companion.getCodeW(), Activity.RESULT_OK, new Intent());
    }

    /**
     * Reached from onResume when logged in, from onActivityResult after a login, and after a
     * successful update. The cache is drawn first so the screen is filled before the network
     * answers.
     */
    public final void loadUserDetails() {

        hasCachedProfile = false;
        BranerenUserSavedSearchesObject cached = UserProfilePrefs.getUserProfile();
        // The cache is used only when it holds data and a user. Otherwise hasCachedProfile stays
        // false and the fetch result decides everything.
        if (cached != null && cached.getData() != null && cached.getData().getUser() != null) {
            populateProfile(cached);
            hasCachedProfile = true;
        }

        HashMap<String,String> headerParams = new HashMap<String,String>();

        // Reads the access token without a null check, so a stored token must exist before this
        // runs.
        headerParams.put("Authorization", "Bearer "+TokenStore.getToken().access_token);

        //create retrofit interface
        BranerenUserLoginInterface branerenUserLoginInterface = ApiClients
                .getBranerenRetrofit()
                .create(BranerenUserLoginInterface.class);
        Call<BranerenUserSavedSearchesObject> specialObjectCall =
                branerenUserLoginInterface.getUserDetailsForLoggedInUser("YOUR_API_KEY", headerParams);
        // The loader is shown only when nothing cached is displayed, so existing content is not
        // hidden during a refresh.
        if (!hasCachedProfile) {
            showLoader("Getting user details");
        }

        specialObjectCall.enqueue(new Callback<BranerenUserSavedSearchesObject>() {
            @Override
            public void onFailure(Call<BranerenUserSavedSearchesObject> call, Throwable t) {
                hideLoader();
                showToast("Error getting user details from server");
                // With cached data on screen a network failure leaves the screen open with a
                // toast; with nothing to show, the activity closes.
                if (!hasCachedProfile) {
                    finish();
                }
            }

            @Override
            public void onResponse(Call<BranerenUserSavedSearchesObject> call, Response<BranerenUserSavedSearchesObject> response) {
                hideLoader();
                // A 401 is handled before any cache check: the session is cleared and the screen
                // closes even if cached data is visible.
                if (response.code() == 401) {
                    showToast("User session expired. Login again");
                    SessionManager.logout();
                    finish();
                    return;
                }
                // Success needs both a body and its isSuccess flag. The user object is saved to
                // prefs before drawing, so the next open shows it at once.
                if (response.body() != null && response.body().isSuccess()) {

                    userDetails = response.body();
                    if (userDetails != null && userDetails.getData() != null && userDetails.getData().getUser() != null ) {
                        UserProfilePrefs.saveUserProfile(userDetails);
                        populateProfile(userDetails);

                    }
                } else {
                    // An empty body or a false success flag follows the same rule as a network
                    // failure.
                    showToast("Error getting user details from server");
                    if (!hasCachedProfile) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Callers are expected to check the token first; onClick verifies both the token and its
     * token_type. The device ID falls back to the empty string if the secure-settings lookup
     * throws.
     */
    public final void signOut() {

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        String deviceId = "";
        try {
            deviceId = Settings.Secure.getString(
                    Braneren.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
        } catch (Exception e) {
        }
        ApiJsonResponse payload = new ApiJsonResponse();
        payload.addProperty("device_id", deviceId);
        BranerenUserLoginInterface service = ApiClients
                .getBranerenRetrofit()
                .create(BranerenUserLoginInterface.class);
        Call<ApiJsonResponse> call = service.logoutUser(headerParams, payload);
        showFullScreenLoader();
        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                hideFullScreenLoader();
                ToastHelper.showToastOnClick("Unable to logout, please try again", null);
            }

            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                hideFullScreenLoader();
                // The session is cleared and the screen closed only on an HTTP success. Any
                // failure leaves the user signed in and only shows a toast.
                if (response.isSuccessful()) {
                    ApiJsonResponse body = response.body();
                    String message = "Successfully logged out";
                    // A server-supplied message replaces the default toast text when the body has
                    // one.
                    if (body != null && body.has("message")) {
                        message = body.get("message").getAsString();
                    }
                    ToastHelper.showToastOnClick(message, null);
                    SessionManager.logout();
                    finish();
                } else {
                    ToastHelper.showToastOnClick("Unable to logout, please try again", null);
                }
            }
        });
    }

    /**
     * Always switches the screen to display mode first, then fills each part that the user object
     * carries. Fields that are null leave the previous content in place.
     */
    public final void populateProfile(BranerenUserSavedSearchesObject userDetails) {
        editButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);

        nameEditField.setVisibility(View.GONE);
        nameView.setVisibility(View.VISIBLE);

        String initials = "";
        String name = userDetails.getData().getUser().getUsername();
        // Initials are the username's first character, so a username "Sam" gives "S". An empty or
        // null name keeps the old nameView text and draws the 70-pixel icon with empty initials.
        if (name != null && !name.isEmpty()) {
            nameView.setText(name);
            nameEditField.setText(name);
            char firstLetter = name.charAt(0);
            initials = initials+firstLetter;
        }
        Bitmap icon = BranerenUtils.createCircleIconBitmap(70, initials);
        profileImage.setImageBitmap(icon);
        // Email and phone rows receive their verified flags, which also decide the verify state
        // the row shows. The same flags are passed to WebEngageUtils.
        if (userDetails.getData().getUser().getEmail() != null) {
            emailRow.showTextWithVerifyState("EMAIL :", userDetails.getData().getUser().getEmail(),
                    "your email id", userDetails.getData().getUser().getEmail_verified());
            WebEngageUtils.INSTANCE.setEmailVerified(userDetails.getData().getUser().getEmail_verified());
        }

        if (userDetails.getData().getUser().getPhone() != null) {
            phoneRow.showTextWithVerifyState("PHONE :", userDetails.getData().getUser().getPhone(),
                    "your phone number", userDetails.getData().getUser().getPhone_verified());

            WebEngageUtils.INSTANCE.setPhoneVerified(userDetails.getData().getUser().getPhone_verified());

        }

        // The date of birth is displayed exactly as the server string arrives.
        if (userDetails.getData().getUser().getDob() != null) {
            String formattedDob = userDetails.getData().getUser().getDob();
            dobRow.setDobText(formattedDob);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Date date = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime();
        String dobString = BranerenUtils.formatDayMonthYearDash(date);
        dobRow.setDobText(dobString);
    }

    @Override
    public void onEditClick() {
        final Calendar c = Calendar.getInstance();
        int theme;

        int appMode = (AppCompatDelegate.getDefaultNightMode());
        // Dark is used when night mode is forced on. It is also used when the mode follows the
        // system or is unspecified and the current configuration's night bits say yes.
        if(appMode == AppCompatDelegate.MODE_NIGHT_YES ||
                ((appMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        || appMode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) &&
                        ((Braneren.getAppContext().getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK)
                                ==  Configuration.UI_MODE_NIGHT_YES))){
            // device default dark dialog theme
            theme = 4;

        } else {
            // device default light dialog theme
            theme = 5;
        }
        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(this)
                .showTitle(true)
                .dialogTheme(theme)
                .defaultDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH))

                .maxDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH))
                .build()
                .show();
    }


    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onVerifyClick(ProfileInfoRow row) {
        if (row == emailRow) {
            updateUserInfo(emailRow.editField.getText().toString(), null, null, null);
        } else if (row == phoneRow) {
            updateUserInfo(null, phoneRow.editField.getText().toString(), null, null);
        }
    }


    /**
     * Builds a partial update where each null argument is left out of the JSON. The same method
     * serves verify taps with a single field and the save button with up to four fields.
     */
    public final void updateUserInfo(String email, String phone, String dob, String name) {

        HashMap<String,String> headerParams = new HashMap<String,String>();

        headerParams.put("Authorization", "Bearer "+TokenStore.getToken().access_token);

        //create retrofit interface
        BranerenUserLoginInterface branerenUserLoginInterface = ApiClients
                .getBranerenRetrofit()
                .create(BranerenUserLoginInterface.class);


        ApiJsonResponse payload = new ApiJsonResponse();
        if (email != null) {
            payload.addProperty("email", email);
        }

        if (phone != null) {
            payload.addProperty("phone", phone);
        }

        if (dob != null) {
            payload.addProperty("dob", dob);
        }

        if (name != null) {
            payload.addProperty("name", name);
        }

        Call<ApiJsonResponse> specialObjectCall =
                branerenUserLoginInterface.updateUserInfoForLoggedInuser("YOUR_API_KEY", headerParams, payload);
                // The loader appears before the call is queued and is hidden in both callbacks. A
                // network failure is otherwise silent.
                showLoader("Updating user details");
        specialObjectCall.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                hideLoader();
            }
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                hideLoader();

                ApiJsonResponse responseObject = response.body();
                // Retrofit gives a null body for non-2xx responses, so HTTP errors show nothing at
                // all.
                if (responseObject != null) {

                    boolean success = false;
                    if (responseObject.has("success")) {
                        success = responseObject.get("success").getAsBoolean();
                    }
                    // On success the profile reloads and the view resets before any verification
                    // prompt, so the dialog or sheet opens over fresh data.
                    if (success) {
                        loadUserDetails();
                        resetProfileView();
                    }
                    String message = null;
                    if (responseObject.has("message")) {
                        message = responseObject.get("message").getAsString();
                    }

                    boolean emailSent = false;
                    if (responseObject.has("email_sent")) {
                        emailSent = responseObject.get("email_sent").getAsBoolean();
                    }

                    boolean otpSent = false;
                    // otp_sent is read only when email_sent is false, so an email verification
                    // always takes precedence over an OTP.
                    if (!emailSent && responseObject.has("otp_sent")) {
                        otpSent = responseObject.get("otp_sent").getAsBoolean();
                    }

                    if (emailSent) {
                        if (message == null) {
                            message = "We have sent you a verification email to " + email +
                                    ". Please verify your account using link in the email";
                        }

                        // The dialog uses the server message when present, otherwise the built-in
                        // text naming the submitted email.
                        DialogHelper.showDismissDialog(BranerenUserProfileActivity.this,
                                "Email verification", message, Boolean.TRUE);
                    } else if (otpSent) {
                        String toastMessage = message;
                        if (message == null) {
                            toastMessage = "OTP sent to your mobile. Please verify";
                        }
                        showToast(toastMessage);
                        // Opens the shared sheet in the getCodeV state and passes the submitted
                        // phone number under the OTP phone key for verification.
                        Bundle args = new Bundle();
                        args.putInt(SignUpSignInBottomSheet.Companion.getArgUserLoginState(),
                                SignUpSignInBottomSheet.Companion.getCodeV());
                        args.putString(SignUpSignInBottomSheet.Companion.getArgPhoneNumberOtp(),
                                phone);
                        signInSheet.setArguments(args);
                        signInSheet.show(getSupportFragmentManager(), null);
                    } else {
                        // Reached when neither flag is set, including after a plain successful
                        // save. It shows the server message, or a generic retry text when none was
                        // sent.
                        String toastMessage = message;
                        if (message == null) {
                            toastMessage = "Something went wrong. Please try again";
                        }
                        showToast(toastMessage);
                    }
                }
            }
        });
    }



    /**
     * The inline loader covers profile fetches and updates; sign-out uses the separate full-screen
     * loader.
     */
    public final void showLoader(String title) {
        loader.setTitle(title);
        loader.setVisibility(View.VISIBLE);
    }

    public final void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    public final void hideFullScreenLoader() {
        fullScreenLoader.setVisibility(View.GONE);
    }

    public final void showFullScreenLoader() {
        fullScreenLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for the IRCTC signup launched from this screen, and for the sign-in sheet, match here.
        if (requestCode == signupRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
            }
        } else if (requestCode == SignUpSignInBottomSheet.Companion.getCodeW()
                && resultCode == Activity.RESULT_OK && SessionManager.isLoggedIn()) {
            // Reloads only if the sheet reported RESULT_OK and a session now exists. This is how
            // finishing the sign-in sheet ends in a filled profile.
            loadUserDetails();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnEditProfilePage:

                // Only the email row turns into an input; the phone row keeps its display state.
                // The name input and the date edit button become visible too.
                if (userDetails != null) {
                    emailRow.showEditField();
                    dobRow.showEditButton();
                    nameEditField.setVisibility(View.VISIBLE);
                    nameView.setVisibility(View.GONE);
                    editButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    saveButton.setVisibility(View.VISIBLE);
                } else {
                    showToast("User not logged in yet. Please wait");
                }

                break;

            case R.id.btnSaveChangesProfilePage:

                // When details are not loaded yet, the tap is ignored without a toast.
                if (userDetails != null) {

                    String email = null;
                    // Each value is kept only if non-empty, and empty ones become null so
                    // updateUserInfo leaves them out. Email emptiness is tested after trimming but
                    // the untrimmed text is sent, while phone is trimmed before sending.
                    if (!emailRow.editField.getText().toString().trim().isEmpty()) {
                        email = emailRow.editField.getText().toString();
                    }

                    String phone = phoneRow.editField.getText().toString().trim();
                    if (phone.isEmpty()) {
                        phone = null;
                    }

                    String dob = null;
                    if (!dobRow.dobText.getText().toString().isEmpty()) {
                        // " / " separators become dashes, so "05 / 03 / 1990" is sent as
                        // "05-03-1990".
                        dob = dobRow.dobText.getText().toString().replaceAll(" / ", "-");
                    }
                    String name = null;
                    // The name is not trimmed, so a name of only spaces is still sent.
                    if (!nameEditField.getText().toString().isEmpty()) {
                        name = nameEditField.getText().toString();
                    }
                    updateUserInfo(email, phone, dob, name);
                }

                break;

            case R.id.btnCancelChangesProfilePage:
                resetProfileView();
                break;
            case R.id.myPnrsButtonProfile:
                Intent intent = new Intent(this, ZalteBexActivity.class);
                startActivity(intent);
                break;

            case R.id.btnMyBookingsProfile:
                Intent intentBookings = new Intent(this, MyIrctcBookingsActivity.class);
                startActivity(intentBookings);
                break;

            case R.id.btnHelpAndFAQProfile:

                Intent intentFaq = new Intent(this, BranerenBookingFAQActivity.class);
                intentFaq.putExtra(BranerenBookingFAQActivity.EXTRA_FAQ_TYPE, BranerenBookingFAQActivity.FAQ_TYPE_DEFAULT);
                startActivity(intentFaq);
                break;

            case R.id.signOutButtonProfile:

                // Both the token and its token_type must be present before signOut, which builds
                // its header from the token.
                if (TokenStore.getToken() == null ||
                        TokenStore.getToken().token_type == null) {
                    ToastHelper.showToastOnClick("Something went wrong", null);
                } else {
                    signOut();
                }

                break;
            case R.id.changeIrctcPasswordButtonProfile:
                // Any earlier dialog is dismissed before the reference is replaced, so only one
                // forgot-password dialog is open at a time.
                if (forgotPasswordDialog != null) {
                    forgotPasswordDialog.dismiss();
                }
                // An empty stored IRCTC id is passed as null.
                String irctcId = !IrctcJourneyPrefs.getValidIrctcId(this).isEmpty() ? IrctcJourneyPrefs.getValidIrctcId(this) : null;
                forgotPasswordDialog = new ForgotPasswordDialog(this, irctcId, true, this );
                forgotPasswordDialog.showDialog(this);
                break;

            case R.id.createIrctcAccountButtonProfile:
                Bundle bundle = new Bundle();
                bundle.putString("source", "home_profile");
                // Logs the request with source home_profile before launching signup for a result
                // under signupRequestCode.
                EventManager.INSTANCE.logEventWithBundle("irctc_id_create_request", bundle);
                Intent createIrctcIntent = new Intent(this, IrctcSignupActivity.class);
                startActivityForResult(createIrctcIntent, signupRequestCode);
                break;

            case R.id.forgotIrctcAccountButtonProfile:
                Intent intentAccount = new Intent(this, IrctcIdRecoveryActivity.class);
                startActivity(intentAccount);
                break;

            case R.id.tvMyWalletProfile:
                Intent walletIntent = new Intent(this,
                        WalletDetailsActivity.class);
                // Tags the wallet screen with the profile as its source, under the key
                // WalletDetailsFragmentV2 defines.
                walletIntent.putExtra(
                        WalletDetailsFragmentV2.Companion.getSOURCE(),
                        "wallet_details_from_profile");
                startActivity(walletIntent);
                break;
            case R.id.tvReferAndEarn:
                Intent referIntent = new Intent(this,
                        ReferAndEarnActivity.class);
                startActivity(referIntent);
                break;
        }
    }

    @Override public void onProceed() { }

    @Override public void onIdSelected(String id) { }

    /**
     * Errors reported by the dialogs and the signup flow are shown as a toast.
     */
    @Override public void onError(String message) {
        ToastHelper.showToastOnClick(message, null);
    }

    @Override public void onDismissRequested() { }
    @Override
    public void onUserIdConfirmed(String id) {
        if (forgotPasswordDialog != null) {
            forgotPasswordDialog.dismiss();
        }
    }


    public final void showToast(String s) {
        ToastHelper.showToastOnClick(s, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_braneren_user_profile, null, false);
        baseBranerenActivityMainLayoutContainer.addView(contentView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        setupSubviews();
        setTitle("Profile");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!SessionManager.isLoggedIn()) {
            if (!loginRedirectChecked) {
                loginRedirectChecked = true;
                if (getIntent().getBooleanExtra("request_login", false)) {
                    showSignInSheet();
                    return;
                }
            }
            showToast("User not logged in");
            finish();
        } else {
            loadUserDetails();
        }
    }

    /**
     * Binds the views and wires click handling. The email and phone rows are built with this
     * activity as their verify listener, and the date row with it as its edit listener. The rows
     * start with labels and empty values until populateProfile fills them.
     */
    public final void setupSubviews() {
        nameView = findViewById(R.id.tvNameProfilePage);
        nameEditField = findViewById(R.id.editFieldUserName);
        profileImage = findViewById(R.id.profilePicProfilePage);
        loader = findViewById(R.id.loaderTrainUserProfileActivity);
        fullScreenLoader = findViewById(R.id.userProfileFullScreenLoader);
        phoneLayout = findViewById(R.id.phoneLabelValLayout);
        emailLayout = findViewById(R.id.emailLabelValLayout);
        dobLayout = findViewById(R.id.dobLabelValLayout);
        editButton = findViewById(R.id.btnEditProfilePage);
        saveButton = findViewById(R.id.btnSaveChangesProfilePage);
        myBookingsButton = findViewById(R.id.btnMyBookingsProfile);
        myPnrsButton = findViewById(R.id.myPnrsButtonProfile);
        faqButton = findViewById(R.id.btnHelpAndFAQProfile);
        signOutButton = findViewById(R.id.signOutButtonProfile);
        cancelButton = findViewById(R.id.btnCancelChangesProfilePage);
        changePasswordButton = findViewById(R.id.changeIrctcPasswordButtonProfile);
        createAccountButton = findViewById(R.id.createIrctcAccountButtonProfile);
        TextView versionTv = findViewById(R.id.version);
        versionTv.setText("v10.1.5.6");

        findViewById(R.id.forgotIrctcAccountButtonProfile).setOnClickListener(this);

        // The wallet and referral entries get click listeners even when RemoteConfigStore hides them. Hidden
        // views receive no taps.
        TextView walletButton = findViewById(R.id.tvMyWalletProfile);
        walletButton.setOnClickListener(this);
        if (RemoteConfigStore.isTmCashDisabled()) {
            walletButton.setVisibility(View.GONE);
        }

        TextView referButton = findViewById(R.id.tvReferAndEarn);
        referButton.setOnClickListener(this);
        if (RemoteConfigStore.isReferralDisabled()) {
            referButton.setVisibility(View.GONE);
        }

        editButton.setOnClickListener(this);
        myBookingsButton.setOnClickListener(this);
        myPnrsButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        signOutButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);
        createAccountButton.setOnClickListener(this);

        emailRow = new ProfileInfoRow(emailLayout, this);
        phoneRow = new ProfileInfoRow(phoneLayout, this);

        // The labels and hints here match those populateProfile passes, so the rows look the same
        // before and after loading.
        emailRow.showText("EMAIL :", "", "your email id");
        phoneRow.showText("PHONE :", "", "your phone number");
        dobRow = new DobProfileRow(dobLayout, this);
        findViewById(R.id.homepageCalsaVexContainerViewAll).setOnClickListener(this);
        vrListView = findViewById(R.id.homepageCalsaVexList);
        BranerenUtils.setNestedScrolling(false, vrListView);
        // The list scrolls horizontally, and nested scrolling is switched off through
        // BranerenUtils just before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        vrListView.setLayoutManager(layoutManager);
        vrListView.setItemAnimator(new DefaultItemAnimator());
    }

}
