/*
 * Shows a train booking that the server has already given a booking id, keeps a ten-minute
 * countdown for it, and collects payment through the Paytm presenter, a PayPal redirect or
 * Razorpay checkout. onPaymentProceedClick stores the chosen option and posts the wallet-cash
 * choice. When that post succeeds, resetPaymentFlow calls onKnowPasswordConfirmed, which routes to
 * the gateway. A gateway success registers its payment id with the server, retrying every ten
 * seconds up to three times. A validated payment opens IrctcBookingFinalBookingWebActivity for a
 * result, which leads on to the PNR detail screen or the pending screen. bookingResponse,
 * bookingRequest, selectedPaymentOption, retryCount and sessionExpired are shared by every step,
 * so readIntentExtras must fill the booking objects before setupSubviews binds views to them.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import app.model.ResultCallback2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import app.booking.ui.BookingSummaryViewHolder;
import app.booking.ui.PaymentValidator;

import app.support.UserProfilePrefs;
import app.support.ToastHelper;
import app.support.DialogHelper;
import app.support.EventManager;
import app.support.RemoteConfigStore;
import app.support.TripKeys;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.ForgotPasswordDialog;
import in.braneren.trainmanandroidapp.irctcBooking.models.EnablePaymentMode;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPaymentOptions;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.RazorpayFailedResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.RetryBookingBasicInfo;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.shortcuts.BookingShortCutDM;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import app.irctc.storage.PaymentAnalytics;
import app.irctc.booking2.IrctcBookingRoutes;
import app.network.ApiClients;
import app.booking.recent.ShortcutDataManager;
import app.runningstatus.search.StationSearchTask;
import app.ui3.OfferAlertBanner;
import teldeza.viewmodel.CybExtendedViewModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import com.google.gson.JsonObject;

import auth.TokenStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.locale.ActivityLocaleHelper;

import helpsupport.SupportBottomSheet;

/**
 * Activity that acts as the listener for its own helpers. IrctcBookingPaymentOptionsManager calls
 * refreshPaymentOptions and onPaymentProceedClick. KnowPasswordPopup and ForgotPasswordDialog call
 * onKnowPasswordConfirmed, onProceed, onForgotPasswordClicked and onUserIdConfirmed.
 * PaytmPaymentPresenter reports through onPaymentSuccess2, showError and onError. The Razorpay
 * library calls onPaymentSuccess and onPaymentError. Each of these callbacks reads and writes the
 * same booking fields declared below.
 */
public class IrctcBookingSummaryActivity extends BaseActivityBraneren implements View.OnClickListener, PaymentResultListener, IrctcBookingPaymentOptionsManager.PaymentOptionClickListener, KnowPasswordPopup.KnowPasswordListener, ForgotPasswordDialog.ForgotPasswordCallback, PaytmPaymentPresenter.PaymentListener {

    // Subviews
    public TextView timerMinutesText;
    /**
     * Container handed to a new BookingSummaryViewHolder each time populateRouteViews runs, so the
     * summary rows are rebound into the same layout.
     */
    public LinearLayout basicSummaryContainer;
    /**
     * Shows the boarding departure time with AM/PM added, taken from getBoardingDepartTime.
     */
    public TextView fromStationTimeText;
    /**
     * Shows the train's arrival time with AM/PM added; populateRouteViews writes it only when
     * train is non-null.
     */
    public TextView toStationDateText;
    public TextView paymentGatewayChargesText;
    /**
     * Filled only after the server confirms a payment, with the captured amount that the server
     * reports in paise converted to rupees.
     */
    public TextView amountPaidText;

    // ui helpers
    public Handler timerHandler;
    public Handler pollHandler;
    /**
     * Request code for PayPalCallbackActivity; onActivityResult rechecks the booking status when
     * that screen returns cancelled because the user closed it.
     */
    public final int paypalRequestCode = 100;
    /**
     * Request code for IrctcBookingFinalBookingWebActivity; its result decides between the PNR
     * detail screen and IrctcBookingPendingActivity.
     */
    public final int finalBookingRequestCode = 1100;
    /**
     * Rebuilt by resetPaymentFlow after the previous instance is dismissed, so at most one popup
     * created here stays referenced at a time.
     */
    public KnowPasswordPopup irctcLoginHelper;
    /**
     * Set true once a gateway reports success. After that, timer expiry shows the plain expiry
     * message rather than the book-again one, and onActivityResult passes cancel and
     * forgot-password flags on to the pending screen.
     */
    public Boolean sessionExpired = false;
    /**
     * Set after a completed booking so a later startSessionTimer call hides the timer and returns
     * without scheduling another tick.
     */
    public Boolean timerHidden = false;

    // Final booking objects receives as a result of booking
    public TrainListAvailabilityIrctcResponseWithPassenger bookingResponse;
    /**
     * Passenger and login details; wsUserLogin from here is forwarded to every later booking
     * screen.
     */
    public IrctcBookingWithPassengersObject bookingRequest;
    public SupportBottomSheet analyticsHelper;

    /**
     * True while the PayPal request is pending; onPaymentProceedClick ignores new option clicks in
     * that time so a second payment is not started.
     */
    public boolean paypalInProgress = false;
    /**
     * Passed to bindBooking so the summary can render differently for bookings started from a
     * saved shortcut.
     */
    public boolean fromTrainShortcut = false;
    /**
     * When true, pressing back also opens the main activity, because this screen may have been
     * launched without it underneath.
     */
    public boolean openedFromHome = false;
    /**
     * Null until the first timer tick. The tick sets it to the current time and saves it as the
     * booking expiry; it is then sent to the final booking and pending screens.
     */
    public Date bookingStartTime = null;
    /**
     * One retry counter used by both the Razorpay and Paytm registration retries. Each gateway
     * success callback resets it to 0, and at 3 the booking-failed dialog is shown instead of
     * another retry.
     */
    public int retryCount = 0;
    /**
     * Gateway id that sends a payment to PaytmPaymentPresenter; startPaymentWithModes refuses any
     * option whose gateway id differs.
     */
    public int paytmGatewayId = 6;
    /**
     * Guards fetchFareAvailability so a second fare request is not queued while one is in flight;
     * it is cleared in both callbacks.
     */
    public boolean fareCallInProgress = false;
    /**
     * ForgotPasswordDialog currently shown, if any; dismissed before a new one is made and when
     * the user proceeds.
     */
    public ForgotPasswordDialog journeyDetailsEditor;
    public String logTag = "IrctcBookingSummaryActivity";


    public TMFullScreenLoader fullScreenLoader;

    /**
     * Non-cancelable dialog shown while a captured payment is being registered; it is dismissed in
     * onPause and after a fare refetch.
     */
    public MaterialDialog processingDialog;
    /**
     * Shortcut this booking was opened from; it is removed from ShortcutDataManager once a payment
     * succeeds or the booking is found pending.
     */
    public BookingShortCutDM bookingShortcut;
    public BranerenMaterialLoader materialLoader;
    /**
     * Renderer for the summary rows. It is created in populateRouteViews and reused by
     * fetchFareAvailability to rebind after a fresh fare reply.
     */
    public BookingSummaryViewHolder summaryRenderer;

    // payment data
    public IrctcBookingPaymentOptions selectedPaymentOption;
    /**
     * Created fresh in startPaymentWithModes; its currentOrderId is read when the result for
     * request code 4667 arrives.
     */
    public PaytmPaymentPresenter razorpayPayment;
    public Checkout razorpayCheckout;
    /**
     * Owns the payment option views; created in setupPaymentSection and fed each new
     * bookingResponse. Its selectedIndex is reported on back press.
     */
    public IrctcBookingPaymentOptionsManager paymentOptionsManager;
    /**
     * Analytics bundle copied from the intent or built by buildBookingBundle, then passed to every
     * payment log call and to later screens.
     */
    public Bundle eventPayload = new Bundle();


    // Data Passed for showing route in basicSummaryCOntainer
    public TrainListBranerenResponse.Train train;
    /**
     * Route of the train, used to find the boarding station's departure time; loaded by
     * StationSearchTask when the intent does not carry it.
     */
    public TrainDetailObject trainDetail;
    /**
     * validatePayment on this object runs after the server accepts a payment id; its onSuccess
     * opens the final booking screen and its onError refetches the fare.
     */
    public PaymentValidator paymentRegistrar;
    /**
     * Parsed from INTENT_KEY_DATE. fetchFareAvailability formats it for the request, and it is
     * stored on the saved shortcut.
     */
    public Date journeyDate;

    /**
     * Injected before onCreate runs, since onCreate builds the view model from it before reading
     * the intent.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public CybExtendedViewModel cybExtendedViewModel;
    /**
     * -1 means no linked row yet. linkCybBooking looks one up or inserts one; otherwise
     * readIntentExtras and openFinalBookingAfterRazorpay update the existing row.
     */
    public long cybLinkingId = -1;
    /**
     * Whether the user opted in for the TA add-on; it chooses between the TAOPTED and TANOTOPTED
     * analytics events.
     */
    public boolean taOpted;
    /**
     * List position the user came from; -1 means none and turns off the position-based events
     * built by logCybEvent.
     */
    public int cybItemPosition=-1;
    /**
     * Defaults to empty rather than null so the equalsIgnoreCase checks after a Razorpay payment
     * have a string to compare when no source extra was sent.
     */
    public String sourceTag = "";
    /**
     * Screen name from the intent; when present, it prefixes the payment_initialized event, for
     * example "search" gives "search_payment_initialized".
     */
    public String sourceScreen = null;


    /**
     * Builds the screen in a fixed order: locale, layout, view model, intent data, route loading,
     * then views. Views are set up only when the booking objects and booking id are present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the inflated layout and titles use the chosen locale.
        ActivityLocaleHelper.applyLocale(this);
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent and added into the base activity's container
        // rather than set as the content view.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View absView = inflater.inflate(R.layout.activity_irctc_booking_summary, null, false);
        baseBranerenActivityMainLayoutContainer.addView(absView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        // Created before readIntentExtras because that method links or updates the CYB row through
        // this view model.
        cybExtendedViewModel = new ViewModelProvider(this, viewModelFactory).
                get(CybExtendedViewModel.class);

        readIntentExtras(getIntent());
        // readIntentExtras has already shown a toast and called finish in this case; returning
        // skips setupSubviews, which would dereference the missing booking.
        if (bookingResponse == null || bookingRequest == null || bookingResponse.tm_booking_id == null) {
            return;
        }
        // Starts the route lookup early. Its result callback calls populateRouteViews once
        // trainDetail arrives.
        loadTrainDetails();

        analyticsHelper = new SupportBottomSheet(IrctcBookingSummaryActivity.this);
        paymentRegistrar = new PaymentValidator();
        setupSubviews();
        // Asks the Razorpay library to preload its checkout ahead of startRazorpayCheckout, using
        // the application context so this activity is not held.
        Checkout.preload(getApplicationContext());
        setTitle(Braneren.getAppContext().getString(R.string.booking_summary));
    }

    /**
     * Called by the payment options manager when the wallet-cash toggle changes. It asks the
     * server for options with or without that cash, replaces bookingResponse with the reply and
     * hands it back to the manager. Failures keep the old options and show the generic error
     * toast.
     */
    @Override
    public void refreshPaymentOptions(boolean useTmCash) {
        showFullScreenLoader();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        ApiClients.getBranerenRetrofit()
                .create(BranerenRetrofitIrctcBookingApiInterface.class)
                .getPaymentOptions(headers, bookingResponse.tm_booking_id, useTmCash, "10.1.5.6")
                .enqueue(new Callback<TrainListAvailabilityIrctcResponseWithPassenger>() {
                    @Override
                    public void onResponse(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Response<TrainListAvailabilityIrctcResponseWithPassenger> response) {
                        hideFullScreenLoader();
                        // A non-2xx reply leaves bookingResponse unchanged, so the manager keeps
                        // showing the previous options.
                        if (response.isSuccessful()) {
                            bookingResponse = response.body();
                            paymentOptionsManager.setResponse(bookingResponse);
                        } else {
                            ToastHelper.showToastOnClick(IrctcBookingSummaryActivity.this.getString(R.string.general_error), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Throwable t) {
                        hideFullScreenLoader();
                        ToastHelper.showToastOnClick(IrctcBookingSummaryActivity.this.getString(R.string.general_error), null);
                    }
                });
    }

    /**
     * Looks up the route only when the intent did not supply trainDetail and the reply has a train
     * number. On success, populateRouteViews rebinds with the boarding stop's real departure time;
     * errors leave the fallback time in place.
     */
    public final void loadTrainDetails() {
        if (trainDetail == null && bookingResponse.trainNo != null) {
            new StationSearchTask(bookingResponse.trainNo) {
                @Override
                public void didFindStationsWithStationsArray(TrainDetailObject finalTrainDetailObject) {
                    super.didFindStationsWithStationsArray(finalTrainDetailObject);
                    trainDetail = finalTrainDetailObject;
                    populateRouteViews();
                }

                @Override
                public void didGetErrorWithException(Exception e) {
                    super.didGetErrorWithException(e);
                }
            }.execute();
        }
    }

    /**
     * Common exit when a fare refetch cannot proceed or fails: it shows a toast, hides the loader
     * and closes the screen.
     */
    public final void abortBooking() {
        showErrorToast(getString(R.string.could_not_register_booking));
        hideMaterialLoader();
        finish();
    }

    /**
     * Turns elapsed seconds into seconds left of the 600-second window, for example 125 elapsed
     * shows "07:55".
     */
    public final void updateTimerText(long remainingTime) {
        String formattedTime = formatTimer(600L - remainingTime);
        timerMinutesText.setText(formattedTime);
    }

    /**
     * Asks the server for the booking's current state after a gateway error or a closed PayPal
     * screen. A "pending" booking means money was taken, so the final booking screen opens for a
     * result. Without a login token the screen closes, because every request here needs the bearer
     * header.
     */
    public final void checkBookingStatus() {
        if (TokenStore.getToken() == null) {
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.general_error), null);
            finish();
            return;
        }
        showMaterialLoader("Checking status...");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        ApiClients.getBranerenRetrofit()
                .create(BranerenRetrofitIrctcBookingApiInterface.class)
                .getBranerenServerBookingDetails(headers, bookingResponse.tm_booking_id)
                .enqueue(new Callback<IrctcBookingPendingSummaryDetailObject>() {
                    @Override
                    public void onResponse(Call<IrctcBookingPendingSummaryDetailObject> call, Response<IrctcBookingPendingSummaryDetailObject> response) {
                        hideMaterialLoader();
                        // Only a body whose isSuccess is true is read; anything else falls to the
                        // error toasts below.
                        if (response.body() != null && response.body().isSuccess()) {
                            IrctcBookingPendingSummaryDetailObject bookingDataObject = response.body();
                            if (bookingDataObject != null && bookingDataObject.getData() != null) {
                                // Other statuses leave the user on this screen with only the
                                // rebook registration below.
                                if (bookingDataObject.getData().getStatus().equalsIgnoreCase("pending")) {

                                    // removing shortcut
                                    if (bookingShortcut != null) {
                                        ShortcutDataManager.INSTANCE.removeShortCut(bookingShortcut);
                                    }

                                    // Same extras as the post-payment handoff, so the final
                                    // booking screen treats this as a just-completed payment.
                                    Intent intent = new Intent(IrctcBookingSummaryActivity.this, IrctcBookingFinalBookingWebActivity.class);
                                    intent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingResponse.tm_booking_id);
                                    intent.putExtra("INTENT_KEY_WS_USER_NAME", bookingRequest.wsUserLogin);
                                    intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
                                    intent.putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true);
                                    intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", eventPayload);
                                    if (sourceTag != null) {
                                        intent.putExtra("INTENT_KEY_SOURCES", sourceTag);
                                    }
                                    startActivityForResult(intent, finalBookingRequestCode);
                                }
                            }
                            // Runs for every successful reply, whatever its status, so the booking
                            // data is kept for a later rebook.
                            RetryBookingBasicInfo.registerForRebook(IrctcBookingSummaryActivity.this, bookingDataObject);
                        } else {
                            // When a last IRCTC time window is stored, the message names it;
                            // otherwise a generic detail-fetch error is shown.
                            String irctcLastResponseTime = BranerenUtils.getIrctcTimeWindow();
                            if(BranerenUtils.hasValue(irctcLastResponseTime)){
                                showErrorToast(Braneren.getAppContext().getString(R.string.general_irctc_time_window_err, irctcLastResponseTime));
                            }else{
                                showErrorToast(Braneren.getAppContext().getString(R.string.get_booking_detail_err));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<IrctcBookingPendingSummaryDetailObject> call, Throwable t) {
                        hideMaterialLoader();
                        showErrorToast(Braneren.getAppContext().getString(R.string.get_booking_detail_err));
                    }
                });
    }

    /**
     * Returns the departure time at the passenger's boarding station by scanning the stops in
     * trainDetail. If the route is not loaded or the station is not found, it uses the train's own
     * departure time.
     */
    public final String getBoardingDepartTime() {

        if (trainDetail != null) {
            for (StationForRunningStatus stn : trainDetail.routeListWithOnlyStopages) {
                if (Objects.equals(stn.stationCode, bookingRequest.boardingStation)) {
                    return stn.depart;
                }
            }
        }
        return train.depart;
    }

    /**
     * Builds the analytics bundle from the booking reply and eventPayload. Everything sits in one
     * try, so the first throw stops filling. When no option is selected yet, the payment_mode line
     * throws, and the bundle keeps only the codes, date, quota, class, train and booking id put
     * before it.
     */
    public final Bundle buildBookingBundle(){
        Bundle bundle = new Bundle();
        try {
            bundle.putString("from_code", bookingResponse.from);
            bundle.putString("to_code", bookingResponse.to);
            bundle.putString("date", bookingResponse.getAvailabilityDayBasis().availablityDate);
            bundle.putString("quota", bookingResponse.quota);
            bundle.putString("class", bookingResponse.enqClass);
            bundle.putString("train_code", bookingResponse.trainNo);
            bundle.putString("booking_id", bookingResponse.tm_booking_id);
            bundle.putString("payment_mode", selectedPaymentOption.getOption());
            // totalFare is a string in the reply; a non-numeric value throws here and ends filling
            // at this point.
            bundle.putDouble("total_amount", Double.parseDouble(bookingResponse.totalFare));

            bundle.putString("from", eventPayload.getString("from"));
            bundle.putString("to", eventPayload.getString("to"));

            try {
                // City names are added by callback and have their own catch, so a repository
                // failure does not stop the keys that follow.
                cybExtendedViewModel.getCybRepository().getCityNameByStationCode(bookingResponse.from,
                        bookingResponse.to, res -> {
                            bundle.putString("from_city", res.getFirst());
                            bundle.putString("to_city", res.getSecond());
                            return null;
                        });
            } catch (Exception ignored) {}

            bundle.putInt("availability", eventPayload.getInt("availability"));
            bundle.putParcelable("travel_date", eventPayload.getParcelable("travel_date"));
        } catch (Exception ignored) {}
        return bundle;
    }

    /**
     * Copies booking, train, date, shortcut, source and analytics extras into fields. It then
     * validates the booking and closes the screen when the booking is missing or its availability
     * status is rejected. Last, it links or updates the CYB row for this booking.
     */
    public final void readIntentExtras(Intent intent) {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {

                if (intent.getExtras().getParcelable("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER") != null) {
                    bookingResponse = getIntent().getExtras().getParcelable("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER");
                }
                if (intent.getExtras().getParcelable("INTENT_KEY_IRCTC_REQUEST_OBJ") != null) {
                    bookingRequest = getIntent().getExtras().getParcelable("INTENT_KEY_IRCTC_REQUEST_OBJ");
                }
                // The key comes from IrctcBookingRoutes, so it matches whatever route launched
                // this screen from home.
                openedFromHome = intent.getBooleanExtra(IrctcBookingRoutes.Companion.getSourceKey(), false);
                sourceScreen = intent.getExtras().getString(TripKeys.intentKeyThisScreenSource);
            }
            if (getIntent().hasExtra("INTENT_KEY_BOOKING_SHORTCUT")) {
                bookingShortcut = getIntent().getParcelableExtra("INTENT_KEY_BOOKING_SHORTCUT");
            }
            if (getIntent().hasExtra("INTENT_KEY_TRAIN_DATA")) {
                train = getIntent().getParcelableExtra("INTENT_KEY_TRAIN_DATA");
            }
            if (getIntent().hasExtra("INTENT_KEY_TRAIN_DETAIL")) {

                trainDetail = getIntent().getParcelableExtra("INTENT_KEY_TRAIN_DETAIL");
            }
            if (getIntent().hasExtra("INTENT_KEY_DATE")) {

                journeyDate = BranerenUtils.parseShortDate(getIntent().getStringExtra("INTENT_KEY_DATE"));
            }
            // An incoming non-empty payload is kept as is; otherwise one is built from the booking
            // reply, which may still be null at this point, so buildBookingBundle's catch matters
            // here.
            if (getIntent().hasExtra("INTENT_KEY_EVENT_PAYLOAD") &&
                    !getIntent().getBundleExtra("INTENT_KEY_EVENT_PAYLOAD").isEmpty()) {

                eventPayload.putAll(getIntent().getBundleExtra("INTENT_KEY_EVENT_PAYLOAD"));
            } else {
                eventPayload.putAll(this.buildBookingBundle());
            }
            fromTrainShortcut = getIntent().getBooleanExtra("INTENT_KEY_SRC_SHORTCUT", false);

            // -1 is the default when the extra is absent, which turns off the position event
            // below.
            cybItemPosition = intent.getIntExtra("cybItemPosition", -1);
            if (intent.hasExtra(TripKeys.intentSource)) {
                sourceTag = intent.getStringExtra(TripKeys.intentSource);

                // Logs where the user came from, but only for the two CYB sources; other tags are
                // stored without an event.
                if (sourceTag.equalsIgnoreCase("cyb_btm_sheet")) {
                    logAnalyticsEvent("CYB_SHEET_TO_SUMMARY_PAGE");
                } else if (sourceTag.equalsIgnoreCase("cyb_widget")) {
                    logAnalyticsEvent("CYB_WIDGET_TO_SUMMARY_PAGE");
                }
            }
            if (cybItemPosition != -1) {
                logCybEvent(cybItemPosition, "BOOKING_SUMMARY");
            }
            // Same guard onCreate checks after this returns; the toast and finish happen here so
            // onCreate can simply return.
            if (bookingResponse == null || bookingRequest == null || bookingResponse.tm_booking_id == null) {
                // Error, unable to initiate booking.
                showErrorToast(Braneren.getAppContext().getString(R.string.unable_initate_booking));
                finish();
                return;
            }
            // Only a non-empty status is checked; booking continues only when isUnavailableStatus
            // returns true, and otherwise the status is shown in the toast and the screen closes.
            String availabilityStatus = bookingResponse.getAvailabilityDayBasis().availablityStatus;
            if (BranerenUtils.hasValue(availabilityStatus)) {
                if (!PaymentAnalytics.isUnavailableStatus(availabilityStatus)){
                    showErrorToast("Sorry booking not allowed as availability status is \"" + availabilityStatus + "\"");
                    finish();
                }
            }

            if (getIntent().hasExtra("INTENT_KEY_CYB_LINKING")) {
                cybLinkingId = getIntent().getLongExtra("INTENT_KEY_CYB_LINKING", -1L);
            }

            if (getIntent().hasExtra("is_ta_opted")) {
                taOpted = getIntent().getBooleanExtra("is_ta_opted", false);
            }
            // With no linked row yet, linkCybBooking looks one up or inserts one; an existing link
            // is updated with this booking id instead.
            if (cybExtendedViewModel != null) {
                if (cybLinkingId == -1) {
                    linkCybBooking();
                } else {
                    if(bookingResponse != null)
                        cybExtendedViewModel.updateTmBookingIdAndField(bookingRequest.wsUserLogin,
                                bookingResponse.tm_booking_id, cybLinkingId , 5);
                }
            }


            Log.d(this.logTag, "bookingInfoObject.tm_booking_id: " + bookingResponse.tm_booking_id);
        }
    }

    /**
     * Handles the Paytm result bundle. Success needs both STATUS "TXN_SUCCESS" and RESPCODE "01".
     * It then removes the shortcut, resets retries, shows the processing dialog and registers the
     * order id with the server. Any other bundle logs a failure and shows RESPMSG, or a generic
     * error if RESPMSG is empty.
     */
    @Override
    public void onPaymentSuccess2(Bundle res, String orderId) {
        if (res != null) {
            String status = res.getString("STATUS");
            String responseCode = res.getString("RESPCODE");

            if (BranerenUtils.hasValue(status) && status.equals("TXN_SUCCESS") && BranerenUtils.hasValue(responseCode)
                    && responseCode.equals("01")) {
                PaymentAnalytics.logPaymentSuccess("PAYTM", selectedPaymentOption, bookingResponse, eventPayload);

                // removing shortcut
                if (bookingShortcut != null) {
                    ShortcutDataManager.INSTANCE.removeShortCut(bookingShortcut);
                }
                hideMaterialLoader();
                // Reset so that registration retries for this payment get the full three attempts.
                retryCount = 0;
                showProcessingPaymentDialog();
                savePaytmPaymentId(res, orderId);
                // Marks the payment as taken; the timer and onActivityResult read this flag.
                sessionExpired = true;

                // Hides the fare breakup and titles the screen with the booking id, because the
                // user can no longer change payment.
                findViewById(R.id.fareBreakupMainContainerOuter).setVisibility(View.GONE);
                setTitle(Braneren.getAppContext().getString(R.string.booking_id_title, bookingResponse.tm_booking_id));
            } else {
                hideMaterialLoader();
                PaymentAnalytics.logPaymentFailed("PAYTM", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
                String message = res.getString("RESPMSG");
                if (BranerenUtils.hasValue(message)) {
                    ToastHelper.showToastOnClick(message, null);
                } else {
                    ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.general_error), null);
                }
            }
        } else {
            // A null bundle counts as a failed payment for analytics.
            PaymentAnalytics.logPaymentFailed("PAYTM", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.general_error), null);
        }
    }

    /**
     * Formats seconds as zero-padded mm:ss, for example 475 gives 7 minutes and 55 seconds,
     * "07:55", and 600 gives "10:00". Minutes above 99 take three digits, and a negative input
     * gives a leading minus with no padding.
     */
    public final String formatTimer(long seconds) {

        int minutes = (int) (seconds / 60);
        seconds = seconds - (minutes * 60);

        String minutesStr = "" + minutes;
        String secondsStr = "" + seconds;

        if (minutes < 10) minutesStr = "0" + minutesStr;
        if (seconds < 10) secondsStr = "0" + secondsStr;

        return minutesStr + ":" + secondsStr;
    }

    /**
     * Links this booking to a row in the view model's store. It returns early when data is missing
     * or a link id already exists. It first asks for the row keyed by origin, destination and
     * train, and inserts a new row if the field is still -1 after that call. Any exception resets
     * the link to -1.
     */
    public final void linkCybBooking() {
        if(train==null ||
        bookingResponse==null ||
        bookingResponse.tm_booking_id==null ||
        cybExtendedViewModel == null ||
        cybLinkingId != -1 )
            return;

        String fromStation = train.ocode;
        String toStation = train.dcode;
        String trainNo = train.tcode;
        try {

            // The callback writes the found key into the field, which the check below then reads.
            cybExtendedViewModel.getPrimaryKeyByRequiredField(fromStation, toStation,trainNo,
                    cybLinkingId -> {
                        this.cybLinkingId = cybLinkingId;
                    });

            if(cybLinkingId==-1){
                cybExtendedViewModel.insertIntoDbOnSummaryPage(train,journeyDate,bookingRequest,bookingResponse,
                        cybLinkingId -> this.cybLinkingId = cybLinkingId);
            }

        } catch (Exception e) {
            // reset the link id on failure
            this.cybLinkingId = -1;
        }
    }

    /**
     * Asks the server again for fare and availability with the given passengers. It is used after
     * a payment fails validation, to get a fresh booking id. On success it saves a shortcut,
     * replaces the booking objects, checks them as readIntentExtras does, and rebinds the summary
     * and payment options. Missing train data, a null body or a failed call ends in abortBooking.
     */
    public final void fetchFareAvailability(final IrctcBookingWithPassengersObject newBookingInfoObject) {
        try {
            if (train == null) {
                abortBooking();
                return;
            }
            if (train.tcode == null) {
                abortBooking();
                return;
            }

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
            BranerenRetrofitIrctcBookingApiInterface branerenApi = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
            // An empty version is sent if the package lookup fails; the request still goes out.
            String versionCode = "";
            try {
                versionCode = Braneren.getAppContext().getPackageManager().getPackageInfo(Braneren.getAppContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
            }
            newBookingInfoObject.versionCode = versionCode;
            // The passenger object is turned into JSON and tagged with the reservation mode,
            // platform and a fixed version string before posting.
            JsonObject apiJsonResponse = new com.google.gson.Gson().toJsonTree(newBookingInfoObject).getAsJsonObject();
            apiJsonResponse.addProperty("reservationMode", "MOBILE_ANDROID");
            apiJsonResponse.addProperty("platform", "android");
            apiJsonResponse.addProperty("version", "10.1.5.6");
            Call<TrainListAvailabilityIrctcResponseWithPassenger> newCall = branerenApi.getFareAvlForTrainFromIrctcWithPassengers(train.tcode, BranerenUtils.formatCompactDate(journeyDate),
                    train.ocode, train.dcode, train.getSelectedClassCode(), train.fetchedResponse.quota, apiJsonResponse, headers);
            // The call is built but not enqueued while another fare request is in flight, so a
            // duplicate click does nothing.
            if (fareCallInProgress) {
                return;
            }
            fareCallInProgress = true;
            showMaterialLoader(Braneren.getAppContext().getString(R.string.please_wait));
            newCall.enqueue(new Callback<TrainListAvailabilityIrctcResponseWithPassenger>() {
                @Override
                public void onResponse(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, final Response<TrainListAvailabilityIrctcResponseWithPassenger> newfareResponse) {
                    hideMaterialLoader();
                    fareCallInProgress = false;
                    if (newfareResponse.body() != null) {
                        // A reply with errorMessage is shown to the user and the current booking
                        // stays as it was.
                        if (newfareResponse.body().errorMessage != null) {
                            showErrorToast(newfareResponse.body().errorMessage);
                        } else {
                            BranerenUtils.logEventWithContext("OPEN_BOOKING_SUMMARY", IrctcBookingSummaryActivity.this);
                            BranerenUtils.logEventWithContext("add_to_cart", IrctcBookingSummaryActivity.this);
                            // add shortcut
                            BookingShortCutDM bookingShortCut = new BookingShortCutDM(train, newBookingInfoObject);
                            bookingShortCut.setDate(journeyDate);
                            if (cybExtendedViewModel != null ) {
                                try {
                                    cybExtendedViewModel.loadBookingDetails(newBookingInfoObject, cybLinkingId);
                                } catch (IOException ignored) {}
                            }
                            ShortcutDataManager.INSTANCE.saveShortCut(bookingShortCut);
                            // Tags the new booking id with the listing source before it becomes
                            // the current booking.
                            PaymentAnalytics.setBookingSourcePrefix(newfareResponse.body().tm_booking_id, "BOOKING_SRC_LISTING");
                            bookingResponse = newfareResponse.body();
                            bookingRequest = newBookingInfoObject;
                            // This branch calls finish but does not return, so the lines below
                            // still run on the same reply.
                            if (bookingResponse == null || bookingRequest == null || bookingResponse.tm_booking_id == null) {
                                // Error, unable to initiate booking.
                                showErrorToast(Braneren.getAppContext().getString(R.string.unable_initate_booking));
                                finish();
                            }
                            // Same availability check as readIntentExtras: a rejected status
                            // closes the screen.
                            String availabilityStatus = bookingResponse.getAvailabilityDayBasis().availablityStatus;

                            if (BranerenUtils.hasValue(availabilityStatus)) {
                                if (!PaymentAnalytics.isUnavailableStatus(availabilityStatus)) {
                                    showErrorToast("Sorry booking not allowed as availability status is \"" + availabilityStatus + "\"");
                                    finish();
                                }
                            }
                            // Clears every loader and the processing dialog left from the payment
                            // attempt before the summary is shown again.
                            hideMaterialLoader();
                            hideFullScreenLoader();
                            if (processingDialog != null) {
                                processingDialog.dismiss();
                            }
                            paymentOptionsManager.setResponse(bookingResponse);
                            Log.d(logTag, "bookingInfoObject.tm_booking_id: " + bookingResponse.tm_booking_id);
                            // Rebinds the existing renderer with the new reply, re-shows the fare
                            // breakup that a payment success hid, and restores the pre-payment
                            // title.
                            summaryRenderer.bindBooking(bookingResponse, bookingRequest, fromTrainShortcut, trainDetail, train);
                            findViewById(R.id.fareBreakupMainContainerOuter).setVisibility(View.VISIBLE);
                            setTitle(Braneren.getAppContext().getString(R.string.finalize_booking));
                        }
                    } else {
                        Log.d("HERE", "HERE");
                        abortBooking();
                    }
                }

                @Override
                public void onFailure(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Throwable t) {
                    fareCallInProgress = false;
                    Log.d("HERE", "HERE");
                    abortBooking();

                }
            });
        } catch (Exception e) {
            // Also catches a missing login token, which throws while the header is built.
            abortBooking();
        }
    }

    /**
     * Builds the event name from the list position and a step key, for example position 2 and
     * "BOOKING_SUMMARY" give "CYB2_TO_BOOKING_SUMMARY". A position of -1 logs nothing.
     */
    public final void logCybEvent(int cybItemPosition, String eventKey) {
        if (cybItemPosition != -1) {
            String event = "CYB" + cybItemPosition + "_TO_" + eventKey;
            // Prints to standard output as well as logging the analytics event.
            System.out.println("this method called for cb log-->" + event);
            BranerenUtils.logEventWithContext(event, IrctcBookingSummaryActivity.this);
        }
    }

    /**
     * Logs the TA payment event with a copy of eventPayload, so the shared payload is not changed.
     * ta_fee is added only when taPricePerHead parses as an integer, for example "45" adds 45,
     * while "45.5" throws and is left out.
     */
    public final void trackTaPaymentSuccess() {
        Bundle bundle = new Bundle(eventPayload);
        if (bookingResponse.getAvailabilityDayBasis().taPricePerHead!=null){
            try{
                bundle.putInt("ta_fee",Integer. parseInt(bookingResponse.getAvailabilityDayBasis().taPricePerHead));
            }catch ( Exception e){
                // fee is optional for the event
            }
        }

        EventManager.INSTANCE.
                logEventWithBundle("TAOPTED_PAYMENTSUCCESS", bundle);
    }

    /**
     * Runs after a Paytm payment is registered and validated. If the server reply has a payment
     * amount, it shows it, then logs the TA and FCS events and opens the final booking screen for
     * a result.
     */
    public final void openFinalBookingAfterPaytm(Response<JsonObject> res) {
        if (res.body() != null && res.body().has("payment")) {
            JsonObject success = res.body().get("payment").getAsJsonObject();

            if (success.has("amount")) {
                try {
                    // The server sends paise, so 123450 becomes 1234.5 and is shown as "1234.50".
                    double amount = success.get("amount").getAsFloat() / 100;

                    Bundle bundle = new Bundle();
                    bundle.putString("booking_id", bookingResponse.tm_booking_id);
                    bundle.putInt("amount",(int) amount);
                    bundle.putString("src","paytm");
                    amountPaidText.setText("Amount paid : " + getString(R.string.rs) + String.format("%.2f", amount));
                } catch (Exception e) {
                }
            }
        }
        BranerenUtils.logEventWithContext("OPEN_IRCTC_PASSWORD_PAGE", this);

        // TA events here only cover opted users; the Razorpay path also logs the not-opted case.
        if(taOpted){
            logAnalyticsEvent("TAOPTED_PAYMENTSUCCESS");
            trackTaPaymentSuccess();
        }
        if (bookingResponse.isFcsOpted) {
            BranerenUtils.logEventWithContext("fcs_payment_complete", this);
        }
        Intent intent = new Intent(IrctcBookingSummaryActivity.this, IrctcBookingFinalBookingWebActivity.class);
        intent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingResponse.tm_booking_id);
        intent.putExtra("INTENT_KEY_WS_USER_NAME", bookingRequest.wsUserLogin);
        intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
        intent.putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true);
        intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
        // The source extra is added only when the tag is present and not the same string object as
        // the empty literal.
        if (sourceTag != null && sourceTag != "") {
            intent.putExtra("INTENT_KEY_SOURCES", sourceTag);
        }
        intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", eventPayload);
        startActivityForResult(intent, finalBookingRequestCode);
    }

    /**
     * Razorpay counterpart of openFinalBookingAfterPaytm. In addition, it updates the linked CYB
     * row, logs position and source events, and logs the TA event for both opted and not-opted
     * users before opening the final booking screen.
     */
    public void openFinalBookingAfterRazorpay(Response<JsonObject> res) {

        if (res.body() != null && res.body().has("payment")) {
            JsonObject success = res.body().get("payment").getAsJsonObject();

            if (success.has("amount")) {
                try {
                    // Same paise-to-rupees conversion as the Paytm path: 99900 shows "999.00".
                    double amount = success.get("amount").getAsFloat() / 100;

                    Bundle bundle = new Bundle();
                    bundle.putString("booking_id", bookingResponse.tm_booking_id);
                    bundle.putInt("amount",(int) amount);
                    bundle.putString("src","razorpay");
                    amountPaidText.setText("Amount paid : " + getString(R.string.rs) + String.format("%.2f", amount));
                } catch (Exception e) {
                }
            }


        }

        BranerenUtils.logEventWithContext("OPEN_IRCTC_PASSWORD_PAGE", this);
        if (bookingResponse.isFcsOpted) {
            BranerenUtils.logEventWithContext("fcs_payment_complete", this);
        }

        // Records this booking id against the linked row; the field value passed differs from the
        // one readIntentExtras uses.
        if(cybExtendedViewModel!=null && bookingResponse!=null)
            cybExtendedViewModel.updateTmBookingIdAndField(bookingRequest.wsUserLogin,
                    bookingResponse.tm_booking_id, cybLinkingId , 11);

        if (cybItemPosition != -1) {
            logCybEvent(cybItemPosition, "PAYMENT_DONE");
        }
        // Relies on sourceTag being non-null; it starts as empty and is replaced only by the
        // intent's source extra.
        if(sourceTag.equalsIgnoreCase("cyb_btm_sheet")){
            logAnalyticsEvent("CYB_BTM_SHEET_TO_PAYMENT_SUCCESS");
        }else if (sourceTag.equalsIgnoreCase("cyb_widget")) {
            logAnalyticsEvent("CYB_WIDGET_TO_PAYMENT_SUCCESS");
        }

        if(taOpted){
            logAnalyticsEvent("TAOPTED_PAYMENTSUCCESS");
            trackTaPaymentSuccess();
        }else{
            logAnalyticsEvent("TANOTOPTED_PAYMENTSUCC");
            EventManager.INSTANCE.logAnalyticsEvent("TANOTOPTED_PAYMENTSUCC", eventPayload, false);
        }

        Intent intent = new Intent(IrctcBookingSummaryActivity.this, IrctcBookingFinalBookingWebActivity.class);
        intent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingResponse.tm_booking_id);
        intent.putExtra("INTENT_KEY_WS_USER_NAME", bookingRequest.wsUserLogin);
        intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
        intent.putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true);
        intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", eventPayload);
        if (sourceTag != null) {
            intent.putExtra("INTENT_KEY_SOURCES", sourceTag);
        }
        startActivityForResult(intent, finalBookingRequestCode);

    }

    /**
     * Sends the Razorpay payment id and booking id to the server so the payment is captured there.
     * A reply with success true goes on to validatePayment. Success false, a reply without a
     * success key, a null body or a network failure each schedule a retry through
     * scheduleRazorpayRetry.
     */
    public final void saveRazorpayPaymentId(final String paymentId) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

        // Sends a non-fatal report before the call, so every registration attempt, including
        // retries, is recorded.
        Braneren.getInstance().trackException("Payment register initiate - " + bookingResponse.tm_booking_id + "" + selectedPaymentOption.getGateway_id(), false);


        // Uses the timeout client rather than the default one, since capture on the server may
        // take longer than other calls.
        ApiClients.getTimeoutRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).
                savePaymentIdForCapturingPaymentAtServer("YOUR_API_KEY", paymentId, bookingResponse.tm_booking_id,
                        selectedPaymentOption.getGateway_id() + "", headers).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

                if (response.body() != null) {
                    Log.d("HERE", "HERE");
                    if (response.body().has("success")) {
                        // The return below stops this path from also reaching the retry at the end
                        // of the method.
                        if (response.body().get("success").getAsBoolean()) {

                            paymentRegistrar.validatePayment(bookingResponse.tm_booking_id, new ResultCallback2() {
                                @Override
                                public void onSuccess(Object object) {
                                    openFinalBookingAfterRazorpay(response);
                                }

                                @Override
                                public void onError(Exception e, String message) {
                                    // Validation failed after capture, so a fresh fare request is
                                    // made to get a new booking to pay for.
                                    fetchFareAvailability(bookingRequest);
                                }
                            });
                        } else {
                            scheduleRazorpayRetry(paymentId);
                        }
                        return;
                    }

                    // Reached only when the body has no success key; it is reported and then
                    // retried below.
                    Braneren.getInstance().trackException("Payment register success false" + bookingResponse.tm_booking_id + "" + selectedPaymentOption.getGateway_id(), false);
                }
                scheduleRazorpayRetry(paymentId);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("HERE", "HERE");
                scheduleRazorpayRetry(paymentId);
            }
        });
    }

    /**
     * Paytm counterpart of saveRazorpayPaymentId. It posts a JSON body with the full Paytm result
     * under paytm_response, plus key, booking id, gateway id and order id. It retries through
     * scheduleRetryPaytm on any non-success reply or failure, and validates before opening the
     * final booking screen.
     */
    public final void savePaytmPaymentId(Bundle res, final String orderId) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

        // The Paytm bundle is turned into JSON; if that gives null, the body is sent without
        // paytm_response.
        fare.ApiJsonResponse paytmResponse = BranerenUtils.bundleToJson(res);

        fare.ApiJsonResponse requestBody = new fare.ApiJsonResponse();
        if (paytmResponse != null) {
            requestBody.add("paytm_response", paytmResponse);
        }
        requestBody.addProperty("key", "YOUR_API_KEY");
        requestBody.addProperty("tm_booking_id", bookingResponse.tm_booking_id);
        requestBody.addProperty("gateway_id", selectedPaymentOption.getGateway_id());
        requestBody.addProperty("payment_id", orderId);

        // Copies kept for the retry, which resends the same bundle and order id.
        final Bundle finalBundle = res;
        final String finalOrderId = orderId;

        ApiClients.getTimeoutRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).
                savePaymentIdForCapturingPaymentAtServer(requestBody, headers).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

                // Unlike the Razorpay path, a missing success key is retried without a separate
                // report.
                if (response.body() != null && response.body().has("success")) {
                    if (response.body().get("success").getAsBoolean()) {
                        paymentRegistrar.validatePayment(bookingResponse.tm_booking_id, new ResultCallback2() {
                            @Override
                            public void onSuccess(Object object) {
                                openFinalBookingAfterPaytm(response);
                            }

                            @Override
                            public void onError(Exception e, String message) {
                                fetchFareAvailability(bookingRequest);
                            }
                        });
                    } else {
                        scheduleRetryPaytm(finalBundle, finalOrderId);
                    }
                } else {
                    scheduleRetryPaytm(finalBundle, finalOrderId);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                scheduleRetryPaytm(finalBundle, finalOrderId);
            }
        });
    }

    /**
     * Retries registration after 10 seconds until retryCount reaches 3. Counts 0, 1 and 2 each
     * schedule a retry, so there are four attempts in all. The fourth failure shows a
     * non-cancelable booking-failed dialog whose button closes the screen.
     */
    public final void scheduleRazorpayRetry(final String paymentId) {

        if (retryCount >= 3) {
            String message = Braneren.getAppContext().getString(R.string.ticket_not_booked);
            DialogHelper.showCallbackDialog(this, Braneren.getAppContext().getString(R.string.booking_failed), message, false,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                            finish();
                        }
                    });
        } else {
            retryCount++;
            // A new Handler is made on each retry, so stopTimerHandler and stopPollHandler do not
            // cancel these posts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IrctcBookingSummaryActivity thisContext = IrctcBookingSummaryActivity.this;
                    if (thisContext != null) {
                        saveRazorpayPaymentId(paymentId);
                    }
                }
            }, 10 * 1000);
        }
    }

    /**
     * Same limit and delay as scheduleRazorpayRetry and the same shared retryCount, but it resends
     * the stored Paytm bundle and order id.
     */
    public final void scheduleRetryPaytm(final Bundle res, final String paymentId) {

        if (retryCount >= 3) {
            String message = Braneren.getAppContext().getString(R.string.ticket_not_booked);
            DialogHelper.showCallbackDialog(this, Braneren.getAppContext().getString(R.string.booking_failed), message, false,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                            finish();
                        }
                    });
        } else {
            retryCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    savePaytmPaymentId(res, paymentId);
                }
            }, 10 * 1000);
        }
    }

    /**
     * Writes the boarding and arrival times when train is known, then builds a new summary
     * renderer over basicSummaryContainer and binds the current booking. It runs from
     * setupSubviews and again when the route lookup finishes.
     */
    public final void populateRouteViews() {
        if (train != null) {
            String fromTime = (String) BranerenUtils.appendAmPm(getBoardingDepartTime());
            String toTime = (String) BranerenUtils.appendAmPm(train.arrive);
            toStationDateText.setText(toTime);
            fromStationTimeText.setText(fromTime);
        }

        summaryRenderer = new BookingSummaryViewHolder(basicSummaryContainer);
        summaryRenderer.bindBooking(bookingResponse, bookingRequest, fromTrainShortcut, trainDetail, train);
    }

    /**
     * Shows the promo banner when a payment-summary promo is stored, creates the payment options
     * manager over the screen root, and loads booking details into the view model. Failures in
     * that last step are ignored.
     */
    public final void setupPaymentSection() {
        // Promo offer
        JSONObject promoSummaryJson = PaymentAnalytics.getPaymentSummaryPromo();
        if (promoSummaryJson != null) {
            View offerAlertBanner = findViewById(R.id.bookingSummaryOfferLayout);

            OfferAlertBanner offerAlertLayout = new OfferAlertBanner(offerAlertBanner);
            offerAlertLayout.bind(this, promoSummaryJson);
        }

        View rootParent = findViewById(R.id.paymentSummaryActvityRoot);
        // The manager is given this activity as listener, which is how option clicks reach
        // onPaymentProceedClick and refreshPaymentOptions.
        paymentOptionsManager = new IrctcBookingPaymentOptionsManager(rootParent, this);
        paymentOptionsManager.setResponse(bookingResponse);

        try {

        if(cybExtendedViewModel!=null){
            cybExtendedViewModel.loadBookingDetails(
                    bookingRequest, cybLinkingId
            );
        }
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs after the wallet-cash choice is saved. It replaces any open KnowPasswordPopup with a
     * new one for the booking's login, then starts payment at once through
     * onKnowPasswordConfirmed.
     */
    public final void resetPaymentFlow() {

        if (irctcLoginHelper != null) {
            irctcLoginHelper.dismiss();
        }
        irctcLoginHelper = new KnowPasswordPopup(IrctcBookingSummaryActivity.this, bookingRequest.wsUserLogin, this);
        onKnowPasswordConfirmed();
    }

    /**
     * Shows a dialog that cannot be cancelled by back or an outside tap, so the user waits while
     * the captured payment is registered.
     */
    public final void showProcessingPaymentDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.processiong_payment_popup_layout, null, false);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .customView(view, true)
                .title(Braneren.getAppContext().getString(R.string.finalize_payment));
        processingDialog = builder.show();
    }

    /**
     * Asks the server to create a PayPal payment for the selected amount, then opens the redirect
     * URL from the reply. A remote config flag picks the web view screen or
     * PayPalCallbackActivity. Any reply without success true and a non-empty URL shows the generic
     * error.
     */
    public final void startPaypalPayment() {
        PaymentAnalytics.logPaymentInitiated("PAYPAL", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
        paypalInProgress = true;
        showMaterialLoader("Loading...");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        BranerenRetrofitIrctcBookingApiInterface api = ApiClients.getTimeoutRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        // The amount goes to the server as a string of the option's total, without conversion to
        // paise.
        String amount = String.valueOf(selectedPaymentOption.getTotal_amount());
        JsonObject body = new JsonObject();
        body.addProperty("tm_booking_id", bookingResponse.tm_booking_id);
        body.addProperty("amount", amount);
        api.createPaypalPaymentRequest(headers, body,
                "YOUR_API_KEY")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        paypalInProgress = false;
                        hideMaterialLoader();
                        if (response.isSuccessful()) {
                            JsonObject responseBody = response.body();
                            if (responseBody != null && responseBody.has("success") && responseBody.get("success").getAsBoolean()) {
                                final String paypalRedirectUrl = responseBody.get("paypal_redirect_url").getAsString();
                                if (BranerenUtils.hasValue(paypalRedirectUrl)) {
                                    // open paypal
                                    if (RemoteConfigStore.isPaypalWebviewFlowEnabled()) {
                                        Intent paypalIntent = new Intent(IrctcBookingSummaryActivity.this, PaypalWebViewActivity.class);
                                        paypalIntent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingResponse.tm_booking_id);
                                        paypalIntent.putExtra("INTENT_KEY_GATEWAY_ID", selectedPaymentOption.getGateway_id());
                                        paypalIntent.putExtra("INTENT_KEY_WS_USER_NAME", bookingRequest.wsUserLogin);
                                        paypalIntent.putExtra("INTENT_KEY_URL", paypalRedirectUrl);
                                        if (bookingShortcut != null) {
                                            paypalIntent.putExtra("INTENT_KEY_BOOKING_SHORTCUT", bookingShortcut);
                                        }
                                        startActivity(paypalIntent);
                                    } else {
                                        // This screen also receives the amount and is started for
                                        // a result under paypalRequestCode.
                                        Intent paypalIntent = new Intent(IrctcBookingSummaryActivity.this, PayPalCallbackActivity.class);
                                        paypalIntent.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingResponse.tm_booking_id);
                                        paypalIntent.putExtra("INTENT_KEY_WS_USER_NAME", bookingRequest.wsUserLogin);
                                        paypalIntent.putExtra("INTENT_KEY_GATEWAY_ID", selectedPaymentOption.getGateway_id());
                                        paypalIntent.putExtra("INTENT_KEY_BOOKING_AMOUNT", selectedPaymentOption.getTotal_amount());
                                        paypalIntent.putExtra("INTENT_KEY_PAYPAL_REDIRECT_URL", paypalRedirectUrl);
                                        if (bookingShortcut != null) {
                                            paypalIntent.putExtra("INTENT_KEY_BOOKING_SHORTCUT", bookingShortcut);
                                        }
                                        startActivityForResult(paypalIntent, paypalRequestCode);
                                    }
                                    return;
                                }
                            }
                        }
                        ToastHelper.showToastOnClick(IrctcBookingSummaryActivity.this.getString(R.string.general_error), null);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        paypalInProgress = false;
                        hideMaterialLoader();
                        // Offline failures get the connection message; other failures get the
                        // generic error.
                        if (BranerenUtils.isNetworkConnected(IrctcBookingSummaryActivity.this)) {
                            ToastHelper.showToastOnClick(IrctcBookingSummaryActivity.this.getString(R.string.general_error), null);
                        } else {
                            ToastHelper.showToastOnClick(IrctcBookingSummaryActivity.this.getString(R.string.please_check_your_internet_connection), null);

                        }
                    }
                });
    }

    /**
     * Called when the Paytm payment flow reports an error.
     */
    @Override
    public void showError(String message) {

        // Reports a Paytm failure only when an option with an amount is selected, then rechecks
        // the booking on the server, since money may already have been taken. With no amount, the
        // message is not shown.
        if (selectedPaymentOption != null && selectedPaymentOption.getTotal_amount() != null) {
            PaymentAnalytics.logPaymentFailed("PAYTM", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
            hideMaterialLoader();
            ToastHelper.showToastOnClick(message, null);
            checkBookingStatus();
        }
    }

    /**
     * Starts a Paytm payment with one payment mode. The option code maps to a mode name, for
     * example "DB_CARD" to "DEBIT_CARD" and "PAYTM" to "BALANCE". It runs only when a user profile
     * exists, the option's gateway id equals paytmGatewayId, and the option maps to a mode.
     * Otherwise it shows the unable-to-place-request toast.
     */
    public void startPaymentWithModes() {
        BranerenUserSavedSearchesObject userSavedSearchesObject = UserProfilePrefs.getUserProfile();
        razorpayPayment = new PaytmPaymentPresenter();

        if (userSavedSearchesObject != null && userSavedSearchesObject.getData() != null && userSavedSearchesObject.getData().getUser() != null) {

            String userId = userSavedSearchesObject.getData().getUser().getId();
            String emailId = userSavedSearchesObject.getData().getUser().getEmail();
            String phoneNo = userSavedSearchesObject.getData().getUser().getPhone();
            String amount = String.valueOf(selectedPaymentOption.getTotal_amount());

            showMaterialLoader("Processing Payment...");

            // An option outside the five codes below leaves mode null, which fails the gateway
            // check further on.
            String option = selectedPaymentOption.getOption();

            EnablePaymentMode mode = null;

            if (option.equals("PAYTM")) {
                PaymentAnalytics.logPaymentInitiated("PAYTM", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);

                mode = new EnablePaymentMode("BALANCE", null);
            } else if (option.equals("NETBANKING")) {
                PaymentAnalytics.logPaymentInitiated("NETBANKING", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);

                mode = new EnablePaymentMode("NET_BANKING", null);
            } else if (option.equals("UPI")) {
                PaymentAnalytics.logPaymentInitiated("UPI", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);

                mode = new EnablePaymentMode("UPI", null);
            } else if (option.equals("DB_CARD")) {
                PaymentAnalytics.logPaymentInitiated("DEBIT_CARD", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);

                mode = new EnablePaymentMode("DEBIT_CARD", null);
            } else if (option.equals("CR_CARD")) {
                PaymentAnalytics.logPaymentInitiated("CREDIT_CARD", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);

                mode = new EnablePaymentMode("CREDIT_CARD", null);
            }


            if (selectedPaymentOption.getGateway_id() == paytmGatewayId && mode != null) {
                ArrayList<EnablePaymentMode> paymentModes = new ArrayList<>();
                paymentModes.add(mode);
                // The activity is passed as both the host and the listener, so results come back
                // through onPaymentSuccess2, showError and onActivityResult.
                razorpayPayment.startPayment(this, userId, bookingResponse.tm_booking_id, emailId, phoneNo, amount, paymentModes, this);
            } else {
                showErrorToast(Braneren.getAppContext().getString(R.string.unable_placing_request));
            }
        } else {
            showErrorToast(Braneren.getAppContext().getString(R.string.unable_placing_request));
        }
    }

    /**
     * Opens Razorpay checkout for the selected option. It logs the start event, then builds
     * options with amount, notes, prefill and theme. The key set depends on whether the gateway id
     * is 1. Any exception while building or opening the checkout is swallowed, leaving the user on
     * this screen.
     */
    public void startRazorpayCheckout() {
        String option = selectedPaymentOption.getOption();

        if (option.equals("NETBANKING")) {
            PaymentAnalytics.logPaymentInitiated("NETBANKING", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
        } else if (option.equals("WALLET")) {
            PaymentAnalytics.logPaymentInitiated("WALLET", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
        } else if (option.equals("UPI")) {
            PaymentAnalytics.logPaymentInitiated("UPI", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
        } else if (option.equals("DB_CARD")) {
            PaymentAnalytics.logPaymentInitiated("DEBIT_CARD", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
        } else if (option.equals("CR_CARD")) {
            PaymentAnalytics.logPaymentInitiated("CREDIT_CARD", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
        } else if (option.equals("PAY_LATER")) {
            PaymentAnalytics.logPaymentInitiated("PAY_LATER", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
        } else if (option.equals("EMI")) {
            PaymentAnalytics.logPaymentInitiated("EMI", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);
        }

        razorpayCheckout = new Checkout();
        razorpayCheckout.setImage(R.drawable.icon_launcher_notification);

        try {

            // Razorpay amounts are in paise, so rupees are multiplied by 100. For example, 1234.50
            // becomes 123450. It is rounded to whole paise, so 19.99 gives 1999, not 1998.
            double bookingAmount = selectedPaymentOption.getTotal_amount() * 100;
            JSONObject options = new JSONObject();
            options.put("name", "Braneren");
            options.put("description", "Booking " + bookingResponse.tm_booking_id);
            options.put("currency", "INR");
            options.put("amount", Math.round(bookingAmount));

            // Falls back to the mobile number typed in the journey details when the profile has
            // none.
            String phoneNo = UserProfilePrefs.getPhoneNumber();
            if (!BranerenUtils.hasValue(phoneNo)) {
                phoneNo = IrctcJourneyPrefs.getMobileFilled(this);
            }
            JSONObject notes = new JSONObject();
            notes.put("phone", phoneNo);
            notes.put("booking_id", bookingResponse.tm_booking_id);
            options.put("notes", notes);
            JSONObject prefill = new JSONObject();
            String email = "";
            // Email comes from the profile first, then the journey details, else empty.
            if (!UserProfilePrefs.getEmail().isEmpty()) {
                email = UserProfilePrefs.getEmail();
            } else if (!IrctcJourneyPrefs.getEmailFilled(this).isEmpty()) {
                email = IrctcJourneyPrefs.getEmailFilled(this);
            }
            prefill.put("email", email);
            prefill.put("contact", phoneNo);

            JSONObject theme = new JSONObject();
            theme.put("color", "#F67224");
            theme.put("hide_topbar", true);
            if (selectedPaymentOption.getGateway_id() == 1) {
                razorpayCheckout.setKeyID(BranerenUtils.RAZORPAY_KEY_ID);
            } else {
                razorpayCheckout.setKeyID(BranerenUtils.testWebsiteUrlString);
            }
            // Prefill method steers checkout to the chosen method; codes with no entry here, such
            // as "EMI", set none.
            if (option.equals("DB_CARD")) {
                prefill.put("method", "card");
            } else if (option.equals("PAY_LATER")) {
                prefill.put("method", "paylater");
            } else if (option.equals("CR_CARD")) {
                prefill.put("method", "card");
            } else if (option.equals("NETBANKING")) {
                prefill.put("method", "netbanking");
            } else if (option.equals("WALLET")) {
                prefill.put("method", "wallet");
            } else if (option.equals("UPI")) {
                prefill.put("method", "upi");
            }


            // When the option brings its own checkout config, that config decides the methods, so
            // the single-method prefill is removed.
            com.google.gson.JsonObject checkoutConfig = selectedPaymentOption.getConfig();
            if (checkoutConfig != null && checkoutConfig.size() != 0) {
                JSONObject config = new JSONObject(checkoutConfig.toString());
                options.put("config", config);
                prefill.remove("method");
            }


            // Offers also remove the method prefill, so checkout is not limited to one method when
            // offers are attached.
            if (selectedPaymentOption.getRzpConfigOffers() != null) {
                options.put("offers", selectedPaymentOption.getRzpConfigOffers());
                prefill.remove("method");
            }


            options.put("prefill", prefill);
            options.put("theme", theme);
            // Results come back through onPaymentSuccess and onPaymentError, since this activity
            // implements PaymentResultListener.
            razorpayCheckout.open(this, options);
        } catch (Exception e) {
        }
    }

    /**
     * Drives the ten-minute session clock by rescheduling itself every second. The first run
     * stores the start time and saves it as the booking expiry. When elapsed seconds fall outside
     * 0 to 599, the screen closes with an expiry message. onPause cancels the pending tick and
     * onResume restarts it.
     */
    public final void startSessionTimer() {

        if (timerHidden) {
            findViewById(R.id.timerLayoutBookingsummary).setVisibility(View.GONE);
            return;
        }

        if (bookingStartTime == null) {
            bookingStartTime = Calendar.getInstance().getTime();
            PaymentAnalytics.saveBookingExpiry(bookingResponse.tm_booking_id, bookingStartTime);
        }
        if (bookingStartTime != null) {

            // Seconds between now and the start time, for example a start 90.7 s ago gives 90.
            long gap = (BranerenUtils.millisBetween(Calendar.getInstance().getTime(), bookingStartTime) / 1000);

            //for less than 10 mins
            if ((gap >= 0) && (gap < 600L)) {
                updateTimerText(gap);
                // timerHandler is replaced on every tick, so it always refers to the handler that
                // holds the next pending tick.
                timerHandler = new Handler();
                timerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startSessionTimer();
                    }
                }, 1000);
            } else {
                // Before payment the message tells the user to book again; after payment it only
                // says the session expired.
                if (sessionExpired) {
                    showErrorToast(Braneren.getAppContext().getString(R.string.error_session_expire));
                } else {
                    showErrorToast(Braneren.getAppContext().getString(R.string.error_session_expire_book_again));
                }
                finish();
            }
        }
    }


    /**
     * Called after a forgot-password request succeeds; the open dialog shows that a new password
     * was sent.
     */
    @Override
    public void onUserIdConfirmed(String msg) {
        if (journeyDetailsEditor != null) {
            journeyDetailsEditor.showOtpSent(Braneren.getAppContext().getString(R.string.new_pw_sent));
        }
    }

    /**
     * The removal uses this activity as the token, so only callbacks posted with that token are
     * dropped.
     */
    public final void stopPollHandler() {
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(this);
        }
    }

    /**
     * Removes all pending ticks on the current timer handler, which stops the countdown until
     * startSessionTimer runs again.
     */
    public final void stopTimerHandler() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Posts the chosen option, total, wallet-cash flag and the usable wallet balance for that
     * option to the server before payment. Each value except platform is Base64 encoded, and with
     * DEFAULT flags each encoded value ends in a newline. When the server replies with success
     * true, resetPaymentFlow starts the payment; otherwise the server's error or a generic message
     * is shown.
     */
    public void saveTmCashUsed(final IrctcBookingPaymentOptions selectedOption){
        try {
            // values are sent Base64-encoded
            JsonObject resObj = new JsonObject();
            boolean useTmCashFromResponse = false;
            Double priorityUsed = 0.0;
            // With no wallet-cash block in the reply, the flag stays false and the amount used
            // stays 0.0.
            if(bookingResponse.getTm_cash() != null){
                useTmCashFromResponse = bookingResponse.getTm_cash().isIs_selected();
                // The usable balance is looked up by the option code, so it can differ between
                // methods.
                priorityUsed = bookingResponse.getTm_cash().getUsableBalanceWithKey(selectedOption.getOption());
            }
            resObj.addProperty("tm_booking_id", new String(android.util.Base64.encode(bookingResponse.tm_booking_id.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));
            resObj.addProperty("payment_option", new String(android.util.Base64.encode(selectedOption.getOption().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));
            resObj.addProperty("total_amount", new String(android.util.Base64.encode(selectedOption.getTotal_amount().toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));
            resObj.addProperty("use_tm_cash", new String(android.util.Base64.encode(String.valueOf(useTmCashFromResponse).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));
            resObj.addProperty("tm_cash_used", new String(android.util.Base64.encode(priorityUsed.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));
            resObj.addProperty("platform" , "android");
            ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).
                    setTmCashUsed(resObj).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.body() != null && response.body().has("success")) {
                        if (response.body().get("success").getAsBoolean()) {
                            // Payment starts only after the server accepts the wallet-cash choice.
                            resetPaymentFlow();
                        } else if(response.body() != null && response.body().has("error")){
                            showErrorToast(response.body().get("error").getAsString());
                        } else {
                            showErrorToast("Something went wrong");
                        }
                    } else {
                        showErrorToast("Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    showErrorToast("Something went wrong");
                }
            });
        }catch (Exception e){
            showErrorToast("Something went wrong");
        }
    }

    /**
     * This methods notifies implmentors of proceed with selectedPaymentOption button click
     */
    @Override
    public void onProceed() {
        // Closes any open password dialogs before the payment starts.
        if (journeyDetailsEditor != null) {
            journeyDetailsEditor.dismiss();
        }
        if (irctcLoginHelper != null) {
            irctcLoginHelper.dismiss();
        }
        onKnowPasswordConfirmed();
    }

    /**
     * This methods notifies implmentors of user's confirmation
     */
    @Override
    public void onKnowPasswordConfirmed() {

        // Routes the selected option to a gateway. The paytmGatewayId or an option of "PAYTM" go
        // to startPaymentWithModes, "PAYPAL" goes to startPaypalPayment, and every other option
        // opens Razorpay checkout.
        if (selectedPaymentOption != null) {
            String option = selectedPaymentOption.getOption();
            if (selectedPaymentOption.getGateway_id() == paytmGatewayId) {
                startPaymentWithModes();
            } else if (option.equals("PAYTM")) {
                startPaymentWithModes();
            } else if (option.equals("PAYPAL")) {
                startPaypalPayment();
            } else {
                startRazorpayCheckout();
            }
        } else {
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.general_error), null);
        }
    }


    /**
     * Handles returns from the final booking screen, the PayPal callback screen and request code
     * 4667. The last one carries a Paytm result as a JSON string in the "response" extra and is
     * replayed through onPaymentSuccess2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == finalBookingRequestCode) {
            // On a successful booking it opens PNR details for this booking and closes, hiding the
            // timer first so no tick runs in between.
            if (resultCode == Activity.RESULT_OK) {
                // Launch Pnr Detail Activity
                Intent intent = new Intent(this, TrainPnrDetailActivityV2.class);
                intent.putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", bookingResponse.tm_booking_id);
                intent.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true);
                startActivity(intent);
                timerHidden = true;
                findViewById(R.id.timerLayoutBookingsummary).setVisibility(View.GONE);
                finish();
            } else {
                // After payment, a result with extras forwards the cancel and forgot-password
                // flags to the pending screen; otherwise the pending screen opens with only the
                // booking id, login and start time.
                if (data != null && data.getExtras() != null && sessionExpired) {
                    findViewById(R.id.processingBookingTextView).setVisibility(View.GONE);
                    Intent intent1 = new Intent(this, IrctcBookingPendingActivity.class);
                    intent1.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingResponse.tm_booking_id);
                    intent1.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true);
                    if (data.getExtras().containsKey("INTENT_KEY_IS_CANCELLED_BOOKING")) {
                        intent1.putExtra("INTENT_KEY_IS_CANCELLED_BOOKING", true);
                    }
                    if (data.getExtras().containsKey("INTENT_KEY_IS_FORGOT_PASSWORD")) {
                        intent1.putExtra("INTENT_KEY_IS_FORGOT_PASSWORD", true);
                    }
                    intent1.putExtra("INTENT_KEY_WS_USER_NAME", bookingRequest.wsUserLogin);
                    intent1.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, IrctcBookingPendingActivity.class);
                    intent1.putExtra("INTENT_KEY_TM_BOOKING_ID", bookingResponse.tm_booking_id);
                    intent1.putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true);
                    intent1.putExtra("INTENT_KEY_WS_USER_NAME", bookingRequest.wsUserLogin);
                    intent1.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
                    startActivity(intent1);
                }
                finish();
            }
        } else if (requestCode == paypalRequestCode) {

            // Only a manual close is rechecked; other cancels from the PayPal screen leave this
            // screen as it is.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null && data.getBooleanExtra("INTENT_KEY_USER_CLOSED_MANUALLY", false)) {
                    checkBookingStatus();
                }
            }
        } else if (requestCode == 4667 && data != null) {
            String response = data.getStringExtra("response");

            if (BranerenUtils.hasValue(response)) {

                try {
                    JSONObject json = new JSONObject(response);

                    // The JSON keys become bundle entries, so STATUS and RESPCODE are read by
                    // onPaymentSuccess2 as if the Paytm presenter had sent them.
                    Bundle transaction = BranerenUtils.jsonToBundle(json);
                    if (razorpayPayment != null && razorpayPayment.currentOrderId() != null) {
                        onPaymentSuccess2(transaction, razorpayPayment.currentOrderId());
                    } else {
                        // Without the order id from the presenter, the payment cannot be
                        // registered, so the user is shown a failure.
                        showError("Transaction failed- Unable to process Paytm transaction, please try again");
                    }

                } catch (JSONException e) {
                    showError("Transaction failed- Unable to process Paytm transaction, please try again");
                }
            } else {
                showError("Transaction failed- Unable to process Paytm transaction, please try again");
            }
        }
    }

    /**
     * Logs the back tap with the selected option index and passenger count after the default back
     * handling. When the screen was opened from home, it also starts the main activity and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventManager.INSTANCE.triggerBookingSummaryBackTap(bookingResponse,
                paymentOptionsManager.selectedIndex, bookingRequest.passengerList.size());
        if (openedFromHome) {
            startActivity(new Intent(this, TeldeZaMainActivityV2.class));
            finish();
        }
    }

    /**
     * Lets the user finish the booking on the IRCTC web flow directly. It passes the whole reply
     * and request rather than only the booking id, and waits for the same result code as the
     * post-payment handoff.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.completeBookingViaIrctcButton) {
            Intent intent = new Intent(this, IrctcBookingFinalBookingWebActivity.class);
            intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", bookingResponse);
            intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", bookingRequest);
            intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartTime);
            intent.putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true);
            intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", eventPayload);
            if (sourceTag != null) {
                intent.putExtra("INTENT_KEY_SOURCES", sourceTag);
            }
            startActivityForResult(intent, finalBookingRequestCode);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.booking_summary_menu_options, menu);
        MenuItem callMenuItem = menu.findItem(R.id.booking_summary_menu_call_customer);
        // The call option is hidden outside customer care hours; the chat option stays visible.
        if (!BranerenUtils.isCustomerCareOpen(true)) {
            callMenuItem.setVisible(false);
        }
        return true;
    }

    /**
     * Both support items open the same sheet for this screen; the last flag selects chat over
     * call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.booking_summary_menu_call_customer) {
            analyticsHelper.showSheet("BOOKING_SUMMARY",
                    true, false);
        } else if (item.getItemId() == R.id.booking_summary_menu_chat_bot) {
            analyticsHelper.showSheet("BOOKING_SUMMARY",
                    true, true);
        } else if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume's condition, so the timer is stopped only where it could have been
        // started.
        if (bookingResponse != null && bookingResponse.timeStamp != null) {
            stopTimerHandler();
        }
        if (pollHandler != null) {
            stopPollHandler();
        }
        // Dismissed here because a dialog cannot outlive its paused window safely;
        // fetchFareAvailability also dismisses it.
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
    }

    /**
     * This method is invoked when the payment has not been completed. Do note that it may be invoked when the payment has
     * actually been successful, but other operations, like storing
     * payment id on server have failed.
     *
     * @param errorCode        The errorCode is an integer, which can be used to identify the type of error.
     * @param errorDescription This field contains details of the error code and hence should not be stored, or compared with.
     */
    @Override
    public void onPaymentError(int errorCode, String errorDescription) {
        // Logs the failure first, then tries to show the gateway's own description parsed from the
        // error JSON. A parse failure skips the toast, and the booking status is rechecked in both
        // cases.
        PaymentAnalytics.logPaymentFailed("RAZORPAY", selectedPaymentOption.getTotal_amount(), bookingResponse, eventPayload);

        Log.d("HERE", "HERE");


        try {
            showErrorToast(new com.google.gson.Gson().fromJson(errorDescription, RazorpayFailedResponse.class)
                    .getError().getDescription());
        }catch (Exception e){

        }
        checkBookingStatus();
    }

    /**
     * Handles the proceed button. It logs source, TA and FCS initiation events, then stores the
     * option and saves the wallet-cash choice, which in turn starts the payment. While a PayPal
     * request is in progress the click is logged but not acted on.
     */
    @Override
    public void onPaymentProceedClick(IrctcBookingPaymentOptions selectedOption) {
        if(BranerenUtils.hasValue(sourceScreen)){
            BranerenUtils.logEventWithContext(sourceScreen+"_payment_initialized", IrctcBookingSummaryActivity.this);
        }
        if (taOpted) {
            logAnalyticsEvent("TAOPTED_TICKET_INITIALIZED");
        } else {
            logAnalyticsEvent("TANOTOPTED_TICKET_INITIALIZED");
        }
        if (bookingResponse.isFcsOpted) {
            BranerenUtils.logEventWithContext("fcs_payment_initialized", IrctcBookingSummaryActivity.this);
        }
        if (!paypalInProgress) {
            selectedPaymentOption = selectedOption;
            saveTmCashUsed(selectedOption);
        }
    }


    /**
     * This method is called when payment is successfully processed. The parameter passed is the razorpayPaymentID,
     * and not the razorpayOrderID passed while instantiating Checkout instance.
     *
     * @param razorpayPaymentID The Razorpay Payment ID
     */
    @Override
    public void onPaymentSuccess(final String razorpayPaymentID) {
        // Razorpay success: it logs, removes the shortcut, resets retries and shows the processing
        // dialog before registering the payment id. The fare breakup is hidden and the title
        // switches to the booking id, so the user cannot pay twice.
        PaymentAnalytics.logPaymentSuccess("RAZORPAY", selectedPaymentOption, bookingResponse, eventPayload);
        // removing shortcut
        if (bookingShortcut != null) {
            ShortcutDataManager.INSTANCE.removeShortCut(bookingShortcut);
        }

        retryCount = 0;

        showProcessingPaymentDialog();
        saveRazorpayPaymentId(razorpayPaymentID);
        // Set after registration starts, so an expiring timer from here on shows the plain expiry
        // message.
        sessionExpired = true;

        findViewById(R.id.fareBreakupMainContainerOuter).setVisibility(View.GONE);
        setTitle((Braneren.getAppContext().getString(R.string.booking_id_title, bookingResponse.tm_booking_id)));
    }

    /**
     * Restarts the session timer only when the reply carries a timestamp, and reports the screen
     * view each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bookingResponse != null && bookingResponse.timeStamp != null) {
            startSessionTimer();
        }
        sendAnalyticsData();
    }


    /**
     * Dismisses the support sheet so it is not left attached when the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (analyticsHelper != null) {
            analyticsHelper.dismiss();
        }
    }

    /**
     * Binds view fields, then builds the payment section and the route views. populateRouteViews
     * needs basicSummaryContainer and the time views assigned first, and setupPaymentSection needs
     * bookingResponse from readIntentExtras.
     */
    public final void setupSubviews() {
        timerMinutesText = (TextView) findViewById(R.id.timerMinutesTextView);
        basicSummaryContainer = (LinearLayout) findViewById(R.id.basicSummaryContainerBookingsummary);
        paymentGatewayChargesText = (TextView) findViewById(R.id.paymentGatewayChargesLink);
        amountPaidText = (TextView) findViewById(R.id.amountPaidBookingSummary);
        fullScreenLoader = (TMFullScreenLoader) findViewById(R.id.bookingSummaryFullScreenLoader);
        materialLoader = (BranerenMaterialLoader) findViewById(R.id.bookingSummaryLoader);
        fromStationTimeText = (TextView) findViewById(R.id.fromStnCodeTime);
        toStationDateText = (TextView) findViewById(R.id.toStnDate);
        Button completeBookingViaIrctcButton = (Button) findViewById(R.id.completeBookingViaIrctcButton);
        completeBookingViaIrctcButton.setOnClickListener(this);
        setupPaymentSection();
        populateRouteViews();

    }


    /**
     * Replaces any open ForgotPasswordDialog with a new one showing the given error;
     * onUserIdConfirmed later updates this same dialog.
     */
    @Override
    public void onForgotPasswordClicked(String errMsg) {
        if (journeyDetailsEditor != null) {
            journeyDetailsEditor.dismiss();
        }
        journeyDetailsEditor = new ForgotPasswordDialog(IrctcBookingSummaryActivity.this, errMsg, false, this);
        journeyDetailsEditor.showDialog(IrctcBookingSummaryActivity.this);
    }


    /**
     * All error messages on this screen go through the same toast helper with no click action.
     */
    public final void showErrorToast(String msg) {
        ToastHelper.showToastOnClick(msg, null);
    }

    public final void hideFullScreenLoader() {
        fullScreenLoader.setVisibility(View.GONE);
    }

    public final void logAnalyticsEvent(String eventName) {
        BranerenUtils.logEventWithContext(eventName, IrctcBookingSummaryActivity.this);
    }

    public final void showFullScreenLoader() {
        fullScreenLoader.setVisibility(View.VISIBLE);
    }

    public final void hideMaterialLoader() {
        materialLoader.setVisibility(View.GONE);
    }

    /**
     * Returns the activity itself for the listener interfaces that need a context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reports the screen view through the application object, so the activity must run under that
     * application class.
     */
    public final void sendAnalyticsData() {
        ((Braneren) this.getApplication()).trackScreenView("Train Booking Summary Screen");
    }

    /**
     * Shows errors sent by the Paytm presenter as a toast without rechecking the booking, unlike
     * showError.
     */
    @Override
    public void onError(String errorMessage) {
        ToastHelper.showToastOnClick(errorMessage, null);

    }

    /**
     * Shows the loader view; the message argument is not displayed by this method.
     */
    public final void showMaterialLoader(String message) {
        materialLoader.setVisibility(View.VISIBLE);

    }

}
