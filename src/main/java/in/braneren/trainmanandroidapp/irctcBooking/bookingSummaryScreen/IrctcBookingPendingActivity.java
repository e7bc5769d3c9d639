/*
 * Shows the state of one train booking, identified by a booking id in the launching intent, and
 * offers the actions that fit that state: retry, cancel, full refund, password reset or IRCTC id
 * change. onCreate builds the views, reads the intent and calls fetchBookingDetails. Each
 * successful response replaces bookingDetail, runs checkRetryEligibilityOf and then
 * refreshBookingViews, which picks banners, cards and buttons from the status and the retry flags.
 * While the screen is resumed, a 10 second poll refetches a pending booking and a 1 second
 * countdown tracks a 10 minute retry window. Network callbacks reach instance state through the
 * static helpers near the end.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import app.model.ResultCallback2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import app.booking.ui.BottomButtonsHolder;
import app.booking.ui.PendingBookingHolder;

import helpsupport.SupportBottomSheet;

import app.irctc.ChangeIrctcIdDialog;
import app.irctc.IrctcBookingRepository;

import kotlin.jvm.functions.Function1;

import app.network.ApiClients;

import app.irctc.storage.CredentialStore;

import app.support.EventManager;
import app.support.DateTimeUtils;
import app.support.DialogHelper;
import app.support.DoNotShowAgainDialog;
import app.support.LanguageHelper;
import app.support.LoaderView;
import app.support.RemoteConfigStore;
import app.support.SearchIntentKeys;
import app.support.ToastHelper;

import teldeza.viewmodel.CybExtendedViewModel;

import app.booking.BookingDetailViewHolder;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.ForgotPasswordDialog;
import in.braneren.trainmanandroidapp.irctcBooking.helpAndSupport.BranerenBookingFAQActivity;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.Booking;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.RetryBookingBasicInfo;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import fare.ApiJsonResponse;
import fare.JsonValue;

import auth.TokenStore;

import app.locale.ActivityLocaleHelper;
import language.LanguageDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.webengage.WebEngageUtils;

import kotlin.Pair;
import kotlin.Unit;

import app.booking6.BookingStatusStore;
import app.booking6.RecentSearchManager;

import com.afollestad.materialdialogs.DialogAction;

public class IrctcBookingPendingActivity extends BaseActivityBraneren implements View.OnClickListener, ForgotPasswordDialog.ForgotPasswordCallback, BookingSummaryDialog.BookingSummaryListener, BookingPendingSummaryView.BookingPendingCallback, ChangeIrctcIdDialog.ChangeIrctcIdListener, ResultCallback2, LanguageDialog.LanguageSelectionListener
{
    //Expand Layouts
    public ConstraintLayout bottomButtonsLayout;
    /**
     * Wraps the bottom buttons layout. setupSubviews routes its change-id, create-id and
     * reset-password buttons to onClick.
     */
    public BottomButtonsHolder bottomButtonsHelper;

    //Top Banner.
    public TextView topBannerText;
    public ImageView topBannerImage;
    /**
     * Banner container above the booking cards. refreshBookingViews shows it for pending, expired
     * and manually cancelled bookings and hides it for any other status.
     */
    public LinearLayout expandLayout;

    //Data from Intent
    public IrctcBookingPendingSummaryDetailObject bookingDetail;
    /**
     * Flags read from the intent in getDataFromIntent. onActivityResult also resets
     * isCancelledBooking and isForgotPassword from what the final booking web screen returns.
     * isRetryBooking is cleared once the retry availability dialog has been shown, so it acts only
     * on the first refresh.
     */
    public Boolean isCancelledBooking = false, isForgotPassword = false, isRetryBooking = false, isFlagged = false;
    public String irctcUserId;
    /**
     * Start of the 10 minute retry window that startRetryCountdown counts against. Null means no
     * window is running, and that selects the first branch of the cancel card logic in
     * refreshBookingViews.
     */
    public Date retryStartTime = null;
    /**
     * Created in onCreate from viewModelFactory. Its repository resolves city names for analytics
     * events, and it records booking id, user and state changes against stored bookings.
     */
    public CybExtendedViewModel viewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public boolean isLoadingDisabled = false;
    /**
     * Credentials carried in by a forgot-password flow. They stay in memory and are written to
     * CredentialStore only when the booking reaches the PNR page.
     */
    public String forgotUserId;
    public String forgotPassword;



    /**
     * Also used as the request code for IrctcSignupActivity in onClick. Its OK result is read as
     * a new IRCTC id.
     */
    public int languageRequestCode = 11001;
    /**
     * Guards retryFailedBooking so that a second tap while a fare request is in flight does not
     * enqueue another. Both network callbacks clear it.
     */
    public boolean isFareRequestPending = false;

    /**
     * Support banners. setupHelpBanners picks which one is visible from remote config.
     */
    public LinearLayout helpSupportBanner, callBanner;

    /**
     * Retry and refund buttons for a failed booking. Every refreshBookingViews call hides them
     * first, and they come back only when the server still allows a retry before retry_till, or
     * when a pending booking's retry window is over.
     */
    public CardView failedActionButtons;
    /*Holds the cancel case card buttons and the retry timer*/
    public PendingBookingHolder cancelCaseCard;

    /*Responsible for all logic of top pending actions card*/
    public BookingPendingSummaryView bookingStatusCard;

    /*Responsible for all logic of top journey card*/
    public BookingDetailViewHolder prisaNoHelper;

    /**
     * Loader behind showMessage and hideLoading. setupSubviews creates it, so neither may be
     * called before that.
     */
    public LoaderView progressHelper;
    public View loaderOverlay;
    public LinearLayout loaderLayout;
    /**
     * Support bottom sheet opened by the call banner.
     */
    public SupportBottomSheet supportCaller;
    /**
     * Request code for the final booking web screen. An OK result opens the PNR page; any other
     * result redraws this screen using flags from the returned extras.
     */
    public final int refundRequestCode = 11008;
    /**
     * Support category passed to the FAQ screen. refreshBookingViews replaces the default for
     * pending bookings and for failed ones.
     */
    public int faqSupportType = BranerenBookingFAQActivity.T;

    /**
     * True when the intent marks a booking made just now. It enables the one-time failure and
     * expiry events, and it makes back go to the main screen.
     */
    public boolean isJustBooked=false;
    /**
     * One-shot guards. They let booking_failed and booking_expired be sent at most once per
     * activity, even though refreshBookingViews runs again on every poll.
     */
    public boolean isExpiredReported=false;
    public boolean isExpiredHandled = false;
    /**
     * Set by checkRetryEligibilityOf when the booking was created less than 10 minutes ago. It
     * lets refreshBookingViews show the cancel card while the countdown runs.
     */
    public boolean isRecentBooking = false;
    /**
     * Set when the 10 minute retry window has passed, either at fetch time or when the countdown
     * ends for a recent booking. A pending booking then gets the failed-booking buttons instead of
     * the in-card retry.
     */
    public boolean isRetryWindowOver = false;

    public LanguageDialog languageDialog;

    /**
     * True when the intent carried IRCTC credentials from a password reset. They are stored once
     * the booking is confirmed, either in onActivityResult or in openBridaVio.
     */
    public boolean isForgotPasswordFlow = false;

    /**
     * Limits sendBookingStatusEvent to one status event per activity. The flag is set inside the
     * asynchronous callback, so it only blocks calls made after the first callback has run.
     */
    public boolean isCaptureSent = false;
    /**
     * Linking id from the intent. -1 means none, and onSuccess leaves it out of the final booking
     * web intent.
     */
    public Long cybLinkingId = (long) -1;

    /**
     * Intent keys for the forgot-password flow. The boolean key marks that the intent also holds a
     * user id and a password under the other two keys.
     */
    public static String keyContainsIrctcPassword = "INTENT_KEY_DOES_CONTATN_IRCTC_PASSWORD";
    public static String keyIrctcUserId = "INTENT_KEY_IRCTC_USER_ID";
    public static String keyIrctcPassword = "INTENT_KEY_IRCTC_PASSWORD";

    /**
     * Booking id exactly as received in the intent. It is used to update the view model's stored
     * record and to match saved rebook banner info.
     */
    public String bookingId = "";

    public Toolbar pendingToolbar;
    /**
     * Source tag from the intent, passed on to the next booking screens when it is not empty.
     */
    public String sources = "";
    /**
     * Refresh action found in onCreateOptionsMenu. It is null until the menu is built, so each use
     * checks it for null first.
     */
    public MenuItem refreshMenuItem;

    //###################################_OnCreate_####################################################################################
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ActivityLocaleHelper.applyLocale(this);
        super.onCreate(savedInstanceState);

        // The screen's layout is inflated into the base activity's container. The base default
        // toolbar is hidden, and this screen's own toolbar becomes the action bar.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_irctc_booking_pending, null, false);
        baseBranerenActivityMainLayoutContainer.addView(contentView);
        toolbarDefault.setVisibility(View.GONE);
        pendingToolbar = findViewById(R.id.pendingBookingActivityToolbar);
        setSupportActionBar(pendingToolbar);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        // The view model is created before getDataFromIntent because that method updates the
        // stored booking through it. viewModelFactory must already be injected at this point.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = provider.get(CybExtendedViewModel.class);

        // Views are found first because getDataFromIntent starts fetchBookingDetails, and both its
        // loader and the later refreshBookingViews use these fields.
        setupSubviews();
        getDataFromIntent();
        setTitle(Braneren.getAppContext().getString(R.string.booking_detail));
    }

    /**
     * Opens the FAQ screen with faqSupportType, which refreshBookingViews sets from the status.
     * The booking id is passed as context only once the details have loaded.
     */
    private void onHelpSupportClicked(View v)
    {
        Intent intent = new Intent(this, BranerenBookingFAQActivity.class);
        if(bookingDetail!=null && bookingDetail.getData()!=null)
        {
            String contextInfoBookingPending = "Booking Id : "+bookingDetail.getData().getTmBookingId();
            intent.putExtra("INTENT_KEY_BOOKING_ID", bookingDetail.getData().getTmBookingId());
            intent.putExtra("INTENT_KEY_CONTEXT_INFO_MESSAGE_SUPPORT", contextInfoBookingPending);
        }
        intent.putExtra(BranerenBookingFAQActivity.U, faqSupportType);
        startActivity(intent);
        BranerenUtils.logEventWithContext("PENDING_BOTTOM_HELP_AND_SUPPORT", this);
    }

    /**
     * Logs the tap and opens the support bottom sheet, tagged with this screen's name.
     */
    private void onCallSupportClicked(View v)
    {
        BranerenUtils.logEventWithContext("PENDING_BOTTOM_CALL", this);
        supportCaller.showSheet("PendingActivity", true, false);
    }



    /**
     * Restarts this screen with its own intent after a language change. The session flag tells
     * onResume that a change happened, language_change marks the restarted intent, and
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance.
     */
    public final void restartForLanguage()
    {
        RemoteConfigStore.setLangChangedCurrentSession(true);
        Intent i = getIntent();
        i.putExtra("language_change", true);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    //1 Main Method - On data receive
    //####################################_RefreshBookingViews_###########################################################################################
    //To set views after receive of data

    public final void refreshBookingViews()
    {
        // Runs after each successful fetch, after the retry countdown ends, and on a non-OK result
        // from the final booking web screen. It rebuilds both cards every time, so repeated calls
        // must leave the same result. Nothing is drawn until bookingDetail has loaded.
        if(bookingDetail==null)
            return;

        Log.d("SPECIAL_CASE", "refresh data ran");
        // The IRCTC user id from the server replaces any id read from the intent, so later dialogs
        // use the server's value.
        irctcUserId = bookingDetail.getData().getIrctc_username();
        failedActionButtons.setVisibility(View.GONE);
        expandLayout.setVisibility(View.VISIBLE);

        // Sent once for a just-booked booking that comes back expired. isExpiredHandled keeps
        // later polls from repeating it.
        if(isJustBooked && bookingDetail.getData().getStatus().equalsIgnoreCase("expired") && !isExpiredHandled)
        {
            isExpiredHandled=true;
            sendBookingStatusEvent("booking_expired");
        }

        // The status picks the banner. Pending, and also expired or manually_cancelled, use the
        // same banner colour with different text; any other status hides the banner.
        if (bookingDetail.getData().getStatus().equalsIgnoreCase("pending")) {
            faqSupportType = BranerenBookingFAQActivity.Q;
            topBannerText.setText(getString(R.string.booking_pending));
            expandLayout.setBackgroundColor(Color.parseColor("#FA4C4C"));
        }
        else if(bookingDetail.getData().getStatus().equalsIgnoreCase("expired") || bookingDetail.getData().getStatus().equalsIgnoreCase("manually_cancelled"))
        {
            faqSupportType = BranerenBookingFAQActivity.R;
            topBannerText.setText(getString(R.string.booking_failed));
            expandLayout.setBackgroundColor(Color.parseColor("#FA4C4C"));

            // retry_till bounds the failed-booking buttons. They appear only if the server allows
            // a retry and the current time is still before this instant; a null parse result keeps
            // them hidden.
            Date validTill = BranerenUtils.parseUtcDateTimeIst(bookingDetail.getData().getRetry_till());

            // The failure event carries the status as its reason, and it is logged only for a
            // just-booked booking.
            if(isJustBooked && !isExpiredReported)
            {
                isExpiredReported=true;
                Bundle b = new Bundle();
                b.putAll(buildEventBundle());
                b.putString("reason", bookingDetail.getData().getStatus());
                EventManager.INSTANCE.logEventWithBundle("booking_failed", b);
            }

            if (bookingDetail.getData().isCan_retry() && validTill!=null && System.currentTimeMillis()<validTill.getTime()) {
                failedActionButtons.setVisibility(View.VISIBLE);
                bottomButtonsLayout.setVisibility(View.GONE);
            }

            findViewById(R.id.failedBookingRetryButton).setOnClickListener(this);


            TextView want_refund = findViewById(R.id.failedBookingRefundButton);
            want_refund.setOnClickListener(this);
            // The total is shown with two decimals in the refund link (1234.5 becomes 1234.50).
            // The whole text is underlined.
            String amount = String.format("%.2f", bookingDetail.getData().getTotalAmount());
            SpannableString spanString = new SpannableString(Braneren.getAppContext().getString(R.string.want_full_refund)+" "+getString(R.string.rs)+amount);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            want_refund.setText(spanString);

            // The refresh action is hidden for a failed booking; the status poll also refetches
            // only pending bookings.
            if(refreshMenuItem!=null)
            {
                refreshMenuItem.setVisible(false);
            }
        }
        else {
            expandLayout.setVisibility(View.GONE);
        }

        // Both cards are rebuilt from the latest bookingDetail, and this activity is passed as
        // their callback.
        CardView prisaNoLayout = findViewById(R.id.bookingDetailPrisaNoLayout);
        prisaNoHelper = new BookingDetailViewHolder(prisaNoLayout);
        prisaNoHelper.bindPendingSummary(bookingDetail, this);


        View bookingPendingStatusCardLayout = findViewById(R.id.bookingPendingStatusCardLayout);
        bookingStatusCard = new BookingPendingSummaryView(this, this);
        bookingStatusCard.bindSummary(bookingDetail, this);

        // A booked booking needs no pending actions. The status card and bottom buttons are
        // hidden, and the rest of the method is skipped.
        if (bookingDetail.getData().getStatus().equalsIgnoreCase("booked"))
        {
            bookingPendingStatusCardLayout.setVisibility(View.GONE);
            bottomButtonsLayout.setVisibility(View.GONE);
            return;
        }

        bookingPendingStatusCardLayout.setVisibility(View.VISIBLE);
        CardView BookingPendingCancelCaseCardLayout = findViewById(R.id.bookingPendingCancelCaseCardLayout);
        // The cancel card holder is created only past the booked check. updateCountdown checks it
        // for null, because the countdown can tick before this line has run.
        cancelCaseCard = new PendingBookingHolder(BookingPendingCancelCaseCardLayout);

        cancelCaseCard.retryButton.setOnClickListener(this);
        cancelCaseCard.cancelButton.setOnClickListener(this);
        cancelCaseCard.forgotPassButton.setOnClickListener(this);

        // With no running retry window, the cancel card and bottom buttons both end hidden. If the
        // window ran out while the booking is still pending, the in-card retry and refresh are
        // swapped for the failed-booking buttons, and a booking_stuck event is sent.
        if (retryStartTime == null) {
            if(isRetryWindowOver && bookingDetail!=null && bookingDetail.getData()!=null && bookingDetail.getData().getStatus().equalsIgnoreCase("pending"))
            {
                findViewById(R.id.retryBookingWhilePendingButton).setVisibility(View.GONE);
                findViewById(R.id.refreshWhilePendingBooking).setVisibility(View.GONE);
                failedActionButtons.setVisibility(View.VISIBLE);
                findViewById(R.id.failedBookingRetryButton).setOnClickListener(this);
                ((TextView)findViewById(R.id.failedBookingRefundButton)).setOnClickListener(this);
                bottomButtonsLayout.setVisibility(View.VISIBLE);

                sendBookingStatusEvent("booking_stuck");
            }
            BookingPendingCancelCaseCardLayout.setVisibility(View.GONE);
            bottomButtonsLayout.setVisibility(View.GONE);
        }
        else if (bookingDetail.getData().getStatus().equalsIgnoreCase("pending") && !bookingDetail.getData().isRetry_cancelled() && isCancelledBooking || isForgotPassword)
        {
            // Reached when a window is running and the booking is pending, not retry-cancelled and
            // marked cancelled, or whenever isForgotPassword is set, because the || binds after
            // the && chain. The cancel card then replaces the retry, refresh and search options.
            BookingPendingCancelCaseCardLayout.setVisibility(View.VISIBLE);

            bottomButtonsLayout.setVisibility(View.VISIBLE);
            bookingStatusCard.hideRetryOptions();
            BookingPendingCancelCaseCardLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.retryBookingWhilePendingButton).setVisibility(View.GONE);
            findViewById(R.id.refreshWhilePendingBooking).setVisibility(View.GONE);
            findViewById(R.id.bookingPendingSearchTrains).setVisibility(View.GONE);
            bookingStatusCard.pendingInfoText.setText(Braneren.getAppContext().getString(R.string.pending_retry_info));
        }
        else
        {
            BookingPendingCancelCaseCardLayout.setVisibility(View.GONE);
        }

        // Sent on every refresh of a pending booking, but sendBookingStatusEvent logs at most one
        // status event per activity.
        if(bookingDetail!=null && bookingDetail.getData()!=null && bookingDetail.getData().getStatus().equalsIgnoreCase("pending"))
        {
            sendBookingStatusEvent("booking_pending");
        }


        // For a recent booking inside its 10 minute window, the cancel card is shown even without
        // the cancelled flag, and the failed-booking buttons are hidden.
        if (retryStartTime!=null && bookingDetail.getData().getStatus().equalsIgnoreCase("pending") && !bookingDetail.getData().isRetry_cancelled() && isRecentBooking) {
            BookingPendingCancelCaseCardLayout.setVisibility(View.VISIBLE);
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            failedActionButtons.setVisibility(View.GONE);
            findViewById(R.id.retryBookingWhilePendingButton).setVisibility(View.GONE);
            findViewById(R.id.refreshWhilePendingBooking).setVisibility(View.GONE);
            findViewById(R.id.bookingPendingSearchTrains).setVisibility(View.GONE);
            bookingStatusCard.pendingInfoText.setText(Braneren.getAppContext().getString(R.string.pending_retry_info));
            bottomButtonsLayout.setVisibility(View.VISIBLE);
        }

        // A retried booking arrives with its availability response in the intent. The dialog is
        // shown once, and clearing isRetryBooking stops later polls from showing it again. A
        // missing object only shows a general error toast.
        if (isRetryBooking) {
            TrainListAvailabilityIrctcResponseWithPassenger avilabilityResponse = getIntent().getParcelableExtra("INTENT_KEY_TM_RETRY_AVAILABILITY_OBJECT");
            if (avilabilityResponse == null) {
                String errorMessage = Braneren.getAppContext().getString(R.string.general_error);
                ToastHelper.showToastOnClick(errorMessage, null);
                return;
            }
            showRetryAvailability(avilabilityResponse);
            isRetryBooking = false;
        }

    }

    /**
     * Logs a status event with city names that the repository resolves from the boarding and
     * destination codes. The event is sent from the callback, not here. Exceptions raised while
     * starting the lookup are dropped.
     */
    public final void sendBookingStatusEvent(String event)
    {
        try
        {
            if(isCaptureSent)
                return;

            viewModel.getCybRepository().getCityNameByStationCode(bookingDetail.getData().getBoarding(), bookingDetail.getData().getDest(), new Function1<Pair<String, String>, Unit>() {
                @Override
                public Unit invoke(Pair<String, String> stringStringPair) {
                    Bundle data = buildEventBundle();
                    data.putString("from_city", stringStringPair.getFirst());
                    data.putString("to_city", stringStringPair.getSecond());

                    EventManager.INSTANCE.logEventWithBundle(event, data);
                    isCaptureSent = true;
                    return null;
                }
            });
        }
        catch (Exception e)
        {

        }
    }

    //Dialog
    //###############################_ShowRefundDialog_###############################################################################################
    public final void showFullRefundDialog()
    {
        // Asks for confirmation before refunding; the message includes the range from
        // getRetryRangeMinutes. On yes, the refund uses the booking id from the launching intent,
        // and it is skipped when that extra has no value.
        BranerenUtils.logEvent("GET_FULL_REFUND");
        DialogHelper.showTwoButtonDialog(this,
                Braneren.getAppContext().getString(R.string.refund_amount),
                Braneren.getAppContext().getString(R.string.refund_amount_info, getRetryRangeMinutes()),
                true,
                Braneren.getAppContext().getString(R.string.yes_i_want_full_refund),
                Braneren.getAppContext().getString(R.string.cancel),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        String bookingId = getIntent().getExtras().getString("INTENT_KEY_TM_BOOKING_ID");
                        if(BranerenUtils.hasValue(bookingId))
                        {
                            initiateRefund2(bookingId);
                        }
                        BranerenUtils.logEventWithContext("PENDING_FAILED_CARD_REFUND", Braneren.getAppContext());
                        BranerenUtils.logEvent("GET_FULL_REFUND");
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        dialog.dismiss();
                    }
                });
    }



    //#############################_RetryFailedBooking_###################################################################
    public final void retryFailedBooking()
    {
        // Asks the server for fresh fare and availability for the same train, date, stations,
        // class and quota. The old booking id goes in the body as retry_tm_booking_id.
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", "Bearer " + TokenStore.getToken().access_token);


        ApiJsonResponse retryObject = new ApiJsonResponse();
        retryObject.put("retry_tm_booking_id", bookingDetail.getData().getTmBookingId());

        retryObject.put("reservationMode", "MOBILE_ANDROID");
        retryObject.put("platform", "android");
        retryObject.put("version", "10.1.5.6");

        // Dashes are removed from the journey date, so a YYYY-MM-DD value becomes YYYYMMDD.
        String journeyDate = bookingDetail.getData().getDate().replace("-", "");
        BranerenRetrofitIrctcBookingApiInterface apiInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);


        // The Retrofit call is built before the pending check, but it runs only when enqueued, so
        // a blocked tap sends nothing.
        Call<TrainListAvailabilityIrctcResponseWithPassenger> responseCall = apiInterface.getFareAvlForTrainFromIrctcWithPassengers(bookingDetail.getData().getTrainNumber(), journeyDate, bookingDetail.getData().getOrigin(),
                bookingDetail.getData().getDest(), bookingDetail.getData().getTravelClass(), bookingDetail.getData().getQuota(), retryObject, headersMap);
        if (isFareRequestPending) {
            return;
        }
        isFareRequestPending = true;

        showMessage(Braneren.getAppContext().getString(R.string.please_wait));
        responseCall.enqueue(new Callback<TrainListAvailabilityIrctcResponseWithPassenger>() {

            @Override
            public void onFailure(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Throwable t) {
                isFareRequestPending = false;
                showErrorMessageFor(IrctcBookingPendingActivity.this, Braneren.getAppContext().getString(R.string.general_error));
                hideLoading();
            }

            @Override
            public void onResponse(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Response<TrainListAvailabilityIrctcResponseWithPassenger> response1) {
                hideLoading();
                isFareRequestPending = false;
                // A server error message is shown whenever present. A response with tm_success
                // false stops right after it, and an empty body shows a general error.
                if (response1.body()!=null) {
                    TrainListAvailabilityIrctcResponseWithPassenger response = response1.body();

                    if (response.errorMessage!=null) {
                        IrctcBookingPendingActivity.this.showErrorMessageFor(IrctcBookingPendingActivity.this, response.errorMessage);
                    }

                    if (!response.tm_success) {
                        return;
                    }


                    // On a successful retry, events are logged, the view model record is moved to
                    // the new booking id, and this screen is replaced by a fresh pending screen
                    // for that id.
                    if (response.retry_success) {
                        Bundle bundle = getEventBundleFor(IrctcBookingPendingActivity.this);
                        bundle.putString("from_city", getBookingDetail(IrctcBookingPendingActivity.this).getData().getOrigin_name());
                        bundle.putString("to_city", getBookingDetail(IrctcBookingPendingActivity.this).getData().getDest_name());

                        EventManager.INSTANCE.logEventWithBundle("booking_retry", bundle);
                        bundle.putString("pnr_number", getBookingDetail(IrctcBookingPendingActivity.this).getData().getPnrNumber());
                        bundle.putString("arr_time", getBookingDetail(IrctcBookingPendingActivity.this).getData().getArrival_time());
                        bundle.putString("dep_time", getBookingDetail(IrctcBookingPendingActivity.this).getData().getDeparture_time());
                        bundle.putString("arr_date", getBookingDetail(IrctcBookingPendingActivity.this).getData().getArrival_date());


                        EventManager.INSTANCE.logEventWithBundle("booking_retried_success", bundle);


                        try
                        {
                            viewModel.getCybRepository().getCityNameByStationCode(getBookingDetail(IrctcBookingPendingActivity.this).getData().getBoarding(), getBookingDetail(IrctcBookingPendingActivity.this).getData().getDest(), new Function1<Pair<String, String>, Unit>() {
                                @Override
                                public Unit invoke(Pair<String, String> stringStringPair) {
                                    return null;
                                }
                            });
                        }

                        catch(Exception e)
                        {
                        }

                        try
                        {
                            final String tmBookingId = response.tm_booking_id;
                            viewModel.updateTmBookingId(tmBookingId, bookingId);
                        }
                        catch(Exception e)
                        {
                        }

                        // The new screen starts with the cancelled flag, a start time of now for
                        // its retry countdown, the retry flag and the availability response. Its
                        // refreshBookingViews therefore shows the cancel card and the retry
                        // dialog.
                        Intent intent = new Intent(IrctcBookingPendingActivity.this, IrctcBookingPendingActivity.class);
                        intent.putExtra("INTENT_KEY_IS_CANCELLED_BOOKING", true);
                        intent.putExtra("INTENT_KEY_WS_USER_NAME", getBookingDetail(IrctcBookingPendingActivity.this).getData().getUserId());
                        Date currentTime = Calendar.getInstance().getTime();

                        intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", currentTime);
                        intent.putExtra("INTENT_KEY_TM_BOOKING_ID", response.tm_booking_id);
                        intent.putExtra("INTENT_KEY_TM_BOOKING_RETRY", true);
                        intent.putExtra("INTENT_KEY_TM_RETRY_AVAILABILITY_OBJECT", response);
                        if(!(sources==null) && !(sources==""))
                            intent.putExtra("INTENT_KEY_SOURCES", sources);
                        startActivity(intent);
                        // Saved rebook info belonging to the old booking id is marked CREATED
                        // before this screen finishes.
                        RetryBookingBasicInfo info = RemoteConfigStore.getRetryBookingBasicInfo();
                        if(info!=null && info.tmBookingId.equalsIgnoreCase(getBookingDetail(IrctcBookingPendingActivity.this).getData().getTmBookingId()))
                        {
                            info.currentStatus = "CREATED";
                            RemoteConfigStore.saveRetryBookingOption(info);
                        }
                        finish();
                    } else {
                        // When the server does not accept the retry, a refund is started for the
                        // old booking. The dialog explains why, and it offers a new payment only
                        // on a fare mismatch.
                        IrctcBookingPendingActivity.this.initiateRefund2(IrctcBookingPendingActivity.this.getBookingDetail(IrctcBookingPendingActivity.this).getData().getTmBookingId());
                        handleFareMismatch(IrctcBookingPendingActivity.this, response);
                    }
                } else {
                    showErrorMessageFor(IrctcBookingPendingActivity.this, Braneren.getAppContext().getString(R.string.general_error));
                }
            }
        });
    }

    /**
     * Reopens the final booking web screen for the same booking and IRCTC user. It does nothing
     * until details holding both ids have loaded. The result comes back to onActivityResult under
     * refundRequestCode.
     */
    public final void openFinalBookingWeb() {

        if ((bookingDetail!=null && bookingDetail.getData().getIrctc_username()!=null)&& (bookingDetail.getData().getTmBookingId()!=null)) {
            try {
                if(viewModel!=null) {
                    bookingDetail.getData().getIrctc_username();
                    bookingDetail.getData().getTmBookingId();
                }
            } catch (Exception e) {

            }

            Intent intent = new Intent(this, IrctcBookingFinalBookingWebActivity.class);

            intent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingDetail.getData().getTmBookingId());
            intent.putExtra("INTENT_KEY_WS_USER_NAME", bookingDetail.getData().getIrctc_username());
            intent.putExtra("INTENT_KEY_EVENT_PAYLOAD",buildEventBundle());

            // The web screen receives the running window start, or the current time when no window
            // is running.
            intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", retryStartTime!=null?retryStartTime:Calendar.getInstance().getTime());

            if(!(sources==null) && !sources.equals(""))
                intent.putExtra("INTENT_KEY_SOURCES", sources);

            startActivityForResult(intent, refundRequestCode);
        }
    }

    /**
     * Wires both support banners and shows the one named by the remote config option. Any other
     * value leaves both as the layout defines them.
     */
    public final void setupHelpBanners()
    {
        String selectedOption = RemoteConfigStore.getPendingStateContactOption();

        helpSupportBanner = findViewById(R.id.helpSupportBanner);
        callBanner = findViewById(R.id.callBanner);
        helpSupportBanner.setOnClickListener(v->{
            onHelpSupportClicked(v);
        });

        callBanner.setOnClickListener(v->{
            onCallSupportClicked(v);
        });

        switch (selectedOption)
        {
            case "help_support":
                helpSupportBanner.setVisibility(View.VISIBLE);
                break;

            case "call":
                callBanner.setVisibility(View.VISIBLE);
                break;
        }

    }

    //Retry time is shown as booking creation time plus 370 minutes
    public final void showPendingStatusDialog()
    {
        String message;
        try
        {
            // Fractional seconds are cut at the first dot before parsing, and parsing uses the
            // device time zone. For example, 09:15:00.123 parses as 09:15:00; 370 minutes later is
            // 15:25, shown as 3:25pm. If that time is still ahead, the whole minutes left are
            // appended.
            Date createdAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(bookingDetail.getData().getCreatedAt().split("\\.")[0]);
            Calendar retryTime = Calendar.getInstance();
            retryTime.setTime(createdAt);
            retryTime.add(Calendar.MINUTE, 370);
            String amPm = retryTime.get(Calendar.AM_PM) == 0 ? "am" : "pm";
            long minutesFromNow = (retryTime.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 60000L;
            // Calendar.HOUR is 0 at twelve o'clock, so 0 is shown as 12, and minutes below 10 get
            // a leading zero; 00:05 is shown as 12:05am.
            int hour = retryTime.get(Calendar.HOUR);
            if (hour == 0) hour = 12;
            int minute = retryTime.get(Calendar.MINUTE);
            String minuteText = minute < 10 ? "0" + minute : "" + minute;
            String timeText = "<b>" + hour + ":" + minuteText + amPm + "</b>"
                    + (minutesFromNow > 0L ? " (" + minutesFromNow + " " + Braneren.getAppContext().getString(R.string.minutes_from_now) + ")" : "");
            String retryAt = !BranerenUtils.hasValue(timeText) ? "40 minutes" : timeText;
            message = Braneren.getAppContext().getString(R.string.retry_pending_info, retryAt);
        }
        catch (Exception e)
        {
            // Any exception while parsing or formatting falls back to a fixed 40 minutes text in
            // the same message.
            message = Braneren.getAppContext().getString(R.string.retry_pending_info, "40 minutes");
        }
        DialogHelper.showDismissDialog(this, Braneren.getAppContext().getString(R.string.pending_status), message, Boolean.TRUE);
    }

    //#####################################_SetUpSubViews_###############################################################
    public final void setupSubviews() {

        // Finds the views that the other methods share and routes the bottom, retry, refresh and
        // search buttons to onClick. It must run before refreshBookingViews, which uses these
        // fields.
        loaderLayout = findViewById(R.id.loaderBookingPendingActivity);
        loaderOverlay = findViewById(R.id.bookingPendingLoaderOverlay);

        topBannerText = findViewById(R.id.topBannerBookingConfirmationText);
        topBannerImage = findViewById(R.id.topBannerBookingConfirmationImage);
        expandLayout = findViewById(R.id.expandlayoutBookingPending);
        failedActionButtons = findViewById(R.id.bookingFailedActionButtons);

        topBannerImage.setImageResource(R.drawable.ic_caution);


        bottomButtonsLayout = findViewById(R.id.bookingPendingBottomButtons);
        bottomButtonsHelper = new BottomButtonsHolder(bottomButtonsLayout);
        bottomButtonsHelper.changeButton.setOnClickListener(this);
        bottomButtonsHelper.createButton.setOnClickListener(this);
        bottomButtonsHelper.resetPasswordButton.setOnClickListener(this);

        findViewById(R.id.retryBookingWhilePendingButton).setOnClickListener(this);
        findViewById(R.id.refreshWhilePendingBooking).setOnClickListener(this);
        findViewById(R.id.bookingPendingSearchTrains).setOnClickListener(this);

        supportCaller = new SupportBottomSheet(this);
        // The loader covers the overlay view; showMessage and hideLoading delegate to it.
        progressHelper = new LoaderView(loaderOverlay, false);

        setupHelpBanners();
    }

    //##############################################_GetDataFromIntent_#################################################################################
    public final void getDataFromIntent()
    {
        // Copies the launch extras into fields. With no extras at all, nothing is fetched and the
        // screen stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {

            isJustBooked = getIntent().getExtras().getBoolean("INTENT_KEY_IRCTC_TM_JUST_BOOKED",false);

            if (getIntent().getExtras().containsKey("INTENT_KEY_IS_CANCELLED_BOOKING")) {
                isCancelledBooking = getIntent().getExtras().getBoolean("INTENT_KEY_IS_CANCELLED_BOOKING", false);
            }
            if (getIntent().getExtras().containsKey("INTENT_KEY_IS_FORGOT_PASSWORD")) {
                isForgotPassword = getIntent().getExtras().getBoolean("INTENT_KEY_IS_FORGOT_PASSWORD", false);
            }

            if (getIntent().getExtras().containsKey("INTENT_KEY_WS_USER_NAME")) {
                irctcUserId = getIntent().getExtras().getString("INTENT_KEY_WS_USER_NAME");
            }
            // A start timestamp marks a booking that was just started or retried, and it opens the
            // 10 minute retry window. checkRetryEligibilityOf may later replace it with the
            // server's creation time.
            if (getIntent().getExtras().containsKey("INTENT_KEY_TIME_STAMP_BOOKING_STARTED")) {
                retryStartTime = (Date)getIntent().getExtras().get("INTENT_KEY_TIME_STAMP_BOOKING_STARTED");
            }
            else
            {
                retryStartTime = null;
            }
            if (getIntent().getExtras().containsKey("INTENT_KEY_TM_BOOKING_RETRY")) {
                isRetryBooking = getIntent().getExtras().getBoolean("INTENT_KEY_TM_BOOKING_RETRY");
            }

            if (getIntent().getExtras().containsKey(SearchIntentKeys.intentPendingRebook)) {
                isFlagged = getIntent().getExtras().getBoolean(SearchIntentKeys.intentPendingRebook);
            }
            // Credentials are read only when the flag is true, and they stay in fields until the
            // booking is confirmed.
            if (getIntent().getExtras().containsKey(keyContainsIrctcPassword)) {
                isForgotPasswordFlow = getIntent().getExtras().getBoolean(keyContainsIrctcPassword, false);
                if(isForgotPasswordFlow)
                {
                    forgotUserId = getIntent().getExtras().getString(keyIrctcUserId);
                    forgotPassword = getIntent().getExtras().getString(keyIrctcPassword);
                }
            }

            if (getIntent().hasExtra("INTENT_KEY_SOURCES")) {
                sources = getIntent().getStringExtra("INTENT_KEY_SOURCES");
            }
            // The booking id is required; without it the screen shows a toast and closes.
            String tmBookingId = getIntent().getExtras().getString("INTENT_KEY_TM_BOOKING_ID");
            bookingId = tmBookingId;

            if (getIntent().hasExtra("INTENT_KEY_CYB_LINKING")) {
                cybLinkingId = getIntent().getLongExtra("INTENT_KEY_CYB_LINKING", -1);
            }

            // Before fetching, the view model updates the stored record for this id using the user
            // id from the intent.
            if (tmBookingId != null) {
                if(viewModel!=null) {
                    viewModel.updateFieldByTmBookingId(irctcUserId, tmBookingId, 8);
                }

                fetchBookingDetails(tmBookingId);

            } else {
                showToast(Braneren.getAppContext().getString(R.string.booking_id_not_found));
                finish();
            }
        }
    }




    /**
     * Closes the forgot-password dialog once the user id is confirmed.
     */
    @Override
    public void onUserIdConfirmed(String irctcUserId) {
        if(forgotPasswordDialog !=null)
            forgotPasswordDialog.dismiss();
    }

    //#########################################_OnActivityResults_####################################################################################
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        // The signup screen's OK result is handed to onIdSelected, which needs bookingDetail to be
        // loaded already.
        super.onActivityResult(requestCode, resultCode, result);
        // The signup screen is launched with this request code. The user id it returns is passed
        // on as the selected IRCTC id.
        if (requestCode == languageRequestCode && resultCode == RESULT_OK) {
            onIdSelected(result.getStringExtra("EDIT_ACTIVITY_SIGNEDUP_USER_ID"));
        }

        // On RESULT_OK the booking went through. The PNR page opens with the just-booked flag,
        // forgot-password credentials are saved, a review prompt is enabled and this screen
        // closes. Otherwise each flag is set by the mere presence of its key in the returned
        // extras, and the views are redrawn.
        if ((requestCode == refundRequestCode))
        {
            if(resultCode == RESULT_OK)
            {
                /*Go to Pnr Ticket Page*/
                Intent intent = new Intent(IrctcBookingPendingActivity.this, TrainPnrDetailActivityV2.class);
                intent.putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID",bookingDetail.getData().getTmBookingId());
                intent.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED",true);

                if(isForgotPasswordFlow) {
                    CredentialStore credentialStore=new CredentialStore();
                    credentialStore.saveCredentials(forgotUserId,forgotPassword);
                }
                RemoteConfigStore.setShowReview(true);
                startActivity(intent);
                finish();
            }
            else
            {
                if(result!=null && result.getExtras() != null) {
                    if (result.getExtras().containsKey("INTENT_KEY_IS_CANCELLED_BOOKING")) {
                        isCancelledBooking = true;
                    } else {
                        isCancelledBooking = false;
                    }

                    if (result.getExtras().containsKey("INTENT_KEY_IS_FORGOT_PASSWORD")) {
                        isForgotPassword = true;
                    } else {
                        isForgotPassword = false;
                    }

                }
                else
                {
                    isCancelledBooking = false;
                    isForgotPassword = false;
                }

                refreshBookingViews();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // A just-booked booking opens the main screen with FLAG_ACTIVITY_CLEAR_TOP and finishes
        // this one. super.onBackPressed runs in both cases.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Boolean isJustBooked = getIntent().getExtras().getBoolean("INTENT_KEY_IRCTC_TM_JUST_BOOKED", false);
            if (isJustBooked) {
                Intent intent = new Intent(this, TeldeZaMainActivityV2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
        super.onBackPressed();
    }

    /**
     * Created fresh each time it opens; any previous instance is dismissed first, so only one is
     * on screen.
     */
    public ForgotPasswordDialog forgotPasswordDialog;

    //############################################_OnClick_########################################################################
    @Override
    public void onClick(View view) {
        // Buttons are matched by view id; an id that matches no case does nothing.
        switch (view.getId()){

            case R.id.failedBookingRefundButton:
                showFullRefundDialog();
                break;

            case R.id.failedBookingRetryButton:
                BranerenUtils.logEventWithContext("PENDING_FAILED_CARD_RETRY", this);
                retryFailedBooking();
                break;


            case R.id.retryBookingWhilePendingButton:
                BranerenUtils.logEventWithContext("PENDING_STATUS_CARD_RETRY", this);
                showPendingStatusDialog();
                break;

            case R.id.refreshWhilePendingBooking:
                // A manual refresh runs the same fetch as polling, once details have loaded.
                if(bookingDetail!=null && bookingDetail.getData()!=null)
                fetchBookingDetails(bookingDetail.getData().getTmBookingId());
                break;

            case R.id.bookingPendingSearchTrains:
                TrainRecentSearchIrctcQuery trainlistQuery = new TrainRecentSearchIrctcQuery();
                trainlistQuery.fromCode = bookingDetail.getData().getOrigin();
                trainlistQuery.fromStation = bookingDetail.getData().getOrigin_name();

                trainlistQuery.toCode = bookingDetail.getData().getDest();
                trainlistQuery.toStation = bookingDetail.getData().getDest_name();

                // The search uses the booking's own date when that date is not after today, and
                // today's date otherwise.
                Date bookingDate = BranerenUtils.parseIsoDate(bookingDetail.getData().getDate());
                if(!DateTimeUtils.isAfterToday(bookingDate))
                {
                    trainlistQuery.journeyDate = BranerenUtils.formatDayMonthYearDash(bookingDate);
                }
                else
                {
                    trainlistQuery.journeyDate = BranerenUtils.formatDayMonthYearDash(Calendar.getInstance().getTime());
                }

                openTrainList(trainlistQuery);
                break;

            case R.id.pendingBookingCancelButton:
                BranerenUtils.logEventWithContext("PENDING_CANCEL_CARD_CANCEL", this);
                cancelBooking();
                break;

            case R.id.pendingBookingRetryButton:
                BranerenUtils.logEventWithContext("PENDING_CANCEL_CARD_RETRY", this);
                openFinalBookingWeb();
                break;

            // The forgot-password dialog is opened for the current IRCTC user id, with this
            // activity as its callback.
            case R.id.pendingBookingForgotPassButton:
                if(forgotPasswordDialog!=null)
                    forgotPasswordDialog.dismiss();

                forgotPasswordDialog = new ForgotPasswordDialog(this, irctcUserId, false, this);
                forgotPasswordDialog.showDialog(this);

                break;

            case R.id.bottomButtonsChangeId:
                try
                {
                    // Logs booking_forgot_irctc_id with the booking details minus total_amount,
                    // then opens the change-id dialog with this activity as its listener. Failures
                    // in the lookup do not stop the dialog.
                    viewModel.getCybRepository().getCityNameByStationCode(bookingDetail.getData().getBoarding(), bookingDetail.getData().getDest(), new Function1<Pair<String, String>, Unit>() {
                        @Override
                        public Unit invoke(Pair<String, String> stringStringPair) {
                            Bundle data = buildEventBundle();
                            data.remove("total_amount");
                            data.putString("source", "app");
                            data.putString("irctc_id", irctcUserId);
                            EventManager.INSTANCE.logEventWithBundle("booking_forgot_irctc_id", data);
                            return null;
                        }
                    });
                }
                catch(Exception e)
                {

                }
                ChangeIrctcIdDialog changeIrctcIdDialog = ChangeIrctcIdDialog.newInstance(this);
                changeIrctcIdDialog.show(this.getSupportFragmentManager(), "Dialog");
                BranerenUtils.logEventWithContext("BOOKING_BOTTOMSHEET_CHANGE_ID", this);
                break;

            case R.id.bottomButtonsCreateId:

                Bundle data = new Bundle();
                data.putString("source", "app");

                EventManager.INSTANCE.logEventWithBundle("irctc_id_create_request", data);

                Intent intent = new Intent(this, IrctcSignupActivity.class);
                startActivityForResult(intent, languageRequestCode);
                BranerenUtils.logEventWithContext("BOOKING_BOTTOMSHEET_CREATE_ID", this);
                break;

            // Logs the same irctc_id_create_request event as the create-id button, then opens the
            // forgot-password dialog in the same way as the cancel card button.
            case R.id.bottomButtonsResetPassword:
                Bundle b8 = new Bundle();
                b8.putString("source", "app");
                EventManager.INSTANCE.logEventWithBundle("irctc_id_create_request", b8);
                if(forgotPasswordDialog!=null)
                    forgotPasswordDialog.dismiss();

                forgotPasswordDialog = new ForgotPasswordDialog(this, irctcUserId, false, this);
                forgotPasswordDialog.showDialog(this);
                BranerenUtils.logEventWithContext("BOOKING_BOTTOMSHEET_RESET_PASSWORD", this);
                break;

            // English opens the Hindi confirmation dialog. Hindi switches back to index 0 and
            // recreates the screen, with the session flag set for onResume.
            case R.id.translate_container:
                if (LanguageHelper.isEnglish()) {
                    showHindiLanguageDialog();
                } else if (LanguageHelper.isHindi()) {
                    RemoteConfigStore.setLangChangedCurrentSession(true);
                    LanguageHelper.setLanguageByIndex(0, this);
                    recreate();
                }

                break;
        }
    }

    /**
     * The query is saved as a recent search before the train list opens with it.
     */
    public void openTrainList(TrainRecentSearchIrctcQuery trainRecentSearchIrctcQuery)
    {
        RecentSearchManager.saveRecentSearchWithObject(trainRecentSearchIrctcQuery, this);

        Intent intent = new Intent(IrctcBookingPendingActivity.this, TrainListIrctcActivityV2.class);
        intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, trainRecentSearchIrctcQuery);
        startActivity(intent);
    }


    /**
     * Receives elapsed seconds, and the card shows what is left of 600. For example, 125 elapsed
     * shows 07:55.
     */
    public final void updateCountdown(long remaining)
    {
        String timeText = formatCountdown(600 - remaining);
        if (cancelCaseCard != null) cancelCaseCard.timeLeftText.setText(timeText);
    }

    /**
     * Formats seconds as zero-padded mm:ss; 475 is 7 minutes and 55 seconds, shown as 07:55.
     * Minutes above 99 just take more digits.
     */
    public final String formatCountdown(long seconds)
    {
        int mins = (int) (seconds / 60);
        long secs = seconds - mins * 60;
        String minsStr = "" + mins;
        if (mins < 10) minsStr = "0" + minsStr;
        String secsStr = "" + secs;
        if (secs < 10) secsStr = "0" + secsStr;
        return minsStr + ":" + secsStr;
    }

    //#############################################_IrctcFareCheckCallback_############################################################################################
    //Shown when the retry was not successful
    public final void showFareMismatch(final TrainListAvailabilityIrctcResponseWithPassenger response) {
        // On fare_mismatch the user can pay again through the summary screen, which receives the
        // response and its retry booking data. Any other reason offers help and support for the
        // response's booking id.
        if (response.retry_fail_reason.equals("fare_mismatch")) {
            DialogHelper.showTwoButtonDialog(this,
                    Braneren.getAppContext().getString(R.string.fare_changed),
                    Braneren.getAppContext().getString(R.string.fare_changed_info, getRetryRangeMinutes()),
                    true,
                    Braneren.getAppContext().getString(R.string.make_new_payment),
                    Braneren.getAppContext().getString(R.string.cancel),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent intent = new Intent(IrctcBookingPendingActivity.this, IrctcBookingSummaryActivity.class);
                            intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", response);
                            intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", response.retry_booking_data);
                            if(!(sources==null) && !(sources==""))
                                intent.putExtra("INTENT_KEY_SOURCES", sources);
                            startActivity(intent);
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            DialogHelper.showTwoButtonDialog(this,
                    Braneren.getAppContext().getString(R.string.not_allowed),
                    Braneren.getAppContext().getString(R.string.not_allowed_info),
                    true,
                    Braneren.getAppContext().getString(R.string.help_support),
                    Braneren.getAppContext().getString(R.string.dismiss),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();

                            Intent intent = new Intent(IrctcBookingPendingActivity.this, BranerenBookingFAQActivity.class);
                            String contextInfoBookingPending = "Booking Id : "+response.tm_booking_id;
                            intent.putExtra("INTENT_KEY_BOOKING_ID", response.tm_booking_id);
                            intent.putExtra("INTENT_KEY_CONTEXT_INFO_MESSAGE_SUPPORT", contextInfoBookingPending);
                            intent.putExtra(BranerenBookingFAQActivity.U, BranerenBookingFAQActivity.T);

                            IrctcBookingPendingActivity.this.startActivity(intent);
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Loads booking details for the id. The loader is shown only on the first load, and a spinner
     * shows in the refresh item on every call. The success branch below drives the whole screen.
     */
    public final void fetchBookingDetails(final String tmBookingId) {
        // finish() does not end this method; the token check below is what returns before any
        // request is made.
        if(TokenStore.getToken()==null)
        {
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.general_error), null);
            finish();
        }

        if (bookingDetail==null) {
            showMessage(Braneren.getAppContext().getString(R.string.get_booking_details));
        }
        showRefreshProgress();
        HashMap<String, String> headers = new HashMap<>();
        if(TokenStore.getToken()!=null && TokenStore.getToken().access_token!=null )
            headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        else
        {
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.general_error), null);
            finish();

            return;
        }


        Call<IrctcBookingPendingSummaryDetailObject> call = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).getBranerenServerBookingDetails(headers, tmBookingId);
        call.enqueue(new Callback<IrctcBookingPendingSummaryDetailObject>() {
            @Override
            public void onFailure(Call<IrctcBookingPendingSummaryDetailObject> call, Throwable t) {
                hideRefreshIcon(IrctcBookingPendingActivity.this);
                hideLoading();
                showErrorMessageFor(IrctcBookingPendingActivity.this , Braneren.getAppContext().getString(R.string.get_booking_detail_err));
            }

            @Override
            public void onResponse(Call<IrctcBookingPendingSummaryDetailObject> call, Response<IrctcBookingPendingSummaryDetailObject> response) {
                hideRefreshIcon(IrctcBookingPendingActivity.this);
                hideLoading();
                // Order matters here. bookingDetail is stored first, checkRetryEligibilityOf then
                // sets the retry window fields, and only then are the views drawn from them.
                if (response.body() != null && response.body().isSuccess()) {
                    bookingDetail = setBookingDetail(IrctcBookingPendingActivity.this, response.body());
                    checkRetryEligibilityOf(IrctcBookingPendingActivity.this, bookingDetail);
                    refreshBookingViewsFor(IrctcBookingPendingActivity.this);
                    // A booked status also calls openBridaVio, which opens the PNR page only once
                    // the server returns a PNR number.
                    if(bookingDetail!=null && bookingDetail.getData()!=null && bookingDetail.getData().getStatus().equalsIgnoreCase("booked"))
                        openPnrIfBooked(IrctcBookingPendingActivity.this);

                    // The fresh details are then passed to RetryBookingBasicInfo for the rebook
                    // option.
                    RetryBookingBasicInfo.registerForRebook(IrctcBookingPendingActivity.this, bookingDetail);
                } else {
                    // An unsuccessful response shows the IRCTC time window message when one is
                    // set, and a generic error otherwise.
                    String errMessage = BranerenUtils.getIrctcTimeWindow();
                    if(BranerenUtils.hasValue(errMessage))
                    {
                        showErrorMessageFor(IrctcBookingPendingActivity.this, Braneren.getAppContext().getString(R.string.general_irctc_time_window_err, errMessage));
                    }
                    else
                    {
                        showErrorMessageFor(IrctcBookingPendingActivity.this, Braneren.getAppContext().getString(R.string.get_booking_detail_err));
                    }
                }
            }
        });
    }

    //################################_OnResume_################################################################################################
    @Override
    public void onResume()
    {
        super.onResume();

        // After a language change in this session, the screen restarts itself once. has_recreated
        // in the intent stops that restart from looping. Returning here skips polling and the
        // countdown until the restarted instance resumes.
        if(RemoteConfigStore.hasLangChangedCurrentSession())
        {
            boolean hasRecreated = getIntent().getBooleanExtra("has_recreated", false);
            if(!hasRecreated)
            {
                Intent i = getIntent();
                i.putExtra("has_recreated", true);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                return;
            }
        }

        // Polling and the countdown start on each resume and are stopped in onPause, so neither
        // runs while the screen is paused.
        startStatusPolling();
        sendAnalyticsData();

        startRetryCountdown();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(statusHandler != null)
            stopStatusPolling();

        stopRetryCountdown();
    }


    //########################_CreateOptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_irctc_pending_booking, menu);
        // The refresh item is kept so fetches can show a spinner in it and failed bookings can
        // hide it.
        refreshMenuItem = menu.findItem(R.id.action_refereshPendingStatus);
        return super.onCreateOptionsMenu(menu);
    }

    //########################_OnOptionsItemSelected_
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Refresh is matched by its title text. An item with no title is treated as up and acts as
        // back. The language item opens the dialog and still falls through to super.
        if(item.getTitle()!=null && item.getTitle().toString().equalsIgnoreCase("Refresh"))
        {
            if(bookingDetail!=null && bookingDetail.getData()!=null)
                fetchBookingDetails(bookingDetail.getData().getTmBookingId());

            return true;
        }
        else if(item.getTitle()==null)
        {
            onBackPressed();
            return true;
        }

        else if(item.getItemId() == R.id.action_change_language)
        {
            languageDialog = LanguageDialog.newInstance(this);
            languageDialog.show(getSupportFragmentManager(), null);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Restarts for the new language before dismissing the dialog.
     */
    @Override
    public void onLangaugeSelectionSuccess(boolean b) {
        restartForLanguage();
        languageDialog.dismiss();
    }

    /**
     * A non-empty bundle carries a user name and a booking id, which open the final booking web
     * screen. An empty bundle only shows a toast.
     */
    @Override
    public void onSuccess(Object result) {
        Bundle bundle = (Bundle) result;
        if (!bundle.isEmpty()) {
            Intent intent = new Intent(this, IrctcBookingFinalBookingWebActivity.class);
            intent.putExtra("INTENT_KEY_WS_USER_NAME", bundle.getString("INTENT_KEY_WS_USER_NAME"));
            intent.putExtra("INTENT_KEY_TM_BOOKING_ID", bundle.getString("INTENT_KEY_TM_BOOKING_ID"));
            intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", buildEventBundle());
            intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", retryStartTime!=null?retryStartTime:Calendar.getInstance().getTime());

            String tmBookingId = bundle.getString("INTENT_KEY_TM_BOOKING_ID");
            // The booking is recorded in BookingStatusStore with status 1 before the web screen
            // opens. checkRetryEligibilityOf looks bookings up there.
            BookingStatusStore.INSTANCE.saveBookingStatus(new Booking(tmBookingId, 1));
            if (cybLinkingId.longValue() != -1L) {
                intent.putExtra("INTENT_KEY_CYB_LINKING", cybLinkingId);
            }
            if (viewModel != null) {
                try {
                    String userName = bundle.getString("INTENT_KEY_WS_USER_NAME");
                    if (userName != null && tmBookingId != null) {
                        // The view model record stored under the intent's bookingId is moved to
                        // the new id and user name, and only when both values arrived.
                        if (bookingId != "") {
                            viewModel.updateTmBookingIdAndWsLoginId(bookingId, tmBookingId, userName);
                        }
                    }
                } catch (Exception e) {

                }
            }
            // This screen finishes before it launches the web screen.
            finish();
            startActivityForResult(intent, refundRequestCode);
        } else {
            Toast.makeText(this, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Supplies this activity as the context for the callback interfaces it implements.
     */
    @Override
    public Context getContext() {
        return this;
    }

    //###################################_StatysPolling_#################################
    public Handler statusHandler;
    /**
     * Polls every 10 seconds while resumed. An existing handler has its queue cleared first, so
     * repeated onResume calls keep a single polling loop. Each tick refetches only while the
     * status is pending, but it always reschedules itself.
     */
    public final void startStatusPolling() {
        if (statusHandler == null) {
            statusHandler = new Handler();
        } else {
            statusHandler.removeCallbacksAndMessages(null);
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (bookingDetail != null && bookingDetail.getData() != null && bookingDetail.getData().getStatus().equalsIgnoreCase("pending")) {
                    refreshBookingStatus(IrctcBookingPendingActivity.this, bookingDetail.getData().getTmBookingId());
                }
                getStatusHandler(IrctcBookingPendingActivity.this).postDelayed(this, 10000);
            }
        };

        statusHandler.postDelayed(runnable, 10000);
    }
    /**
     * Clears every pending poll tick on the handler.
     */
    public final void stopStatusPolling() {
        if(statusHandler != null)
            statusHandler.removeCallbacksAndMessages(null);
    }

    //##########################################_CountdownTimer_#######################################################
    public Handler retryHandler;
    /**
     * Each call checks the elapsed seconds since retryStartTime. Between 0 and 599 it updates the
     * card and schedules itself one second later. Otherwise the window closes, is marked over for
     * a recent booking, and the views are redrawn without the cancel card.
     */
    public final void startRetryCountdown() {
        if (retryStartTime == null)
            return;

        // Integer division drops milliseconds, so 125400 ms becomes 125 seconds.
        long retryDiff = BranerenUtils.millisBetween(Calendar.getInstance().getTime(), retryStartTime) / 1000;
        if (retryDiff < 0 || retryDiff >= 600L) {
            retryStartTime = null;
            if (isRecentBooking) {
                isRetryWindowOver = true;
            }
            refreshBookingViews();
        } else {
            updateCountdown(retryDiff);
            retryHandler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    startRetryCountdown();
                }
            };

            retryHandler.postDelayed(runnable, 1000);
        }
    }


    /**
     * Removes the pending tick scheduled on the latest retry handler.
     */
    public final void stopRetryCountdown() {
        if(retryHandler != null)
            retryHandler.removeCallbacksAndMessages(null);
    }

    //#######################################_RetryEligibility_#######################################################
    public final Long checkRetryEligibilityOf(IrctcBookingPendingSummaryDetailObject b)
    {
        // Decides from the server creation time whether the booking is inside its 10 minute retry
        // window. Every path returns null; the outcome is kept in retryStartTime, isRecentBooking
        // and isRetryWindowOver.
        Long minutesLeft = null;

        Calendar current = Calendar.getInstance();
        Calendar booking_created = Calendar.getInstance();

        // Only bookings recorded in BookingStatusStore take part. A missing record, or one with
        // status 2, leaves all three fields unchanged.
        Booking booking = BookingStatusStore.INSTANCE.findBooking(b.getData().getTmBookingId());

        if(booking==null || booking.getStatus()==2)
            return null;


        Date created_at = BranerenUtils.parseUtcDateTimeIst(b.getData().getCreatedAt());
        if (created_at != null) {
            booking_created.setTime(created_at);
            // Minutes are truncated: 9 minutes 59 seconds gives 9 and counts as recent, while 10
            // or more marks the window over. A null parse result leaves the fields as they were.
            minutesLeft = TimeUnit.MILLISECONDS.toMinutes(current.getTimeInMillis() - booking_created.getTimeInMillis());
            if (minutesLeft != null && minutesLeft < 10) {
                // The window then starts at the creation time rather than at the fetch, so the
                // countdown shows what remains of 10 minutes from creation.
                retryStartTime = BranerenUtils.parseUtcDateTimeIst(b.getData().getCreatedAt());
                startRetryCountdown();
                isRecentBooking = true;
            } else {
                isRetryWindowOver = true;
            }
        }


        return null;
    }

    public BookingSummaryDialog retryAvailabilityDialog;

    /**
     * The dialog is created once and rebound with each response. Errors raised while showing it
     * are dropped.
     */
    public final void showRetryAvailability(TrainListAvailabilityIrctcResponseWithPassenger availabilityResponse) {
        Log.d("RETRY_BOOKING", "show availability dialog");

        if(retryAvailabilityDialog == null)
        {
            retryAvailabilityDialog = new BookingSummaryDialog(this, this);
        }

        retryAvailabilityDialog.bindPassenger(availabilityResponse);
        try
        {
            retryAvailabilityDialog.showDialog(this);
        }
        catch(Exception e)
        {
        }
    }

    //#################################_ShowRefreshIconProgress_########################################################
    public final void showRefreshProgress() {
        // Swaps the refresh icon for a progress view while a fetch runs; hideRefreshProgress
        // restores it.
        if(refreshMenuItem!=null)
            refreshMenuItem.setActionView(R.layout.actionbar_refresh_progress);
    }

    //#############################_HideRefreshProgress
    public final void hideRefreshProgress()
    {
        if(refreshMenuItem!=null)
            refreshMenuItem.setActionView(null);
    }

    //#############################_AnalyticsPageView_######################################################################
    public final void sendAnalyticsData() {
        // Reports a screen view to the application's tracker on each resume.
        Braneren application = (Braneren) getApplication();
        application.trackScreenView("Train Booking Pending Screen");
    }



    //###################################_ChangeLanguage_###################################################################
    public final void showHindiLanguageDialog() {
        // On OK, switches to language index 1 and restarts the screen through restartForLanguage.
        DoNotShowAgainDialog changeLanguageDialogHindi = new DoNotShowAgainDialog(this, new DoNotShowAgainDialog.Listener() {
            @Override
            public void onCheckboxChanged(boolean isSelected, Bundle settings) {
            }

            @Override
            public void onOkClicked(boolean isSelected, Bundle settings) {
                LanguageHelper.setLanguageByIndex(1, IrctcBookingPendingActivity.this);
                restartActivity(IrctcBookingPendingActivity.this);
            }
        });
        changeLanguageDialogHindi.show(Braneren.getAppContext().getString(R.string.change_lang_to_hindi_dialog_title), Braneren.getAppContext().getString(R.string.change_lang_to_hindi_dialog_msg), false);
    }

    @Override
    public void onIdSelected(String updatedIrctcId) {

        // Retries the current booking with the chosen IRCTC id, passing this activity as the
        // callback. bookingDetail must already be loaded.
        IrctcBookingRepository.Companion.fetchAndRetryBooking(updatedIrctcId, bookingDetail.getData().getTmBookingId(), this);
    }

    /**
     * Static forwarders that let the anonymous network, dialog and handler callbacks reach this
     * activity. Each one only reads, writes or calls the matching instance member.
     */
    public static void restartActivity(IrctcBookingPendingActivity activity) {
        activity.restartForLanguage();
    }

    public static Bundle getEventBundleFor(IrctcBookingPendingActivity activity) {
        return activity.buildEventBundle();
    }

    public static boolean isForgotPasswordFlowOf(IrctcBookingPendingActivity activity) {
        return activity.isForgotPasswordFlow;
    }

    public static String getForgotUserIdOf(IrctcBookingPendingActivity activity) {
        return activity.forgotUserId;
    }

    public static String getForgotPasswordOf(IrctcBookingPendingActivity activity) {
        return activity.forgotPassword;
    }

    public static void onRetryTick(IrctcBookingPendingActivity activity) {
        activity.startRetryCountdown();
    }

    /**
     * Sets the in-flight flag and returns the value that was written.
     */
    public static boolean setFareRequestPending(IrctcBookingPendingActivity activity, boolean value) {
        activity.isFareRequestPending = value;
        return value;
    }

    public static CybExtendedViewModel getViewModel(IrctcBookingPendingActivity activity) {
        return activity.viewModel;
    }

    public static void requestRefund(IrctcBookingPendingActivity activity, String tmBookingId) {
        activity.initiateRefund2(tmBookingId);
    }

    public static void handleFareMismatch(IrctcBookingPendingActivity activity, TrainListAvailabilityIrctcResponseWithPassenger response) {
        activity.showFareMismatch(response);
    }

    public static void onRefundSucceeded(IrctcBookingPendingActivity activity) {
        activity.hideFailedActionButtons();
    }

    public static void hideRefreshIcon(IrctcBookingPendingActivity activity) {
        activity.hideRefreshProgress();
    }

    public static IrctcBookingPendingSummaryDetailObject getBookingDetail(IrctcBookingPendingActivity activity) {
        return activity.bookingDetail;
    }

    public static IrctcBookingPendingSummaryDetailObject setBookingDetail(IrctcBookingPendingActivity activity, IrctcBookingPendingSummaryDetailObject detail) {
        activity.bookingDetail = detail;
        return detail;
    }

    public static Long checkRetryEligibilityOf(IrctcBookingPendingActivity activity, IrctcBookingPendingSummaryDetailObject detail) {
        return activity.checkRetryEligibilityOf(detail);
    }

    public static void refreshBookingViewsFor(IrctcBookingPendingActivity activity) {
        activity.refreshBookingViews();
    }

    public static void openPnrIfBooked(IrctcBookingPendingActivity activity) {
        activity.openBridaVio();
    }

    public static void showErrorMessageFor(IrctcBookingPendingActivity activity, String message) {
        activity.showToast(message);
    }

    public static void refreshBookingStatus(IrctcBookingPendingActivity activity, String tmBookingId) {
        activity.fetchBookingDetails(tmBookingId);
    }

    public static Handler getStatusHandler(IrctcBookingPendingActivity activity) {
        return activity.statusHandler;
    }

    /**
     * Toast used by showErrorMessageFor for errors and server messages.
     */
    public final void showToast(String message) {
        ToastHelper.showToastOnClick(message, null);
    }

    //###############################################_OnRefundAmountClick_################################################
    @Override
    public void onRefund() {

        // Starts a refund for the loaded booking; bookingDetail must be present.
        initiateRefund2(bookingDetail.getData().getTmBookingId());
    }

    /**
     * Error callback that carries an exception; only the message is shown.
     */
    @Override
    public void onError(Exception e, String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    //Opens the PNR page once the server confirms the booking with a PNR
    public final void openBridaVio() {
        if (bookingDetail == null)
            return;

        // Requests the full booking detail. The PNR page opens only when the server reports
        // success together with a PNR number; otherwise only the loader closes.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        Call<IrctcBookingDetailsObject> call = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).getBookingDetailForBookingId(bookingDetail.getData().getTmBookingId(), headers);

        showMessage("Please wait");
        call.enqueue(new Callback<IrctcBookingDetailsObject>() {
            @Override
            public void onResponse(Call<IrctcBookingDetailsObject> call, Response<IrctcBookingDetailsObject> response) {
                hideLoading();
                if (response.body() != null && response.body().tm_success && response.body().pnrNumber != null) {
                    Intent intent = new Intent(IrctcBookingPendingActivity.this, TrainPnrDetailActivityV2.class);
                    intent.putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", getBookingDetail(IrctcBookingPendingActivity.this).getData().getTmBookingId());
                    intent.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true);
                    // Forgot-password credentials are saved only now, once a PNR confirms the
                    // booking.
                    if (isForgotPasswordFlowOf(IrctcBookingPendingActivity.this)) {
                        new CredentialStore().saveCredentials(getForgotUserIdOf(IrctcBookingPendingActivity.this), getForgotPasswordOf(IrctcBookingPendingActivity.this));
                    }
                    try {
                        RetryBookingBasicInfo info = RemoteConfigStore.getRetryBookingBasicInfo();
                        // Saved rebook info for this booking id is marked hidden once; any failure
                        // here is only logged.
                        if (info != null && !info.isHiddenByUserOnAddPassenger && info.tmBookingId.equals(bookingId)) {
                            info.isHiddenByUserOnAddPassenger = true;
                            RemoteConfigStore.saveRetryBookingOption(info);
                        }
                    } catch (Exception e) {
                        Log.d("REBOOK_BANNER", String.valueOf(e.getLocalizedMessage()));
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<IrctcBookingDetailsObject> call, Throwable t) {
                hideLoading();
            }
        });
    }

    //#########################################_initiateRefund2_####################################################################
    public final void initiateRefund2(String tmBookingId) {
        // Requests a full refund through the timeout client. A 200 or 201 counts as success: the
        // failed-booking buttons and the cancel card are hidden, any server message is shown, the
        // view model state is updated, and the booking is refetched so the screen redraws.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

        ApiJsonResponse refundObject = new ApiJsonResponse();
        refundObject.put("tm_booking_id", tmBookingId);
        Call<ApiJsonResponse> call = ApiClients.getTimeoutRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).initiateRefund(headers, refundObject);

        showMessage(Braneren.getAppContext().getString(R.string.please_wait));

        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                hideLoading();
                showErrorMessageFor(IrctcBookingPendingActivity.this, Braneren.getAppContext().getString(R.string.general_error));
            }

            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                hideLoading();
                if (response.code() == 200 || response.code() == 201) {
                    onRefundSucceeded(IrctcBookingPendingActivity.this);

                    if (response.body() != null) {
                        // A message in the body is shown through the error toast, on success as
                        // well.
                        JsonValue messageJsonValue = response.body().get("message");
                        if (messageJsonValue != null) {
                            String message = messageJsonValue.getAsString();
                            showErrorMessageFor(IrctcBookingPendingActivity.this, message);
                        }


                    }

                    if (getViewModel(IrctcBookingPendingActivity.this) != null && tmBookingId != null) {
                        getViewModel(IrctcBookingPendingActivity.this).updateStateByTmBookingId(tmBookingId, 12);

                    }

                    CardView BookingPendingCancelCaseCardLayout = findViewById(R.id.bookingPendingCancelCaseCardLayout);
                    BookingPendingCancelCaseCardLayout.setVisibility(View.GONE);
                    refreshBookingStatus(IrctcBookingPendingActivity.this, tmBookingId);
                    // The refund event is sent last, from inside the city-name callback.
                    sendFullRefundEvent();
                } else {
                    showErrorMessageFor(IrctcBookingPendingActivity.this, Braneren.getAppContext().getString(R.string.general_error));
                }
            }
        });
    }

    /**
     * Logs get_full_refund with the event bundle, the resolved city names and the gateway id.
     * Exceptions while starting the lookup are dropped.
     */
    public void sendFullRefundEvent()
    {
        try
        {
            viewModel.getCybRepository().getCityNameByStationCode(bookingDetail.getData().getBoarding(), bookingDetail.getData().getDest(), new Function1<Pair<String, String>, Unit>() {
                @Override
                public Unit invoke(Pair<String, String> stringStringPair) {
                    Bundle data = getEventBundleFor(IrctcBookingPendingActivity.this);
                    data.putString("from_city", stringStringPair.getFirst());
                    data.putString("to_city", stringStringPair.getSecond());
                    data.putInt("gateway_id", getBookingDetail(IrctcBookingPendingActivity.this).getData().getGateway_id());
                    EventManager.INSTANCE.logEventWithBundle("get_full_refund", data);
                    return null;
                }
            });
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Collects booking fields for analytics. Any exception stops the filling, so the bundle holds
     * only the keys added before the failure, and it is empty when no details are loaded.
     */
    public final Bundle buildEventBundle()
    {
        Bundle event_bundle = new Bundle();
        try
        {
            event_bundle.putDouble("total_amount", bookingDetail.getData().getTotalAmount());

            event_bundle.putString("from", bookingDetail.getData().getOrigin_name());
            event_bundle.putString("from_code", bookingDetail.getData().getOrigin());

            event_bundle.putString("to", bookingDetail.getData().getDest_name());
            event_bundle.putString("to_code", bookingDetail.getData().getDest());

            // booking_date is stored as a Serializable value that the WebEngage helpers produce
            // from the booking date.
            event_bundle.putSerializable("booking_date", WebEngageUtils.INSTANCE.parseIsoDate(WebEngageUtils.INSTANCE.formatDob(bookingDetail.getData().getDate())));

            event_bundle.putString("quota", bookingDetail.getData().getQuota());
            event_bundle.putString("class", bookingDetail.getData().getTravelClass());
            event_bundle.putString("train_number", bookingDetail.getData().getTrainNumber());
            event_bundle.putString("booking_id", bookingDetail.getData().getTmBookingId());
        }

        catch(Exception e)
        {

        }

        return event_bundle;
    }

    /**
     * Range text for the refund and fare-changed dialogs. Gateway id 3 gives 2-4; any other
     * gateway, or no loaded details, gives 8-10.
     */
    public final String getRetryRangeMinutes() {
        if(bookingDetail!=null && bookingDetail.getData().getGateway_id()==3)
            return "2-4";
        else
            return "8-10";
    }

    /**
     * Called once a refund succeeds.
     */
    public final void hideFailedActionButtons()
    {
        failedActionButtons.setVisibility(View.GONE);
    }



    /**
     * Asks the server to cancel the pending booking manually. A message key in the body wins over
     * success: it is shown and nothing else happens. On success the retry window is cleared, the
     * view model state is updated and the booking is refetched, so refreshBookingViews no longer
     * has a window to show the cancel card for.
     */
    public final void cancelBooking()
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

        ApiJsonResponse refundObject = new ApiJsonResponse();
        refundObject.put("tm_booking_id", bookingDetail.getData().getTmBookingId());


        Call<ApiJsonResponse> call = ApiClients.getTimeoutRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).cancelBookingManually(headers, refundObject);

        showMessage(Braneren.getAppContext().getString(R.string.please_wait));
        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                showErrorMessageFor(IrctcBookingPendingActivity.this, Braneren.getAppContext().getString(R.string.unable_cancel_booking));
                hideLoading();
            }

            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                hideLoading();

                if (response.body() != null) {

                    if (response.body().has("message")) {
                        String message = response.body().get("message").getAsString();
                        showErrorMessageFor(IrctcBookingPendingActivity.this, message);
                    } else if (response.body().has("success")) {
                        retryStartTime = null;

                        if(viewModel!=null) {

                            try {
                                if(bookingDetail!=null && bookingDetail.getData()!=null && bookingDetail.getData().getTmBookingId()!=null)
                                    viewModel.updateStateByTmBookingId(bookingDetail.getData().getTmBookingId(), 12);
                            } catch (Exception e) {

                            }
                        }

                        refreshBookingStatus(IrctcBookingPendingActivity.this, bookingDetail.getData().getTmBookingId());
                    } else {
                        showErrorMessageFor(IrctcBookingPendingActivity.this, "Not able to cancel booking");
                    }
                } else {
                    showErrorMessageFor(IrctcBookingPendingActivity.this, "Not able to cancel booking");
                }
            }
        });
    }

    @Override
    public void onProceed() {

    }

    /**
     * A retry from the callback reopens the final booking web screen for the same booking.
     */
    @Override
    public void onRetry() {
        openFinalBookingWeb();
    }

    //###################################_LoaderOps_#####################################
    @Override
    public void onError(String message) {
        // Shows the error text as a toast.
        ToastHelper.showToastOnClick(message, null);
    }

    @Override
    public void onDismissRequested() {

    }

    @Override
    public void showMessage(String message) {
        // Only shows the loader overlay; the message text is not displayed.
        progressHelper.showLoader();
    }

    @Override
    public void hideLoading() {
        progressHelper.hideLoader();
    }
}
