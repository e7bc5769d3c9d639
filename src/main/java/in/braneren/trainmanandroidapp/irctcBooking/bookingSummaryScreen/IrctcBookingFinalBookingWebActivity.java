/*
 * Runs the last step of a train booking inside a WebView. It posts a login form for the booking,
 * fills in the saved password, and mirrors what the user types back into native views. It then
 * watches redirects to decide whether the booking was made, cancelled or is pending. Page scripts
 * call back into the activity through the "HtmlViewer" bridge, which updates shared fields
 * (captchaText, filledPassword, bookingConfirmed) that the submit, back and result paths read
 * later. BookingStatusStore keeps a per-booking status so a reopened screen can tell that a submit
 * already happened, and every exit path goes through handleBookingResult, which starts the next
 * screen and finishes this one.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import app.irctc.ChangeIrctcIdDialog;
import app.irctc.IrctcBookingRepository;
import app.irctc.storage.CredentialStore;
import app.booking6.BookingStatusStore;
import app.locale.ActivityLocaleHelper;
import app.model.ResultCallback2;
import app.screenshot.ScreenshotManager;
import app.support.EventManager;
import app.support.RemoteConfigStore;
import app.support.ToastHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;
import helpsupport.SupportBottomSheet;
import teldeza.viewmodel.CybExtendedViewModel;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.ForgotPasswordDialog;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.Booking;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.http.util.EncodingUtils;

/**
 * Acts as the listener for its own views, the redirection holder, the forgot-password and
 * change-ID dialogs, the screenshot manager and the booking-retry repository, so all their
 * callbacks land on this one instance and share its fields.
 */
public class IrctcBookingFinalBookingWebActivity extends BaseActivityBraneren implements View.OnClickListener, ForgotPasswordDialog.ForgotPasswordCallback, ScreenshotManager.ScreenshotListener, BookingRedirectionHolder.BookingRedirectionListener, ForgotPasswordDialog.DismissListener, ResultCallback2, ChangeIrctcIdDialog.ChangeIrctcIdListener {

    private WebView webView;

    private Button resetPasswordButton;
    private String wsUserName, bookingId;
    /**
     * Comes from the intent when present and is reset when a retried booking succeeds; it is
     * forwarded to the pending screen as INTENT_KEY_TIME_STAMP_BOOKING_STARTED.
     */
    private Date bookingStartTime;
    /**
     * While this is false, every finished page load attaches a fresh input listener to the
     * password field.
     */
    private boolean pageReady = false;


    private View forgotPwContainer;
    private TextView typedTextView;
    private ForgotPasswordDialog journeyEditor;
    private MenuItem reloadMenuItem;
    private Handler handler;
    private boolean progressShown = false;
    private ImageButton reportIssueButton;
    /**
     * One-shot flag: the next forgot-password or cancel event reads it to choose "irctc" or "app"
     * as the event source, then clears it.
     */
    private Boolean irctcSource = false;
    /**
     * Overlay holder that covers the page until it loads; it also reports page timeouts and the
     * end of a password reset.
     */
    private BookingRedirectionHolder summaryScreen;
    private BranerenMaterialLoader loader;

    private FrameLayout bottomSheetFrame;

    private CoordinatorLayout bottomSheetRoot;

    private LinearLayout resetPasswordLayout,changeIdLayout,costumerCareLayout, createIdLayout;
    /**
     * Starts true, so the mirrored password is shown in clear until the eye button is tapped.
     */
    private Boolean passwordVisible = true;
    private ImageView passwordVisibilityIcon;

    /**
     * May be null when the intent has no such extra, which is why every putAll of it sits in an
     * empty try/catch.
     */
    private Bundle eventPayload;
    private SupportBottomSheet supportHelper;

    /**
     * These result codes are constant variables, which lets handleBookingResult use them as switch
     * case labels; they must stay final with constant initializers for that to compile.
     */
    private final int resultBooked = 4001;
    private final int resultForgotPassword = 4002;
    private final int resultCancelled = 4003;
    private final int resultPending = 4004;
    private final int requestCreateId = 4005;
    private boolean busy = false;

    private String submitAction = "SUBMIT";

    /**
     * Set once the user submits with a non-empty password and captcha while online, and restored
     * in onCreate from a stored status of 2. It routes the back button to the pending result and
     * pins the bottom sheet in place.
     */
    private boolean bookingConfirmed = false;
    /**
     * captchaText is written from the JS bridge on every captcha keystroke. typedPassword takes
     * filledPassword's value only at submit time and is what gets saved and forwarded on every
     * exit.
     */
    private String captchaText = "", typedPassword = "";
    /**
     * Latest value of the page's password field as reported by the bridge, before any masking.
     */
    private String filledPassword = "";
    private ConstraintLayout pwViewLayout;

    private Long cybLinkingId = -1L;
    private String sources = "";

    private Context context;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    private CybExtendedViewModel viewModel;

    /**
     * Injects the stored password for wsUserName into the page's first "loginPassword" field, then
     * asks the page to echo it back so the native mirror view shows it. An event is logged only
     * when a non-empty password was found; a missing one injects an empty string.
     */
    private void fillSavedPassword() {
        CredentialStore credentialStore = new CredentialStore();
        String savedPassword = credentialStore.getCredential(wsUserName);
        if(BranerenUtils.hasValue(savedPassword)) {
            BranerenUtils.logEventWithContext("PREFILLPASS_ENTERPASSWORD_IRCTCWEBVIEW",this);
        }
        // escape the password so it stays inside the single-quoted JS string literal, and so the web view's
        // URL-decoding of the script leaves it unchanged
        String escapedPassword = savedPassword == null ? "" : savedPassword.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\x25")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        // Example: a stored password a'b%c is escaped to a\'b\x25c, so the quote cannot close the
        // JS string and the % is not read as a URL escape when the javascript: URL is decoded.
        webView.loadUrl("javascript: (function(){document.getElementsByClassName('loginPassword')[0].value ='" + escapedPassword + "';})();");
        // Needed because setting .value from script fires no input event, so the listener added in
        // onPageFinished would not report the prefilled password.
        loadPasswordFilledScript();
    }

    /**
     * Hides irctc password webview from customer
     * so he sees only our loaders
     */
    private void hideWebContent() {

        // pwViewLayout is first looked up here, so this must run before showWebContent, which uses
        // the field without looking it up again.
        pwViewLayout = findViewById(R.id.irctc_pw_view);
        pwViewLayout.setVisibility(View.GONE);

        webView.setVisibility(View.GONE);
        // Hides the overlay holder and the bottom sheet together with the page, so nothing is
        // visible until onPageFinished calls showWebContent.
        summaryScreen.setHolderVisible(false);
        bottomSheetFrame.setVisibility(View.GONE);
    }

    /**
     * Called from the bridge when the page shows an invalid-captcha or wrong-credentials message.
     * With retryPayment true it clears bookingConfirmed and stores status 1 again, so back-press
     * leads to the cancel result rather than pending.
     */
    public void resetBookingState(boolean retryPayment)
    {
        if(retryPayment)
        {
            bookingConfirmed = false;
            BookingStatusStore store = BookingStatusStore.INSTANCE;
            store.saveBookingStatus(new Booking(bookingId, 1));
        }
    }

    private void logSourceSuffix(String suffix)
    {
        if(!Objects.equals(sources, ""))
        {
            String upperSources = sources;
            if(upperSources != null){
                upperSources.toUpperCase(Locale.ROOT);
            }
        }
    }

    /**
     * Reverses hideWebContent and also hides the loader. onPageFinished hides the holder again
     * right after calling this.
     */
    private void showWebContent() {

        pwViewLayout.setVisibility(View.VISIBLE);

        webView.setVisibility(View.VISIBLE);
        summaryScreen.setHolderVisible(true);
        bottomSheetFrame.setVisibility(View.VISIBLE);
        hideLoader();
    }

    /**
     * Logs a cancel tap with source, the user ID and any event payload. The source comes from
     * irctcSource, which is cleared here so the next event defaults to "app".
     */
    void trackCancelTap() {

        Bundle payLoad = new Bundle();

        if(irctcSource) {
            payLoad.putString("source", "irctc");
        } else {
            payLoad.putString("source", "app");
        }
        irctcSource = false;

        payLoad.putString("irctc_id", wsUserName);

        // Bundle.putAll throws on a null bundle, so a missing payload is skipped here instead of
        // crashing the cancel path.
        try {
            payLoad.putAll(eventPayload);
        } catch (Exception ignored) {

        }

        EventManager.INSTANCE.logEventWithBundle("booking_cancel_tap", payLoad);
    }

    /**
     * Posts the login form for the current user and booking to cdnHost, replacing whatever page is
     * loaded. A positive timeout arms timeoutRunnable; zero or negative (the reload and "F" paths
     * pass -1) arms nothing.
     */
    public void postLoginForm(int timeOutSeconds)
    {
        String postData;

        String onlyId = wsUserName;
        String wsTxnId = bookingId;

        // Example: user "abc" and booking "B1" give
        // wsloginId=abc&wsTxnId=B1&wsReturnUrl=<apiHost>/B1. The return URL carries the booking ID
        // back to the app host that handleUrl watches.
        postData = "wsloginId=" + onlyId + "&wsTxnId=" + wsTxnId + "&" + "wsReturnUrl=" + BranerenUtils.apiHost + "/" + bookingId;

        webView.postUrl(BranerenUtils.cdnHost, EncodingUtils.getBytes(postData, "BASE64"));

        if(timeOutSeconds >0)
        {
            postTimeout(timeOutSeconds);
        }
        // Clears the mirrored password, since the new page starts with an empty field until
        // fillSavedPassword echoes one back.
        typedTextView.setText("");
    }

    private void setReloadVisible(boolean visible) {
        // reloadMenuItem stays null until onCreateOptionsMenu runs, and page callbacks can arrive
        // before that.
        if (reloadMenuItem!=null) {

            reloadMenuItem.setVisible(visible);
        }

    }

    /**
     * Wires the help bottom sheet: each row handles its own tap through onClick. The root overlay
     * dims and becomes tappable only while the sheet is expanded, so a tap outside the sheet
     * collapses it.
     */
    private void setupBottomSheet() {

        bottomSheetFrame = findViewById(R.id.bottom_sheet_frame_layout);
        bottomSheetRoot = findViewById(R.id.bottom_sheet_root);
        costumerCareLayout = findViewById(R.id.bottom_sheet_costumer_care);
        changeIdLayout = findViewById(R.id.bottom_sheet_change_id);
        resetPasswordLayout = findViewById(R.id.bottom_sheet_reset_password);
        createIdLayout = findViewById(R.id.bottom_sheet_create_id);
        changeIdLayout.setOnClickListener(this);
        resetPasswordLayout.setOnClickListener(this);
        createIdLayout.setOnClickListener(this);
        costumerCareLayout.setOnClickListener(this);
        bottomSheetRoot.setOnClickListener(this);
        // Off at start so the transparent root does not swallow taps on the page while the sheet
        // is collapsed.
        bottomSheetRoot.setClickable(false);


        BottomSheetBehavior tmpBehaviour = BottomSheetBehavior.from(bottomSheetFrame);


        float scale = getApplicationContext().getResources().getDisplayMetrics().density;
        // Converts an 88dp peek height to pixels; on a density 2.0 screen this gives 176 px.
        int padding = (int) (88 * scale);

        tmpBehaviour.setPeekHeight(padding);

        // 4 is BottomSheetBehavior's collapsed state, so the sheet starts as a peeking strip.
        tmpBehaviour.setState(4);

        bottomSheetFrame.setOnClickListener(this);

        tmpBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                // After submit the sheet is forced back to collapsed on every state change, so the
                // user cannot open the help actions mid-booking.
                if(bookingConfirmed) {
                    tmpBehaviour.setState(4);
                    return;
                }

                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    animateBackground(newState);
                    // Tying clickability to the expanded state lets the root's click handler
                    // collapse the sheet only when it is open.
                    bottomSheetRoot.setClickable(newState == BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            // Fades the root background over 250 ms, from transparent to the dim color when the
            // sheet expands and back when it collapses.
            private void animateBackground(int newState) {
                int colorTransparent = Color.parseColor("#00ffffff"); // your transparent color
                int colorBlack = Color.parseColor("#524C4C4C");     // your black color with alpha

                int startColor = newState == BottomSheetBehavior.STATE_EXPANDED ? colorTransparent : colorBlack;
                int endColor = newState == BottomSheetBehavior.STATE_EXPANDED ? colorBlack : colorTransparent;

                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
                colorAnimation.setDuration(250);
                colorAnimation.addUpdateListener(animator -> updateBackgroundColor(animator));
                colorAnimation.start();
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * ArgbEvaluator yields packed int colors, so the animated value can be cast straight to int.
     */
    private void updateBackgroundColor(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        bottomSheetRoot.setBackgroundColor(animatedValue);
    }

    /**
     * Runs from the page's submit-button listener through the bridge, so the page's own form
     * submission goes ahead whether or not this records anything.
     */
    private void submitCaptcha() {


        // Collapses the sheet before the booking may be marked confirmed, since after that the
        // sheet callback pins it collapsed.
        BottomSheetBehavior.from(bottomSheetFrame).setState(4);

        // Marks the booking submitted only when the mirrored password and the captcha are both
        // non-empty and the network is up; otherwise no field changes and a retry is possible.
        if(!typedTextView.getText().toString().isEmpty() && !captchaText.isEmpty()
                && BranerenUtils.isNetworkConnected(this))
        {
            bookingConfirmed = true;

            BookingStatusStore store = BookingStatusStore.INSTANCE;
            store.saveBookingStatus(new Booking(bookingId, 2));
            // The password is captured at submit time, so later edits to the field do not change
            // what is saved on success or forwarded to the next screen.
            typedPassword = filledPassword;
        }

        Log.d("onButtonClicked", "Clicked!!");
    }

    /**
     * Starts a screenshot named after the booking only when storage permission is already held;
     * the listener callbacks then send the email with or without the image.
     */
    private void captureAndReportIssue() {


        if (ScreenshotManager.checkStoragePermission(this)) {

            ScreenshotManager manager = ScreenshotManager.getInstance();
            manager.startCapture(this, "TM-ISSUE-" + bookingId, this);
        }

    }

    /**
     * Shows the loader with the given title. hideLoader is the only place that clears busy and
     * progressShown.
     */
    public void showLoader(String loadingMessage) {
        loader.setTitle(loadingMessage);
        loader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        busy = false;
        progressShown = false;

        loader.setVisibility(View.GONE);
    }




    /**
     * Builds the client that drives the page flow: each finished load reveals the page and injects
     * the listeners and saved password, and each navigation is checked for the app's own submit
     * and after-booking URLs.
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {


                // A finished page cancels the pending timeout, so timeoutRunnable only fires when
                // no page finishes in time.
                removeTimeout();

                showWebContent();
                if(summaryScreen!=null) {
                    summaryScreen.onPageLoaded();
                    // showWebContent made the holder visible, so it is hidden again here once the
                    // holder has been told the page loaded.
                    summaryScreen.setHolderVisible(false);
                }
                resetPasswordButton.setEnabled(true);
                setReloadVisible(true);
                forgotPwContainer.setVisibility(View.VISIBLE);
                // Listeners are attached on every finished load because each navigation gives a
                // fresh page without earlier listeners.
                addSubmitListener();
                addCaptchaListener();
                if(!pageReady) {
                    addPasswordListener();
                }
                typedTextView.setText("");
                // Sends the whole document HTML to the bridge's showHTML, which scans it for a
                // captcha or credential error message.
                view.loadUrl("javascript:window.HtmlViewer.showHTML ('<head>'+"
                        + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                // Runs after the password listener is attached, so the mirror is filled from both
                // the explicit echo and later typing.
                fillSavedPassword();
                hideLoader();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap facIcon) {
                Log.d("HE", "HERe");


                // Reload is hidden while a page loads and shown again only from onPageFinished.
                setReloadVisible(false);

                super.onPageStarted(view, url, facIcon);
            }


            // Returns true only for the after-booking URL on the app host, which stops the WebView
            // loading it. The submit-booking URL just shows the loader and loads normally. Host
            // matching uses a substring test against baseUrl or an exact match with the fixed
            // alternate host.
            private boolean handleUrl(Uri uri) {
                String host = "";
                if(uri.getHost() != null){
                    host = uri.getHost().toLowerCase();
                }

                String path = uri.getPath();
                String message = "";

                if (path != null && (host.contains(BranerenUtils.baseUrl) || host.equalsIgnoreCase("www.railbuddy.example")) && path.contains("submit-booking")) {
                    progressShown = false;
                    showLoader("Please wait...");
                } else if (path != null && (host.contains(BranerenUtils.baseUrl) || host.equalsIgnoreCase("www.railbuddy.example")) && path.contains("after-booking"))
                {
                    // Every after-booking redirect ends the screen through handleBookingResult,
                    // except the "F" case, which returns early.
                    hideLoader();
                    Intent intent = new Intent();
                    // cancel_button=Y logs a cancel tap with source "app". The intent built here
                    // gets an extra but is never started; the result is still decided by the
                    // success parameter below.
                    if(uri.getQueryParameter("cancel_button") != null && uri.getQueryParameter("cancel_button").equalsIgnoreCase("Y")){
                        irctcSource = false;
                        trackCancelTap();
                        intent.putExtra("INTENT_KEY_IS_CANCELLED_BOOKING", true);

                    }
                    // cancel_button=F re-posts the login form without a timeout and opens the
                    // forgot-password dialog logged with source "irctc", staying on this screen.
                    if(uri.getQueryParameter("cancel_button") != null && uri.getQueryParameter("cancel_button").equalsIgnoreCase("F")){
                        postLoginForm(-1);
                        irctcSource = true;
                        onForgotPasswordClicked();
                        return false;
                    }

                    if (uri.getQueryParameter("message") != null) {
                        message = uri.getQueryParameter("message");
                        showToast(message);
                    }

                    // Only success=true counts as booked and drops the stored status; any other or
                    // missing value takes the cancelled path.
                    if(uri.getQueryParameter("success") != null && uri.getQueryParameter("success").equalsIgnoreCase("true"))
                    {
                        handleBookingResult(resultBooked);

                        BookingStatusStore store = BookingStatusStore.INSTANCE;
                        store.removeBooking(bookingId);
                    }
                    else
                    {
                        handleBookingResult(resultCancelled);
                    }

                    // Returning true keeps the WebView from loading the after-booking page, since
                    // this activity is finishing.
                    return true;
                }
                // Any other URL, including submit-booking, loads in the WebView as usual.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                setReloadVisible(false);
                Uri uri = Uri.parse(url);
                return handleUrl(uri);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                setReloadVisible(false);
                Uri url = request.getUrl();
                return handleUrl(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to WebViewClient's default handling of certificate errors.
                super.onReceivedSslError(view, handler, error);
            }
        };
    }

    /**
     * Asks the page to send the current password field value to the bridge, which refreshes the
     * mirror with the current mask setting.
     */
    public void loadPasswordFilledScript() {
        webView.loadUrl("javascript:window.HtmlViewer.getPasswordFilled(document.getElementsByClassName('loginPassword')[0].value);");
    }


    /**
     * Receives the result of fetchAndRetryBooking. A non-empty bundle switches this screen to the
     * new user and booking ID and posts a fresh login form; an empty one only toasts an error.
     */
    @Override
    public void onSuccess(Object result) {
        Bundle resultBundle = (Bundle) result;
        if (!resultBundle.isEmpty()) {
            wsUserName = resultBundle.getString("INTENT_KEY_WS_USER_NAME");
            if (viewModel != null) {
                // The old booking ID is read before bookingId is overwritten, so the view model
                // can move its record from the old ID to the new one.
                String oldTmBookingId = bookingId;
                String newTmBookingId = resultBundle.getString("INTENT_KEY_TM_BOOKING_ID");
                viewModel.updateTmBookingIdAndWsLoginId(oldTmBookingId, newTmBookingId, wsUserName);
            }
            bookingId = resultBundle.getString("INTENT_KEY_TM_BOOKING_ID");
            BookingStatusStore store = BookingStatusStore.INSTANCE;
            // The new booking starts at status 1 and a new start time, like a first visit in
            // onCreate.
            store.saveBookingStatus(new Booking(bookingId, 1));
            bookingStartTime = Calendar.getInstance().getTime();
            // postDelayed takes milliseconds, so this arms a 10-second page timeout.
            postLoginForm(10000);
        } else {
            Toast.makeText(this, Braneren.getAppContext().getString(R.string.general_error), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onError(Exception error, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens an email chooser with a fixed subject, the booking ID and the app, OS and device
     * versions. The screenshot is attached only when one was saved.
     */
    public void sendQueryEmail(Uri screenshotUri) {

        String version = "";
        // A failed version lookup leaves the subject with an empty version instead of aborting the
        // report.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            //
        }
        String androidVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String to = "booking@railbuddy.example";
        String subject = "[QUERY] Railbuddy Android App v" + version + " - " + "Issue in filling IRCTC password";
        String message = "Hi,\n\nMy payment is done but I am facing issue in filling IRCTC password and captcha. My booking id is " + bookingId + ". Please look into this.";
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // set the type to 'email'
        emailIntent.setType("text/email");
        String[] to_arr = {to};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to_arr);
        // the mail subject
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // the attachment
        if (screenshotUri != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT, message + "\n\n\n--------------------------------------------\n" +
                "Android version: " + androidVersion + "\nPhone : " + model +
                "\n--------------------------------------------");
        startActivityForResult(Intent.createChooser(emailIntent, "Send query..."), 11010);

        ToastHelper.showToastOnClick("SEND VIA EMAIL APP", null);
    }


    /**
     * Single exit for the screen: logs the outcome, starts the matching next screen with the
     * booking ID, user, start time and captured password, then always calls finish(), even for an
     * unknown status.
     */
    private void handleBookingResult(int status) {
        switch (status)
        {
            case resultBooked:

                BranerenUtils.logFirebaseEvent("CLOSING_IRCTC_PASSWORD_PAGE", "BOOKED", this);
                logSourceSuffix("_BOOKED");
                // Only a successful booking saves typedPassword under wsUserName, which
                // fillSavedPassword reads on a later visit.
                CredentialStore credentialStore = new CredentialStore();
                credentialStore.saveCredentials(wsUserName,typedPassword);
                Intent bookingIntent = new Intent(this, TrainPnrDetailActivityV2.class);
                bookingIntent.putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", bookingId);
                bookingIntent.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true);
                // CLEAR_TOP removes any copy of the detail screen already on the back stack above
                // which it would stack.
                bookingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                RemoteConfigStore.setShowReview(true);
                startActivity(bookingIntent);
                break;

            case resultForgotPassword:
                BranerenUtils.logFirebaseEvent("CLOSING_IRCTC_PASSWORD_PAGE", "FORGOT_PW", this);
                logSourceSuffix("_FORGOT_IRCTC_PASS");
                Intent irctcIntent = new Intent(IrctcBookingFinalBookingWebActivity.this, IrctcBookingPendingActivityV2.class);
                irctcIntent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingId);
                irctcIntent.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true);
                irctcIntent.putExtra("INTENT_KEY_IS_FORGOT_PASSWORD", true);
                irctcIntent.putExtra("INTENT_KEY_WS_USER_NAME", wsUserName);
                irctcIntent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
                irctcIntent.putExtra(IrctcBookingPendingActivity.keyContainsIrctcPassword, true);
                irctcIntent.putExtra(IrctcBookingPendingActivity.keyIrctcUserId, wsUserName);
                irctcIntent.putExtra(IrctcBookingPendingActivity.keyIrctcPassword, typedPassword);
                startActivity(irctcIntent);
                break;

            case resultCancelled:
                BranerenUtils.logFirebaseEvent("CLOSING_IRCTC_PASSWORD_PAGE", "CANCELLED", this);
                if(viewModel!=null){
                    // Only the cancelled path updates the view model record, writing 8 through
                    // updateFieldByTmBookingId for this booking.
                    viewModel.updateFieldByTmBookingId(wsUserName, bookingId, 8);
                }
                logSourceSuffix("_CANCELLED");
                Intent pendingIntent = new Intent(IrctcBookingFinalBookingWebActivity.this, IrctcBookingPendingActivityV2.class);
                pendingIntent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingId);
                pendingIntent.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true);
                pendingIntent.putExtra("INTENT_KEY_IS_CANCELLED_BOOKING", true);
                pendingIntent.putExtra("INTENT_KEY_WS_USER_NAME", wsUserName);
                pendingIntent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
                pendingIntent.putExtra(IrctcBookingPendingActivity.keyContainsIrctcPassword, true);
                pendingIntent.putExtra(IrctcBookingPendingActivity.keyIrctcUserId, wsUserName);
                pendingIntent.putExtra(IrctcBookingPendingActivity.keyIrctcPassword, typedPassword);
                startActivity(pendingIntent);
                break;

            case resultPending:
                BranerenUtils.logFirebaseEvent("CLOSING_IRCTC_PASSWORD_PAGE", "PENDING", this);
                logSourceSuffix("_PEND");
                Intent pendingBookingIntent = new Intent(this, IrctcBookingPendingActivityV2.class);
                pendingBookingIntent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingId);
                pendingBookingIntent.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true);
                pendingBookingIntent.putExtra("INTENT_KEY_WS_USER_NAME", wsUserName);
                pendingBookingIntent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
                pendingBookingIntent.putExtra(IrctcBookingPendingActivity.keyContainsIrctcPassword, true);
                pendingBookingIntent.putExtra(IrctcBookingPendingActivity.keyIrctcUserId, wsUserName);
                pendingBookingIntent.putExtra(IrctcBookingPendingActivity.keyIrctcPassword,typedPassword);
                startActivity(pendingBookingIntent);
                break;
        }
        // finish() runs after the new activity has been started, so the user lands on the result
        // screen rather than going back here.
        finish();
    }

    /**
     * Shown from the bridge when the typed password ends with "-IRCTC" in any case, for example
     * "pass-irctc".
     */
    private void showWrongPasswordAlert()
    {
        BranerenUtils.logEventWithContext("PASSWORD_ENTERED_WITH_IRCTC", this);

        new AlertDialog.Builder(this).setTitle("Wrong password alert")
                .setMessage(Html.fromHtml("Try <font color='#FF0000'>removing</font> \"-IRCTC\" from your entered password."))
                .setPositiveButton("Ok", (dialog, id) -> cancelDialog(dialog, id))
                .show();
    }

    private static void cancelDialog(DialogInterface dialog, int id) {

        dialog.cancel();
    }


    private static final int PERMISSION_REQUEST_STORAGE = 104;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request is handled: granted starts the screenshot; denied toasts and
        // sends the email without an attachment.
        if (grantResults != null && grantResults.length > 0 && requestCode == PERMISSION_REQUEST_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                captureAndReportIssue();

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.write_ext_perm_denied, Braneren.getAppContext().getString(R.string.screenshot)), null);
                sendQueryEmail(null);
            }
        }
    }

    /**
     * The delay is in milliseconds despite the parameter name, so the 20000 from onCreate means 20
     * seconds.
     */
    private void postTimeout(int timeOutSeconds) {
        handler.postDelayed(timeoutRunnable, timeOutSeconds);
    }

    /**
     * Called before re-posting and on page finish, so at most one timeout is pending at a time.
     */
    void removeTimeout() {
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * An expanded sheet takes the back press and only collapses. Otherwise a visible holder means
     * the page never showed and the booking is treated as cancelled; after a submit it is pending;
     * else cancelled.
     */
    @Override
    public void onBackPressed() {

        if(BottomSheetBehavior.from(bottomSheetFrame).getState() == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(bottomSheetFrame).setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }

        if(summaryScreen != null && summaryScreen.isVisible()){
           showCancelDialog(resultCancelled);
       } else if (bookingConfirmed) {
           showCancelDialog(resultPending);
       } else {
           showCancelDialog(resultCancelled);
       }
    }

    /**
     * Confirms before leaving. Yes logs the cancel tap and ends the screen with the given status;
     * No only closes the dialog and the screen stays.
     */
    private void showCancelDialog(final int status) {
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title(Braneren.getAppContext().getString(R.string.cancel_booking))
                        .content(Braneren.getAppContext().getString(R.string.cancel_disclaimer))
                        .cancelable(false)
                        .positiveText(Braneren.getAppContext().getString(R.string.yes))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();

                                trackCancelTap();
                                handleBookingResult(status);
                            }
                        })
                        .negativeText(Braneren.getAppContext().getString(R.string.dismiss))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
    }

    /**
     * Fires only if no page finishes within the armed delay, and then lets the holder show its
     * timeout view.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if(summaryScreen != null) {
                summaryScreen.showPageTimeout();
            }
        }
    };

    private void addSubmitListener() {
        webView.loadUrl("javascript:document.getElementById('loginbuttonw').addEventListener('click', function (){"
                + "\u00a0 window.HtmlViewer.onSubmitButtonClicked();"
                + "});");
    }

    /**
     * Reports every captcha keystroke, so captchaText always holds the field's latest value for
     * submitCaptcha's non-empty check.
     */
    private void addCaptchaListener() {
        webView.loadUrl("javascript:document.getElementsByClassName('loginCaptcha')[0].addEventListener('input', function (){"
                + "\u00a0 window.HtmlViewer.getCaptchaFilled(this.value);"
                + "});");
    }

    /**
     * Reports every password keystroke so the native mirror and filledPassword stay in step with
     * the field.
     */
    private void addPasswordListener() {
        webView.loadUrl("javascript:document.getElementsByClassName('loginPassword')[0].addEventListener('input', function (){"
                + "\u00a0 window.HtmlViewer.getPasswordFilled(this.value);"
                + "});");
    }

    @Override
    public void onDismissRequested() {

    }

    @Override
    public void onCancelClicked() {

        showCancelDialog(resultCancelled);
    }

    @Override
    public void onProceed() {

    }

    @Override
    public void onScreenshotFailed() {

        sendQueryEmail(null);
    }

    @Override
    public void onScreenshotSaved(Uri screenshotUri) {
        sendQueryEmail(screenshotUri);
    }

    public void showToast(String toastMsg) {

        ToastHelper.showToastOnClick(toastMsg, null);
    }

    /**
     * The order matters: the locale is applied before super.onCreate, views are found in
     * setupWebview before setupBottomSheet and hideWebContent use them, and the handler exists
     * before postLoginForm arms a timeout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLocaleHelper.applyLocale(this);
        super.onCreate(savedInstanceState);

        context = this;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_irctc_booking_final_booking_web, null, false);
        baseBranerenActivityMainLayoutContainer.addView(contentView);

        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        ViewModelProvider viewModelProvider =
                new ViewModelProvider(this, viewModelFactory);
        viewModel = viewModelProvider.get(CybExtendedViewModel.class);

        // A main-looper handler runs timeoutRunnable on the UI thread, where the holder's views
        // may be changed.
        handler = new Handler(Looper.getMainLooper());
        supportHelper = new SupportBottomSheet(this);
        // Fills wsUserName and bookingId, which postLoginForm and the status store below need.
        getDataFromIntent();
        setupWebview();
        setupBottomSheet();
        // Must run after both setup calls, since it needs summaryScreen and bottomSheetFrame and
        // it assigns pwViewLayout.
        hideWebContent();
        // The first load gets a 20-second timeout, longer than the 10 seconds used after a booking
        // retry.
        postLoginForm(20000);
        setTitle(Braneren.getAppContext().getString(R.string.confirm_booking));
        BookingStatusStore store = BookingStatusStore.INSTANCE;
        Booking booking = store.findBooking(bookingId);

        // A stored status of 2 means a submit already happened for this booking, so
        // bookingConfirmed is restored; any other or missing record is reset to 1.
        if(booking != null && booking.getStatus() == 2) {

            bookingConfirmed = true;
        } else {

            store.saveBookingStatus(new Booking(bookingId, 1));
        }

    }

    /**
     * Reads all launch extras; with no extras every field keeps its default, so bookingId and
     * wsUserName stay null.
     */
    public final void getDataFromIntent() {

        if (getIntent() != null && getIntent().getExtras() != null) {
            wsUserName = getIntent().getExtras().getString("INTENT_KEY_WS_USER_NAME");
            bookingId = getIntent().getExtras().getString("INTENT_KEY_TM_BOOKING_ID");
            if (getIntent().getExtras().containsKey("INTENT_KEY_TIME_STAMP_BOOKING_STARTED")) {
                bookingStartTime = (Date) getIntent().getExtras().get("INTENT_KEY_TIME_STAMP_BOOKING_STARTED");
            }
            // getBundleExtra returns null when the extra is absent, which the later putAll calls
            // tolerate through their try/catch.
            eventPayload = getIntent().getBundleExtra("INTENT_KEY_EVENT_PAYLOAD");

            if(getIntent().hasExtra("INTENT_KEY_CYB_LINKING"))
            {
                cybLinkingId = getIntent().getLongExtra("INTENT_KEY_CYB_LINKING", -1L);
            }

            if(getIntent().hasExtra("INTENT_KEY_SOURCES"))
            {
                sources = getIntent().getStringExtra("INTENT_KEY_SOURCES");
            }
        }
    }

    /**
     * Finds the page views, turns on JavaScript and DOM storage, clears cache and history, and
     * registers the bridge. It creates the holder last and shows it so the loading page stays
     * covered.
     */
    public final void setupWebview() {

        loader = (BranerenMaterialLoader)findViewById(R.id.irctcFinalPWBranerenLoader);
        forgotPwContainer = findViewById(R.id.foregot_pw_container);
        forgotPwContainer.setVisibility(View.GONE);
        webView = (WebView)findViewById(R.id.branerenIrctcMainWebview);

        passwordVisibilityIcon = findViewById(R.id.hideShowButton);
        passwordVisibilityIcon.setOnClickListener(this);

        reportIssueButton = findViewById(R.id.report_irctc_web_issue);
        reportIssueButton.setOnClickListener(this);
        resetPasswordButton = findViewById(R.id.resetIrctcPasswordWebview);
        resetPasswordButton.setOnClickListener(this);
        typedTextView = findViewById(R.id.typedTextIrctcWebTV);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webView.setHapticFeedbackEnabled(false);
        webView.clearCache(true);
        webView.clearHistory();

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(createWebViewClient());

        // The name "HtmlViewer" must match window.HtmlViewer in every injected script; a mismatch
        // would silently stop password, captcha and submit reports.
        webView.addJavascriptInterface(new JavascriptBridge(this), "HtmlViewer");
        // Created visible so it covers the page from the start until onPageFinished hides it.
        summaryScreen = new BookingRedirectionHolder(findViewById(R.id.bookingFinalWebRootView),this);
        summaryScreen.setHolderVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalyticsData();
    }

    public final void sendAnalyticsData() {
        ((Braneren) getApplication()).trackScreenView("Train Booking IRCTC Screen");
    }

    /**
     * Handles taps on the eye button, report button, reset button and every bottom-sheet row,
     * since each is registered with this activity as its listener.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.hideShowButton:
                // Toggling re-requests the field value so the mirror redraws masked or in clear at
                // once.
                passwordVisible = !passwordVisible;
                passwordVisibilityIcon.setImageResource(passwordVisible ? R.drawable.ic_eye_button_icon : R.drawable.ic_eye_close_button_icon);
                loadPasswordFilledScript();
                break;

            case R.id.report_irctc_web_issue:
                // Hides the keyboard before opening the help sheet, then falls through to the
                // expand case.
                View target = getCurrentFocus();
                if (target != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
                }
                // falls through to expand the bottom sheet

            case R.id.bottom_sheet_frame_layout:
                BottomSheetBehavior.from(bottomSheetFrame).setState(BottomSheetBehavior.STATE_EXPANDED);
                break;

            // Only reachable while expanded, since the root is clickable only in that state.
            case R.id.bottom_sheet_root:
                BottomSheetBehavior.from(bottomSheetFrame).setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.resetIrctcPasswordWebview:
                onForgotPasswordClicked();
                break;
            case R.id.bottom_sheet_change_id:
                BranerenUtils.logEventWithContext("BOOKING_BOTTOMSHEET_CHANGE_ID",this);
                BottomSheetBehavior.from(bottomSheetFrame).setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The dialog reports back through onIdSelected or onError on this activity.
                DialogFragment dialog = ChangeIrctcIdDialog.newInstance(this);
                Bundle changeIdTrackBundle = new Bundle();
                changeIdTrackBundle.putString("source", "irctc");
                try {
                    changeIdTrackBundle.putAll(eventPayload);
                } catch (Exception ignored) {

                }

                changeIdTrackBundle.putString("irctc_id", wsUserName);

                EventManager.INSTANCE.logEventWithBundle("booking_forgot_irctc_id", changeIdTrackBundle);
                dialog.show(getSupportFragmentManager(), "Dialog");
                break;
            case R.id.bottom_sheet_costumer_care:
                BranerenUtils.logEventWithContext("BOOKING_BOTTOMSHEET_SUPPORT",this);
                BottomSheetBehavior.from(bottomSheetFrame).setState(BottomSheetBehavior.STATE_COLLAPSED);
                supportHelper.showSheet("IRCTC_PW", true, false);
                break;
            case R.id.bottom_sheet_reset_password:
                BranerenUtils.logEventWithContext("BOOKING_BOTTOMSHEET_RESET_PASSWORD",this);
                BottomSheetBehavior.from(bottomSheetFrame).setState(BottomSheetBehavior.STATE_COLLAPSED);
                onForgotPasswordClicked();
                break;
            case R.id.bottom_sheet_create_id:
                BranerenUtils.logEventWithContext("BOOKING_BOTTOMSHEET_CREATE_ID",this);
                BottomSheetBehavior.from(bottomSheetFrame).setState(BottomSheetBehavior.STATE_COLLAPSED);
                Intent intent = new Intent(this, IrctcSignupActivity.class);

                Bundle trackBundle = new Bundle();
                trackBundle.putString("source", "irctc");
                try {
                    trackBundle.putAll(eventPayload);
                } catch (Exception ignored) {

                }
                EventManager.INSTANCE.logEventWithBundle("irctc_id_create_request", trackBundle);

                // A successful signup returns through onActivityResult, which retries the booking
                // with the new ID.
                startActivityForResult(intent, requestCreateId);
                
                break;
        }
    }


    /**
     * Replaces any open forgot-password dialog with a new one for the current user, logging the
     * tap with source, user and booking ID first. Its outcome returns through onUserIdConfirmed or
     * onDismissed.
     */
    @Override
    public void onForgotPasswordClicked() {


        // Dismissing the old dialog first keeps two dialogs from stacking when this is reached
        // from both the page and the sheet.
        if (journeyEditor != null) {
            journeyEditor.dismiss();
        }

        Bundle bundle = new Bundle();
        if(irctcSource) {
            bundle.putString("source", "irctc");
        } else {
            bundle.putString("source", "app");
        }
        irctcSource = false;

        bundle.putString("irctc_id", wsUserName);
        bundle.putString("booking_id", bookingId);

        try {
            bundle.putAll(eventPayload);
        } catch (Exception ignored) {

        }

        EventManager.INSTANCE.logEventWithBundle("booking_forgot_password_tap", bundle);

        journeyEditor = new ForgotPasswordDialog(this, wsUserName, false,this);
        journeyEditor.setDismissListener(this);
        journeyEditor.showDialog(this);
    }

    /**
     * Closes the dialog and tells the holder the reset finished successfully; onDismissed reports
     * the unsuccessful case.
     */
    @Override
    public void onUserIdConfirmed(String userId) {

        if (journeyEditor != null) {
            journeyEditor.dismiss();
        }
        if(summaryScreen != null)
            summaryScreen.finishPwReset(true);
    }

    /**
     * Keeps the reload item for setReloadVisible and hides the call item whenever customer care is
     * closed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_irctc_final_activity, menu);
        reloadMenuItem = menu.findItem(R.id.reload);

        MenuItem callCustomerMenuItem = menu.findItem(R.id.irctc_pw_menu_call_customer);

        if (!BranerenUtils.isCustomerCareOpen(true)) {
            callCustomerMenuItem.setVisible(false);
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.reload:
                setReloadVisible(false);
                // Reloads by re-posting the login form with no timeout, hiding reload until the
                // page finishes.
                postLoginForm(-1);
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.irctc_pw_menu_call_customer:
                supportHelper.showSheet("IRCTC_PW", true, false);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();

        if(supportHelper != null) {
            supportHelper.hideSheet();
        }
    }

    /**
     * Only a successful return from signup is handled; it reads the new user ID and retries the
     * booking.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == requestCreateId && resultCode == RESULT_OK) {

            onIdSelected(data.getStringExtra("EDIT_ACTIVITY_SIGNEDUP_USER_ID"));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the loader while the repository swaps the booking to the chosen ID; onSuccess or
     * onError receives the outcome.
     */
    @Override
    public void onIdSelected(String id) {

        showLoader("Please wait...");
        IrctcBookingRepository.Companion.fetchAndRetryBooking(id, bookingId, this);
    }

    @Override
    public void onError(String error) {

        showToast(error);
    }

    @Override
    public void onDismissed() {


        if (summaryScreen != null) {
            summaryScreen.finishPwReset(false);
        }
    }

    /**
     * The pending timeout is removed before re-posting, so an old timer cannot mark the new load
     * as timed out.
     */
    @Override
    public void onRetryClicked(int timeOut) {

        removeTimeout();
        postLoginForm(timeOut);
    }

    public class JavascriptBridge {

        Context mContext;

        JavascriptBridge(Context c) {
            this.mContext = c;
        }

        /**
         * Keeps the raw value in filledPassword and shows it in the mirror, masked as one '*' per
         * character when visibility is off; for example "abc" shows as "***".
         */
        @JavascriptInterface
        public void getPasswordFilled(String filledPass) {
            if (filledPass != null && typedTextView != null && passwordVisibilityIcon != null) {
                filledPassword = filledPass;
                if (!passwordVisible) {
                    char[] chars = new char[filledPass.length()];
                    Arrays.fill(chars, '*');
                    filledPass = new String(chars);
                }
                String finalFilledPass = filledPass;
                // Copied into an effectively final local so the lambda can capture it after
                // filledPass was reassigned.
                runOnUiThread(() -> setTypedText(finalFilledPass));
                if(filledPass.toUpperCase().endsWith("-IRCTC"))
                {
                    runOnUiThread(() -> showWrongPasswordAlert());
                }

            }
        }

        /**
         * Keeps the latest captcha value that submitCaptcha checks is non-empty.
         */
        @JavascriptInterface
        public void getCaptchaFilled(String filledCaptcha) {
            captchaText = filledCaptcha;
        }

        /**
         * Receives the page HTML after each load and looks for a "msg = ...;" assignment. A
         * message containing "invalid captcha" or "wrong credentials" resets the booking state so
         * the user can retry.
         */
        @JavascriptInterface
        public void showHTML(String HTML) {
            String msg = "";
            // Dot does not match line breaks, so find takes the first line holding the pattern,
            // and the greedy .* picks the last "msg = " on that line. Example: "var msg = 'Invalid
            // Captcha';" yields 'invalid captcha' after lowercasing and trimming, which matches.
            String msgPattern = ".*msg = ([^;]*);";
            Pattern patt = Pattern.compile(msgPattern);
            Matcher matcher = patt.matcher(HTML);
            if (matcher.find()) {
                msg = matcher.group(1);
                if(msg != null) {
                    msg = msg.toLowerCase(Locale.ROOT).trim();
                    if (msg != null && (msg.contains("invalid captcha") || msg.contains("wrong credentials"))) {
                        resetBookingState(true);
                    }
                }

            } else {
                System.out.println("No match found!");
            }
        }

        private void setTypedText(String typedPass) {

            typedTextView.setText(typedPass);
        }

        /**
         * Fired by the listener on the page's login button before the page submits, so it sees the
         * password and captcha values reported up to that moment.
         */
        @JavascriptInterface
        public void onSubmitButtonClicked() {

            submitCaptcha();
        }


    }
}
