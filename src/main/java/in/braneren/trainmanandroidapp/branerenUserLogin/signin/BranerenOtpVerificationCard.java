/*
 * Drives the phone OTP step of sign-in. The user types a six-digit code, or the code is filled in
 * from an SMS caught through the Play services SMS Retriever, and the code is then exchanged with
 * the login API for a token. onCreateView reads the phone number and resend flag from the
 * arguments, then either shows the resend button at once or starts the retriever with a 20 second
 * countdown that hides it. A receiver registered between onResume and onPause passes SMS text to
 * autoFillOtp, which, like the verify button, goes through submitOtp into signInWithOtp. Progress
 * and results reach the host activity through UserInfoListener.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.signin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.network.ApiClients;

import app.support.UserProfilePrefs;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fare.ApiJsonResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import signin.SignInFragment;
import signin.UserInfoListener;

import auth.TokenStore;

/**
 * A simple {@link Fragment} subclass.
 */
public class BranerenOtpVerificationCard extends Fragment implements View.OnClickListener {

    public EditText otpEditText;
    public TextView notYouText;
    public Button verifyButton;

    public LinearLayout resendLayout, resendView, timerLayout;
    public TextView timerCountDownText, subLabel;
    public View reportIssueView;

    /**
     * Seconds before the report-issue link opens. The timer in startTimerAndReportIssue lowers it,
     * and that method's click handler reads it.
     */
    public long secondsLeft = 40;
    /**
     * Cancelled and cleared in onDestroy when it is set.
     */
    public CountDownTimer countDownTimer;

    //Phone Number
    public String phoneNumber = "";

    //0 - Before sending request
    //1 - Request sent
    //2 - Request complete
    public int requestState = 0;

    /**
     * The host activity, set in onAttach and cleared in onDetach. Every use of it is null-checked,
     * so network results that arrive after detach skip it.
     */
    public UserInfoListener listener;
    /**
     * Kept in a field so the instance registered in onResume is the same one unregistered in
     * onPause.
     */
    public OTPSmsReceiver smsReceiver;
    /**
     * Argument keys under which the caller passes the phone number and whether the resend button
     * starts out visible.
     */
    public static String phoneNumberKey = "KEY_INTENT_PHONE_NUMBER_OTP_VERIFY";
    public static String enableResendKey = "KEY_INTENT_ENABLE_RESEND_BTN";


    public BranerenOtpVerificationCard() {
        // Required empty public constructor
    }

    /**
     * Task from the latest startSmsRetriever call. Each successful resend replaces it.
     */
    public Task<Void> smsTask;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement UserInfoListener, or attaching fails with a RuntimeException.
        if (context instanceof UserInfoListener) {
            listener = (UserInfoListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_braneren_otp_verification_card, container, false);

        otpEditText = (EditText) view.findViewById(R.id.otpEditTextSignupCard);
        notYouText = (TextView) view.findViewById(R.id.notYouTextViewOtpCard);
        verifyButton = (Button) view.findViewById(R.id.verifyOtpButton);
        resendLayout = (LinearLayout) view.findViewById(R.id.resendOtpVerificationCard);
        resendView = (LinearLayout) view.findViewById(R.id.resendOtpVerificationCardResend);
        timerLayout = (LinearLayout) view.findViewById(R.id.resendOtpVerificationCardTimer);
        timerCountDownText = (TextView) view.findViewById(R.id.resendOtpVerificationCardTimerCountDown);
        subLabel = (TextView) view.findViewById(R.id.otpVerifySublabel);
        reportIssueView = view.findViewById(R.id.reportIssueOtpVerificationCard);

        // Called only after every view is bound, since it dereferences them.
        setClickListeners();

        //Check for phone number
        boolean resendOtpVisible = false;
        // With no arguments, the NullPointerException is swallowed. phoneNumber then keeps its
        // empty initial value and resendOtpVisible stays false, so the retriever path runs. A
        // missing key instead yields null, and the label is left as laid out.
        try {
            phoneNumber = getArguments().getString(phoneNumberKey);
            resendOtpVisible = getArguments().getBoolean(enableResendKey);
        } catch (Exception e) {

        }

        /** set the correct label if phone number is available **/
        if (phoneNumber != null) {
            subLabel.setText("OTP verification for " + phoneNumber);
        }
        // When the flag is set, the resend button shows at once and no SMS listening starts until
        // the user resends.
        if (resendOtpVisible) {
            setResendViewVisible(true);    //Show resend view with resend button
        } else {
            /** start listening for the OTP sms **/
            startSmsRetriever();
        }

        // Runs on both branches, so the 40 second report-issue lock starts when the view is
        // created.
        startTimerAndReportIssue();

        return view;
    }

    public final void startTimerAndReportIssue() {

        // secondsLeft is read as the starting length. onTick floors to whole seconds, so 39,400 ms
        // left gives 39.
        new CountDownTimer(secondsLeft * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondsLeft = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                secondsLeft = 0;
            }
        }.start();

        reportIssueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While the timer runs, a tap only shows the remaining wait, for example "Please
                // wait for 12 seconds".
                if (secondsLeft > 0) {

                    ToastHelper.showToastOnClick("Please wait for " + secondsLeft + " seconds", null);

                } else {

                    // The mail body carries the OS release, device model and phone number so the
                    // report identifies the failing sign-up.
                    String deviceAndroidVersion = Build.VERSION.RELEASE;
                    String deviceModel = Build.MODEL;

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/email");

                    //Add email address
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@helpdesk.example"});
                    //Subject
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[QUERY] Braneren Android App v10.1.5.6");
                    //Body
                    String mailContent = "\n\n\n"
                            + "--------------------------------------------\n"
                            + "Android version: " + deviceAndroidVersion + "\n"
                            + "Phone : " + deviceModel + "\n"
                            + "--------------------------------------------";

                    mailContent = "Hey,\n I am having trouble in signing up with Phone (" + phoneNumber + ")."
                            + mailContent;

                    emailIntent.putExtra(Intent.EXTRA_TEXT, mailContent);
                    //LAUNCH EMAIL ACTIVITY
                    startActivityForResult(Intent.createChooser(emailIntent,
                            "Send query..."), 11010);

                    ToastHelper.showToastOnClick("SEND VIA EMAIL APP", null);

                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the timer held in the field, if any, once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    public final void setClickListeners() {
        verifyButton.setOnClickListener(this);
        resendLayout.setOnClickListener(this);
        notYouText.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks arriving after detach do not reach the activity.
        listener = null;
    }

    /**
     * Handles clicks on the not-you label, the resend view and the verify button
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Hands control back to the host to restart login, so the user can enter a different
            // number.
            case R.id.notYouTextViewOtpCard:

                if (listener != null) {
                    listener.onLoginStarted();
                }

                break;

            case R.id.resendOtpVerificationCard:
                // The resend row takes clicks even while the countdown shows. This visibility
                // check ignores taps until setResendViewVisible(true) swaps the views.
                if (resendView.getVisibility() == View.VISIBLE) {
                    resendOtp(phoneNumber);
                }
                break;

            case R.id.verifyOtpButton:

                verifyEnteredOtp();

                break;

        }

    }

    public final void verifyEnteredOtp() {

        String otp = otpEditText.getText().toString();
        // Needs exactly six characters that BranerenUtils.isLongParseable accepts. For example,
        // "42913" fails on length and shows Invalid OTP.
        if (otp.length() == 6 && BranerenUtils.isLongParseable(otp)) {
            //Verify
            submitOtp(otp, phoneNumber);
        } else {
            ToastHelper.showToastOnClick("Invalid OTP", null);
        }

    }

    public final void submitOtp(String otp, String phoneNumber) {

        // Blocks a second submission only while one is in flight (state 1). States 0 and 2 both
        // allow it, so after a failed attempt the user, or a later SMS, can retry.
        if (requestState != 1) {
            signInWithOtp(otp, phoneNumber);
        }
    }

    public final void resendOtp(String phoneNumber) {

        // With no number there is nothing to resend, so no progress is shown.
        if (phoneNumber == null) return;

        if (listener != null) {
            listener.showProgress();
        }
        BranerenUserLoginInterface apiJsonServices = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);

        // A resend reuses the sign-up call, with empty first two fields and only the phone number.
        apiJsonServices.signUpUserWithDetails("", "", phoneNumber).enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {

                Log.d("HERE", "HERE");

                if (listener != null) {
                    listener.hideProgress();
                }

                if (response.body() != null) {

                    ApiJsonResponse resendResponse = response.body();

                    // Only a success flag of true restarts the retriever and, through it, the 20
                    // second countdown that hides the resend row again.
                    if (resendResponse.has("success") && resendResponse.get("success").getAsBoolean()) {
                        //Listen for the new OTP sms
                        startSmsRetriever();
                    }
                    // The server message, or an empty string when it has none, is toasted only
                    // while the fragment is still attached.
                    String message = "";
                    if (resendResponse.has("message")) {
                        message = resendResponse.get("message").getAsString();
                    }
                    if (listener != null) {
                        ToastHelper.showToastOnClick(message, null);
                    }


                }
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {

                // On a network failure the resend row stays visible, so the user can tap it again.
                if (listener != null) {
                    listener.hideProgress();
                    ToastHelper.showToastOnClick("OTP sms not sent. Please try again", null);
                }
            }
        });

    }


    public final void signInWithOtp(String otp, String phoneNumber) {

        // Returns before requestState changes, so a null number leaves the state as it was and
        // shows no progress.
        if (phoneNumber == null) return;

        BranerenUserLoginInterface branerenUserLoginInterface = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);

        if (listener != null) {
            listener.showProgress();
        }
        // Set before enqueueing so submitOtp rejects duplicates, such as a tap on Verify while the
        // auto-filled SMS code is already being sent.
        requestState = 1;  //Request in progress
        // Sends grant type "password" with the phone number and OTP, plus the client id and secret
        // held by SignInFragment.
        branerenUserLoginInterface.signInUserWithDetails(SignInFragment.clientId, SignInFragment.clientSecret,
                "password", phoneNumber, otp).enqueue(new Callback<BranerenTokenObject>() {
            @Override
            public void onResponse(Call<BranerenTokenObject> call, Response<BranerenTokenObject> response) {

                // Marked complete before the activity check, so a later submission is not blocked
                // even if the fragment has gone.
                requestState = 2;  //Request complete

                Log.d("Login done", "DONE");

                if (BranerenOtpVerificationCard.this.getActivity() == null) return;

                if (listener != null) {
                    listener.hideProgress();
                }

                // A body with an access token means sign-in succeeded. The token and phone number
                // are stored before the host is told, so the host can read them when handling
                // completion.
                if (response.body() != null && response.body().access_token != null) {

                    TokenStore.saveToken(response.body());

                    //SAVE PHONE NUMBER
                    UserProfilePrefs.setPhoneNumber(phoneNumber);

                    if (listener != null) {
                        listener.onUserInfoComplete();
                    }

                    //Close the keyboard
                    BranerenUtils.toggleSoftKeyboard(BranerenOtpVerificationCard.this.getActivity(), otpEditText, false);

                } else if (response.errorBody() != null) {

                    // The error body is parsed as JSON and its error_description is toasted. If
                    // reading, parsing or that lookup throws, the generic message is shown
                    // instead.
                    try {
                        String errorString = response.errorBody().string();

                        Gson jsonConverter = new Gson();
                        ApiJsonResponse apiJsonResponse = jsonConverter.fromJson(errorString, ApiJsonResponse.class);

                        if (listener != null) {
                            ToastHelper.showToastOnClick(
                                    apiJsonResponse.get("error_description").getAsString()
                                    , null);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            ToastHelper.showToastOnClick("Unable to verify OTP, please try again",null);
                        }
                    }


                } else {

                    // A body without a token may still carry a message, which is shown as is.
                    if (response.body() != null && BranerenUtils.hasValue(response.body().message)) {
                        ToastHelper.showToastOnClick(response.body().message, null);
                    } else {
                        if (listener != null) {
                            ToastHelper.showToastOnClick("Unable to verify OTP, please try again", null);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<BranerenTokenObject> call, Throwable t) {

                // Reset to complete so the user can submit again after a network failure.
                requestState = 2;  //Request complete

                if (listener != null) {
                    listener.hideProgress();
                    ToastHelper.showToastOnClick("Unable to verify OTP, please try again", null);
                }

                Log.d("HERE", "HERE");

            }
        });

    }


    //START LISTENING FOR SMS
    public final void startSmsRetriever() {
        // Skipped when detached, because the retriever client needs a context.
        if (getContext() == null) return;
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(getContext());
        // The SMS Retriever waits up to five minutes for one matching message and delivers it as
        // an SMS_RETRIEVED_ACTION broadcast, which OTPSmsReceiver handles.
        smsTask = smsRetrieverClient.startSmsRetriever();

        smsTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });

        smsTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });

        //RESEND TIMER
        startResendCountdown();

    }

    /**
     * STARTS THE 20 SECOND TIMER BEFORE RESEND OPTION IS VISIBLE
     */
    public final void startResendCountdown() {

        //Hide the resend view
        setResendViewVisible(false);

        // Each call creates a new timer. onTick pads single digits, so 7,300 ms left shows "07
        // seconds", and onFinish reveals the resend row.
        new CountDownTimer(20000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                String secondsString = seconds < 10 ? "0" + seconds : seconds + "";
                timerCountDownText.setText(secondsString + " seconds");
            }

            @Override
            public void onFinish() {
                //Show the resend view
                setResendViewVisible(true);
            }

        }.start();
    }


    //Handles resend view visibility
    public final void setResendViewVisible(boolean visible) {

        // Keeps exactly one of the resend row and the countdown visible. onClick relies on this to
        // tell whether resend is allowed.
        if (visible) {
            resendView.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.GONE);
        } else {
            timerLayout.setVisibility(View.VISIBLE);
            resendView.setVisibility(View.GONE);
        }

    }

    /**
     * Registering here and removing in onPause means auto-fill happens only while the fragment is
     * in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        //Register broadcast receiver for OTP
        registerSmsReceiver(true);

    }

    @Override
    public void onPause() {
        super.onPause();

        //Remove broadcast receiver for OTP
        registerSmsReceiver(false);

    }

    //RECEIVES OTP IF SENT
    public final void registerSmsReceiver(boolean register) {

        // Any failure is swallowed, for example unregistering a receiver that was never
        // registered.
        try {
            if (register) {

                //REGISTER
                if (smsReceiver == null) {
                    smsReceiver = new OTPSmsReceiver();
                }

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

                // The permission argument lets only a sender holding the Play services SEND
                // permission deliver to this receiver.
                getActivity().registerReceiver(smsReceiver, intentFilter,
                        "com.google.android.gms.auth.api.phone.permission.SEND", null);
            } else {
                //REMOVE
                getActivity().unregisterReceiver(smsReceiver);
            }
        } catch (Exception e) {
        }

    }

    /**
     * A non-static inner class, so onReceive can call autoFillOtp on the owning fragment.
     */
    public class OTPSmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getExtras() != null
                    && SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                final Object object = intent.getExtras();
                if (object != null) {
                    // Only a SUCCESS status carries the message text. Any other status, such as a
                    // timeout, is ignored.
                    Status status = (Status) ((Bundle) object).get(SmsRetriever.EXTRA_STATUS);
                    if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                        String sms = (String) ((Bundle) object).get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        if (sms != null) {

                            autoFillOtp(sms);

                        }
                    }
                }

            }
        }

    } //END OF SMS RECEIVER CLASS


    //READ PASSED SMS AND GET OTP
    public final void autoFillOtp(String sms) {

        // Lowercased so the phrase check ignores case. A message without the phrase is dropped
        // even if it contains six digits.
        sms = sms.toLowerCase();
        if (!sms.contains("is your otp for braneren")) {
            return;
        }

        // Takes the first run of six digits anywhere in the text. For example, "482913 is your OTP
        // for Braneren" yields 482913, which is put in the field and submitted without a tap.
        Pattern pattern = Pattern.compile("\\d{6}");
        Matcher matcher = pattern.matcher(sms);

        String otp = null;
        if (matcher.find()) {
            otp = matcher.group(0);
        }

        if (otp != null && otp.length() == 6) {

            otpEditText.setText(otp);

            //Submit the OTP
            submitOtp(otp, phoneNumber);
        }

    }


}
