/*
 * Runs the whole sign-in and sign-up flow in one full-screen activity by swapping fragments into a
 * single container, chosen by the integer screenState. onCreate builds the shared signupForm,
 * reads the referral code and view references, and then handleIntentExtras picks the starting
 * state from the intent and calls showCurrentScreen. Fragments report back through the
 * UserInfoListener callbacks. These either change screenState and call showCurrentScreen again, or
 * call fetchUserSession to load the server profile and then finish or move on to the profile form
 * (103). signupForm collects name, email, gender and referral data from the intent, the server
 * user or a Truecaller profile, and is handed to the form fragment.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.signin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.truecaller.android.sdk.TrueProfile;

import auth.TokenStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.TMSignupFormDM;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesUser;

import java.util.HashMap;
import java.util.Objects;

import app.net.UserLanguageSync;

import app.network.ApiClients;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import signin.LegacySignInFragment;
import signin.ProfileUpdatePrefs;
import signin.SignInOptionFragment;
import signin.UserInfoFragment;
import signin.UserInfoListener;

import app.support.EventManager;
import app.support.BitmapBlurer;
import app.support.SessionManager;
import app.support.ToastHelper;
import app.support.UserDataSync;
import app.support.UserProfilePrefs;

import verification.EmailVerificationFragment;

public class BranerenSigninSignupFullscreenActivity extends AppCompatActivity implements UserInfoListener {

    public ProgressBar progressBar;
    public SignInOptionFragment loginFragment;
    public LegacySignInFragment signupFragment;
    public UserInfoFragment signupDetailsFragment;
    public EmailVerificationFragment emailVerificationFragment;

    /**
     * Created once in onCreate and assigned to the form fragment's userDetails each time the form
     * is shown, so all fields written before that point reach the form.
     */
    public TMSignupFormDM signupForm;
    /**
     * Set only when the intent's starting state is 107; while true, the login states 101 and 107
     * also show the skip row.
     */
    public boolean startedFromSignup = false;
    /**
     * Read once in loadReferralCode; if the extra is absent the form's referralCode stays null.
     */
    public static String referralCodeIntentKey = "REFERRAL_CODE_VIA_INTENT";

    /**
     * Carries an int starting screenState; when the extra is missing the state stays at its
     * default 101 and the sign-in screen is shown.
     */
    public static String userLoginStateKey = "INTENT_KEY_STATE_USER_LOGIN";
    public static String emailVerifyPayloadKey = "INTENT_KEY_PAYLOAD_EMAIL_VERIFY";
    public static String emailIdKey = "INTENT_KEY_EMAIL_ID";

    // Current screen: 101 sign in, 103 sign-up form, 104 email verification, 106 OTP,
    // 107 Truecaller login, 108 legacy sign-up, 109 Truecaller sign-up handler
    public int screenState = 101;

    /**
     * Hidden in setupSubviews, shown only on login screens when startedFromSignup is true, hidden
     * again by the profile form; tapping it finishes the activity.
     */
    public LinearLayout skipContainer;

    @Override
    public void onSignupStarted() {
        screenState = 108;
        showCurrentScreen();
    }

    @Override
    public void onSignupFinished() {
        // log out and return to the sign-in screen
        SessionManager.logout();
        screenState = 101;
        showCurrentScreen();
    }

    /**
     * Loads the current user from the server with the stored access token and reports exactly one
     * of the callback's two methods per finished request, after saving the profile locally on
     * success.
     */
    public void fetchUserSession(UserSessionCallback callback) {
        // check if token is available:
        if (TokenStore.getToken() == null) {
            // With no token the method returns before showing progress, so neither callback method
            // runs and the caller's follow-up navigation or toast does not happen.
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        // The token's access_token is sent as a standard bearer Authorization header.
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        BranerenUserLoginInterface branerenUserLoginInterface = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);
        Call<BranerenUserSavedSearchesObject> objectCall = branerenUserLoginInterface.getUserSessionValidityForLoggedInUser("077e230d-4351-4a84-b87a-7ef4e854ca59", headers);
        // Progress is shown before the request is queued and hidden first thing in both callbacks,
        // so each outcome clears it.
        showProgress();
        objectCall.enqueue(new Callback<BranerenUserSavedSearchesObject>() {
            @Override
            public void onFailure(Call<BranerenUserSavedSearchesObject> call, Throwable t) {
                hideProgress();
                callback.onUserError();
            }

            @Override
            public void onResponse(Call<BranerenUserSavedSearchesObject> call, Response<BranerenUserSavedSearchesObject> response) {
                hideProgress();
                // Success needs all three: a 2xx HTTP code, a non-null body and the body's own
                // success flag; failing any one falls to the error branch below.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    BranerenUserSavedSearchesUser user = response.body().getData().getUser();
                    if (user != null) {
                        // successfully logged in:
                        UserProfilePrefs.saveUserProfile(response.body());

                        // update local profile
                        UserProfilePrefs.setName(user.getUsername());
                        UserProfilePrefs.setPhoneNumber(user.getPhone());
                        UserProfilePrefs.setEmail(user.getEmail());
                        UserProfilePrefs.setTicketBooked(user.getTicketsBooked());
                        UserProfilePrefs.setTicketCount(user.getNumberOfTicketsBooked());
                        UserProfilePrefs.setCashBalance(user.getTmCashBalance().intValue());

                        callback.onUserLoaded(user);
                    } else {
                        callback.onUserError();
                    }
                } else {
                    // A 401 also logs the session out locally before reporting the error; every
                    // other failure only reports it, leaving the session as it was.
                    if (response.code() == 401) {
                        SessionManager.logout();
                        callback.onUserError();
                    } else {
                        callback.onUserError();
                    }
                }
            }
        });
    }

    /**
     * Dispatches on screenState to the fragment for that state; a value not listed here leaves the
     * container unchanged.
     */
    public final void showCurrentScreen() {
        switch (screenState) {
            case 108:
                showSignupScreen();
                break;
            case 103:
                showSignupFormScreen();
                break;
            case 101:
            case 107:
                showLoginFragment();
                // Allow skipping if the screen was started in this mode:
                if (startedFromSignup) {
                    skipContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 104:
                // Intent contains email verification payload:
                if (getIntent() != null && getIntent().getExtras() != null) {
                    if (getIntent().getExtras().containsKey(emailVerifyPayloadKey)) {
                        // If both extras are present the payload wins, so the fragment gets the
                        // payload and a null email; with neither, the sign-in screen is shown
                        // instead.
                        showEmailVerification(getIntent().getExtras().getString(emailVerifyPayloadKey), null);

                    } else if (getIntent().getExtras().containsKey(emailIdKey)) {
                        showEmailVerification(null, getIntent().getExtras().getString(emailIdKey));
                    } else {
                        showLoginFragment();
                    }

                } else {
                    showLoginFragment();
                }

                break;
            case 106:
                // Start OTP screen:
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString(BranerenOtpVerificationCard.phoneNumberKey) != null) {
                    onLoginResult(getIntent().getExtras().getString(BranerenOtpVerificationCard.phoneNumberKey), false);
                } else {
                    showLoginFragment();
                }
                break;
            case 109:
                // Both outcomes end on the profile form (103). A loaded user pre-fills it from the
                // server account, while an error leaves signupForm as it was. With no token
                // neither callback runs, so the progress bar stays visible and the state stays
                // 109.
                showProgress();
                fetchUserSession(new UserSessionCallback() {

                    @Override
                    public void onUserLoaded(BranerenUserSavedSearchesUser user) {
                        hideProgress();
                        // get braneren account details and continue with user info collection screen
                        signupForm.userName = user.getUsername();
                        signupForm.email = user.getEmail();
                        signupForm.gender = user.getGender();
                        signupForm.showReferralCode = user.isShow_referral_form();
                        screenState = 103;
                        showCurrentScreen();

                    }

                    @Override
                    public void onUserError() {
                        hideProgress();
                        // continue with braneren account creation:
                        screenState = 103;
                        showCurrentScreen();
                    }


                });

                break;
        }
    }

    public final void handleIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(userLoginStateKey)) {
            // For example, an extra of 104 opens email verification, while 107 opens sign-in with
            // a pending Truecaller login.
            screenState = getIntent().getExtras().getInt(userLoginStateKey);

            // Track for later use:
            if (screenState == 107) {
                startedFromSignup = true;
            }
        }

        showCurrentScreen();
    }

    /**
     * Decodes the splash image, blurs it and sets it as the container background. Any exception on
     * the way, including one thrown by the blur, falls back to the unblurred resource.
     */
    public final void setBackgroundImage() {
        // load background Image
        RelativeLayout container = findViewById(R.id.containerSigninScreen);

        try {
            Bitmap drawable = BitmapFactory.decodeResource(getResources(), R.drawable.mobile_splash_back);

            Bitmap blurred = BitmapBlurer.blur(this, drawable);
            Drawable newImg = new BitmapDrawable(getResources(), blurred);

            container.setBackground(newImg);
        } catch (Exception e) {
            container.setBackground(ContextCompat.getDrawable(this, R.drawable.mobile_splash_back));
        }
    }

    public final void showSignupFormScreen() {
        // Marks a profile update as pending before the form appears; the flag is cleared only in
        // onUserInfoComplete.
        ProfileUpdatePrefs.setProfileUpdatePending(true);

        // The skip row is hidden here, and onBackPressed also refuses to leave state 103, so the
        // form can only be left through the listener callbacks.
        skipContainer.setVisibility(View.GONE);
        if (signupDetailsFragment == null) {
            signupDetailsFragment = new UserInfoFragment();
        }
        // Assigned on every show because the fragment instance is reused, so it always points at
        // the current form object.
        signupDetailsFragment.userDetails = signupForm;
        // Every screen is placed with replace under the same tag, so only one fragment sits in the
        // container. Each one adds a back-stack entry that onBackPressed counts.
        // commitAllowingStateLoss lets this run even after the activity's state is saved, for
        // example from a network callback.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.branerenLoginActivityFragmentContainer, signupDetailsFragment, "CURRENT_FRAGMENT_TAG")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public final void showSignupScreen() {
        if (signupFragment == null) {
            signupFragment = new LegacySignInFragment();
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.branerenLoginActivityFragmentContainer, signupFragment, "CURRENT_FRAGMENT_TAG")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Exactly one of payload and email is non-null when called from state 104; both are stored on
     * the reused fragment before it is shown.
     */
    public final void showEmailVerification(String payload, String email) {

        if (emailVerificationFragment == null) {
            emailVerificationFragment = new EmailVerificationFragment();
        }

        emailVerificationFragment.emailVerifyPayload = payload;
        emailVerificationFragment.emailId = email;

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.branerenLoginActivityFragmentContainer, emailVerificationFragment, "CURRENT_FRAGMENT_TAG")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public final void showLoginFragment() {
        if (loginFragment == null) {
            loginFragment = new SignInOptionFragment();
        }

        // True only in state 107. When this screen is a fallback from states 104 or 106 the flag
        // is false, so no Truecaller login is pending.
        boolean isTrueCallerLogin = screenState == 107;
        loginFragment.pendingTrueCallerLogin = isTrueCallerLogin;

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.branerenLoginActivityFragmentContainer, loginFragment, "CURRENT_FRAGMENT_TAG")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onUserInfoComplete() {
        // user has completed filling referral signUp form:
        if (signupDetailsFragment != null) {
            // A dismissed dialog is logged as SIGNUP_REFERRAL_YES; a still-open dialog or a
            // missing form fragment both count as NO.
            if (signupDetailsFragment.dialogDismissed) {
                BranerenUtils.logEventWithContext("SIGNUP_REFERRAL_YES", this);
            } else {
                BranerenUtils.logEventWithContext("SIGNUP_REFERRAL_NO", this);
            }
        } else {
            BranerenUtils.logEventWithContext("SIGNUP_REFERRAL_NO", this);
        }
        // now user can continue using app:
        ToastHelper.showToastOnClick("Successfully signed in", null);
        // Clears the pending flag set by showSignupFormScreen, since the form is now complete.
        ProfileUpdatePrefs.setProfileUpdatePending(false);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is blocked on the profile form; the toast is the only effect.
        if (screenState == 103) {
            // show toast:
            ToastHelper.showToastOnClick("Please update your profile before we proceed", null);
            return;
        }

        // With two entries, for example sign-in then OTP, back pops to sign-in. With one entry the
        // activity finishes instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // pop back stack:
            super.onBackPressed();
        } else {
            // finish activity:
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_braneren_signin_signup_fullscreen);

        // Must exist before loadReferralCode writes into it and before setupSubviews reaches
        // showCurrentScreen, which may fill or pass it on.
        signupForm = new TMSignupFormDM();

        loadReferralCode();

        setupSubviews();
    }

    @Override
    public void onLoginStarted() {
        screenState = 101;
        showCurrentScreen();
    }

    /**
     * Finds the progress bar and skip row before handleIntentExtras, because the first
     * showCurrentScreen call may already use both.
     */
    public final void setupSubviews() {
        progressBar = findViewById(R.id.branerenSignupProgressBar);
        skipContainer = findViewById(R.id.skipContainerLayout);
        skipContainer.setVisibility(View.GONE);
        // On skip pressed close the activity:
        skipContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setBackgroundImage();

        // Runs last, after views and background are ready, since it shows the first fragment.
        handleIntentExtras();
    }

    @Override
    public void onLoginResult(String phone, boolean isTrueCallerUser) {
        // Unlike the other screens, a new OTP fragment is built each time, with the phone number
        // and the resend flag (set from isTrueCallerUser) as arguments.
        Fragment fragment = new BranerenOtpVerificationCard();
        Bundle outState = new Bundle();
        outState.putString(BranerenOtpVerificationCard.phoneNumberKey, phone);
        outState.putBoolean(BranerenOtpVerificationCard.enableResendKey, isTrueCallerUser);
        fragment.setArguments(outState);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.branerenLoginActivityFragmentContainer, fragment, "CURRENT_FRAGMENT_TAG")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Each request that completes calls exactly one of these; none is called when there is no
     * token.
     */
    public interface UserSessionCallback {
        void onUserLoaded(BranerenUserSavedSearchesUser user);
        void onUserError();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void loadReferralCode() {
        // getStringExtra returns null when the key is absent, leaving referralCode null.
        signupForm.referralCode = getIntent().getStringExtra(referralCodeIntentKey);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onUserInfoCancelled() {
        // User info completion cancelled.
        fetchUserSession(new UserSessionCallback() {
            @Override
            public void onUserLoaded(BranerenUserSavedSearchesUser user) {
                UserDataSync.sendUserData(null);
                if (BranerenUtils.hasValue(user.getUsername())) {
                    // user info already present:
                    BranerenUtils.logEventWithContext("TM_LOGGED_IN", BranerenSigninSignupFullscreenActivity.this);
                    ToastHelper.showToastOnClick("Successfully signed in", null);
                    UserLanguageSync.syncLanguage(BranerenSigninSignupFullscreenActivity.this.getApplicationContext());
                    finish();
                } else {
                    BranerenUtils.logEventWithContext("TM_ACC_CREATED", BranerenSigninSignupFullscreenActivity.this);
                    Bundle outState = new Bundle();
                    // requireNonNull throws if the launching intent has no component, so the
                    // source class name is always present in the logged bundle.
                    outState.putString("source", Objects.requireNonNull(getIntent().getComponent()).getClassName());
                    EventManager.INSTANCE.logEventWithBundle("TM_ACC_CREATED", outState);
                    signupForm.showReferralCode = user.isShow_referral_form();
                    screenState = 103;
                    showCurrentScreen();
                }


            }

            @Override
            public void onUserError() {
                ToastHelper.showToastOnClick("Error signing you in. please try again", null);
            }


        });
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onTrueProfileReceived(TrueProfile profile) {
        // Same branching as onUserInfoCancelled, but a new account's form is pre-filled from the
        // received profile instead of the server user.
        fetchUserSession(new UserSessionCallback() {

            @Override
            public void onUserLoaded(BranerenUserSavedSearchesUser user) {
                UserDataSync.sendUserData(null);
                if (BranerenUtils.hasValue(user.getUsername())) {
                    // user info already present:
                    BranerenUtils.logEventWithContext("TM_LOGGED_IN", BranerenSigninSignupFullscreenActivity.this);
                    ToastHelper.showToastOnClick("Successfully signed in", null);
                    UserLanguageSync.syncLanguage(BranerenSigninSignupFullscreenActivity.this.getApplicationContext());
                    finish();
                } else {
                    BranerenUtils.logEventWithContext("TM_ACC_CREATED", BranerenSigninSignupFullscreenActivity.this);
                    Bundle outState = new Bundle();
                    outState.putString("source", Objects.requireNonNull(getIntent().getComponent()).getClassName());
                    EventManager.INSTANCE.logEventWithBundle("TM_ACC_CREATED", outState);

                    // continue with existing profile info:
                    signupForm.userName = profile.firstName + " " + profile.lastName;
                    signupForm.email = profile.email;
                    signupForm.gender = profile.gender;
                    // Only showReferralCode comes from the server user; name, email and gender
                    // come from the received profile.
                    signupForm.showReferralCode = user.isShow_referral_form();
                    screenState = 103;
                    showCurrentScreen();

                }


            }

            @Override
            public void onUserError() {
                ToastHelper.showToastOnClick("Error signing you in. please try again", null);
            }


        });
    }

    @Override
    public void onLoginFailed() {
        // Any loaded user counts as signed in, with no username check, so the activity finishes;
        // an error only shows a toast.
        fetchUserSession(new UserSessionCallback() {
            @Override
            public void onUserLoaded(BranerenUserSavedSearchesUser user) {
                BranerenUtils.logEventWithContext("TM_LOGGED_IN", BranerenSigninSignupFullscreenActivity.this);
                UserDataSync.sendUserData(null);
                UserLanguageSync.syncLanguage(BranerenSigninSignupFullscreenActivity.this.getApplicationContext());
                ToastHelper.showToastOnClick("Successfully signed in", null);
                finish();
            }

            @Override
            public void onUserError() {
                ToastHelper.showToastOnClick("Error signing you in. please try again", null);
            }
        });
    }

    @Override
    public void onLoginCancelled() {
        // Same outcome as onLoginFailed: a loaded user finishes the activity, and an error leaves
        // the screen with a toast.
        fetchUserSession(new UserSessionCallback() {
            @Override
            public void onUserLoaded(BranerenUserSavedSearchesUser user) {
                BranerenUtils.logEventWithContext("TM_LOGGED_IN", BranerenSigninSignupFullscreenActivity.this);
                UserDataSync.sendUserData(null);

                ToastHelper.showToastOnClick("Successfully signed in", null);
                UserLanguageSync.syncLanguage(BranerenSigninSignupFullscreenActivity.this.getApplicationContext());
                finish();
            }

            @Override
            public void onUserError() {
                ToastHelper.showToastOnClick("Error signing you in. please try again", null);
            }


        });
    }


}
