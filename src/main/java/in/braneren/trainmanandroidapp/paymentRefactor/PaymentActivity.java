/*
 * Runs the booking summary and payment screen: it fills journey, traveller, fare and
 * payment-option views from the launching Intent, and counts down a session that ends in an expiry
 * dialog. The ticket button posts the chosen option through PaymentViewModel. A success reply
 * makes confirmPayment start PaytmPaymentPresenter for gateway id 6, or a PaymentManager order
 * otherwise. Either gateway's success callback sends the payment ids back as a capture request,
 * and a captured, valid result opens IrctcBookingWebActivityV2 and finishes this screen. Steps
 * share bookingResponse, selectedPaymentOption and paymentExtras, while the view model's LiveData
 * results drive the loader and the refreshes.
 */
package in.braneren.trainmanandroidapp.paymentRefactor;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import fare.ApiJsonResponse;
import com.razorpay.PaymentResultListener;

import app.irctc.storage.PaymentAnalytics;
import auth.TokenStore;
import booking.viewmodel.BookingDetailFormViewModel;
import app.booking.dialog.BookingDetailBackPressFragment;
import payment.CapturePaymentResponse2;
import payment.Payment;
import payment.PaymentStatus;
import app.support.EventManager;
import app.support.NoOpUtils;
import app.support.RemoteConfigStore;
import app.support.Result;
import app.support.ToastHelper;
import app.support.TripKeys;
import app.support.UserProfilePrefs;
import app.booking6.TimeCountdown;
import teldeza.viewmodel.CybExtendedViewModel;
import app.cyb.repo.CYBRepository;
import app.reminder.inject.PaymentManager;
import app.payment.callbacks.CapturePaymentCallback;
import app.payment.callbacks.OrderCallback;
import app.ui.TimeListener;
import app.locale.ActivityLocaleHelper;
import app.model.TmUtils;
import app.booking.ui.OfferStripComposable;
import app.autoscroll.FareBreakupAdapter;
import app.autoscroll.FareBreakupAdapter2;
import app.autoscroll.PaymentBannerAdapter;
import app.autoscroll.PaymentOptionsAdapter;
import app.autoscroll.RecyclerAutoScroll;
import app.autoscroll.TravellerAdapter;
import app.payment2.PaymentViewModel;
import app.payment2.TrainFormatUtils;
import app.booking2.PaymentRequest;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.PaytmPaymentPresenter;
import in.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.models.EnablePaymentMode;
import in.braneren.trainmanandroidapp.irctcBooking.models.GenericIconTextModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPaymentOptions;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestGSTInfoObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestPassengerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.OfferConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.RazorpayFailedResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TMCashDM;
import in.braneren.trainmanandroidapp.irctcBooking.models.TMFareBreakupDM;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.payment.model.CapturePaymentData;
import in.braneren.trainmanandroidapp.payment.model.OrderData;
import in.braneren.trainmanandroidapp.payment.model.OrderResponseData;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, gateway result listener and back-press dialog listener,
 * so all the callbacks below arrive on this one instance. onPaymentSuccess(String) and
 * onPaymentError(int, String) are the Razorpay PaymentResultListener methods. The remaining
 * overrides take their shape from the other interfaces, and several of them only print or do
 * nothing because this screen follows its view model's LiveData instead.
 */
public final class PaymentActivity extends AppCompatActivity implements View.OnClickListener,
        CapturePaymentCallback, OrderCallback, PaymentResultListener, PaytmPaymentPresenter.PaymentListener,
        BookingDetailBackPressFragment.BackPressListener {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Copied from the is_ta_opted extra in handleIntent and false otherwise.
     * onPaymentSuccessHandled uses it to choose between the TAOPTED and TANOTOPTED success events.
     */
    public boolean isTaOpted;
    /**
     * Parsed from the INTENT_KEY_DATE extra with a day-month-year dashed parser. startCybLinking
     * inserts a new linking row only while this is non-null.
     */
    public Date selectedDate;
    public PaymentViewModel viewModel;
    public BookingDetailFormViewModel bookingDetailViewModel;
    public TimeCountdown sessionTimer;
    /**
     * The payment option last passed to bindPaymentOption, which is the only assignment in this
     * class. While it is null, confirmPayment shows the general error, and analytics fall back to
     * empty names or a zero amount.
     */
    public IrctcBookingPaymentOptions selectedPaymentOption;
    /**
     * Set when startSessionTimer starts the countdown. It is later sent to
     * IrctcBookingWebActivityV2 as INTENT_KEY_TIME_STAMP_BOOKING_STARTED.
     */
    public Date timerStartTime;
    /**
     * Replaced by a new presenter on every startGatewayPayment call. onActivityResult reads
     * currentOrderId from it, and treats a missing presenter or order id as a failed transaction.
     */
    public PaytmPaymentPresenter paytmHelper;
    /**
     * True only after bindPaymentOption computed a positive saving. onClick uses it to decide
     * whether closing the fare breakup shows the bottom offer strip again, and bindPaymentOption
     * uses it to append the Total Savings row.
     */
    public boolean isOfferShown;
    /**
     * Read from Intent extras in handleIntent. bookingResponse is also replaced by every
     * successful train-data result in observeTrainData, and most payment and analytics steps read
     * these two fields directly.
     */
    public IrctcBookingWithPassengersObject bookingRequest;
    public TrainListAvailabilityIrctcResponseWithPassenger bookingResponse;
    public TrainListBranerenResponse.Train selectedTrain;
    /**
     * Each adapter is built in setupRecyclerViews over the matching list field below. Later
     * methods clear and refill those same list objects and then call notifyDataSetChanged, so the
     * list fields are never reassigned.
     */
    public PaymentOptionsAdapter paymentOptionAdapter;
    public TravellerAdapter travellerAdapter;
    public FareBreakupAdapter fareBreakupAdapter;
    public FareBreakupAdapter2 ticketFareAdapter;
    public PaymentBannerAdapter bannerAdapter;
    /**
     * Set from the response's lowestPaymentIndex in observeTrainData, with a negative index stored
     * as 0.
     */
    public int paymentIndex;
    public int secondaryIndex;
    /**
     * Filled by dependency injection before onCreate runs. onCreate builds all three view models
     * from it, and getViewModelFactory throws UninitializedPropertyAccessException if it is still
     * null.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Every use is either null-checked or inside a try block, so a missing linking view model only
     * skips the linking and city-name steps.
     */
    public CybExtendedViewModel cybViewModel;
    /**
     * Maps view ids to views already found, so findViewCached runs findViewById once per id. Ids
     * that are not found are not stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * These five lists back the five RecyclerViews in setupRecyclerViews: payment options,
     * travellers beyond the first two, the fare breakup, the ticket fare sub-items, and the
     * banners.
     */
    public ArrayList<IrctcBookingPaymentOptions> paymentOptions = new ArrayList<>();
    public ArrayList<IrctcBookingRequestPassengerDetailObject> travellers = new ArrayList<>();
    public ArrayList<TMFareBreakupDM> fareBreakup = new ArrayList<>();
    public ArrayList<TMFareBreakupDM> ticketFare = new ArrayList<>();
    public ArrayList<GenericIconTextModel> banners = new ArrayList<>();

    // Session timeout: 10 minutes
    public final long TIMEOUT = 10 * 60 * 1000;

    /**
     * -1 means no linking row is known. handleIntent then calls startCybLinking, whose callbacks
     * store the row id through setCybLinkingId. Any other value makes handleIntent and
     * onPaymentSuccessHandled update that row.
     */
    public long cybLinkingId;
    /**
     * -1 disables logCybEvent. Any other value is put into the CYB<step>_TO_<name> event names.
     */
    public int cybStep;
    /**
     * Analytics payload shared by every event in this class. handleIntent fills it once, the
     * success callbacks add ta_mode, and observeCaptureResult forwards it to the next screen as
     * INTENT_KEY_EVENT_PAYLOAD.
     */
    public final Bundle paymentExtras;

    /**
     * Starts with no linking row, no step and an empty payload. The real data arrives in onCreate
     * through handleIntent.
     */
    public PaymentActivity() {
        super();
        this.cybLinkingId = -1L;
        this.cybStep = -1;
        this.paymentExtras = new Bundle();
    }

    /**
     * Close handler of the session-expired dialog. It dismisses the dialog and then finishes the
     * activity, so an expired session always ends the payment screen.
     */
    public static final void dismissSessionExpiredDialog(AlertDialog builder, PaymentActivity this$0, View view) {
        builder.dismiss();
        this$0.finish();
    }

    /**
     * Checkbox listener that updatePaymentSection attaches to checkbox_tm_cash. The response
     * argument is the one captured when the listener was attached, not necessarily the current
     * bookingResponse field.
     */
    public static final void onTmCashToggled(PaymentActivity this$0, TrainListAvailabilityIrctcResponseWithPassenger response,
            CompoundButton button, boolean isChecked) {
        // The server request is sent first, so the choice reaches PaymentViewModel even though the
        // lines below only restyle views. Setting the checkbox to the state it already has does
        // not fire the listener again, because CompoundButton notifies only on a change.
        this$0.updateTmCashSelection(isChecked);
        int checkboxId = R.id.checkbox_tm_cash;
        ((AppCompatCheckBox) this$0.findViewCached(checkboxId)).setChecked(isChecked);
        ((AppCompatCheckBox) this$0.findViewCached(checkboxId))
                .setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this$0,
                        isChecked ? R.color.orange_primary : R.color.light_grey_constant)));
        // The amount shown here is always the "UPI" entry of usable_balance. bindPaymentOption, by
        // contrast, looks up the entry keyed by the selected option's code. A missing block, map
        // or key leaves null for formatPrice.
        Double upiBalance = null;
        if (response != null) {
            TMCashDM tmCash = response.getTm_cash();
            if (tmCash != null) {
                HashMap<String, Double> usableBalance = tmCash.getUsable_balance();
                if (usableBalance != null) {
                    upiBalance = usableBalance.get("UPI");
                }
            }
        }
        // Exactly one of the two layouts is visible, matching the checkbox: checked shows
        // constrain_checked with txt_available_tm_cash_amount, unchecked shows constrain_unchecked
        // with its own amount text.
        if (isChecked) {
            ((ConstraintLayout) this$0.findViewCached(R.id.constrain_checked)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) this$0.findViewCached(R.id.constrain_unchecked)).setVisibility(View.GONE);
            ((AppCompatTextView) this$0.findViewCached(R.id.txt_available_tm_cash_amount))
                    .setText(BranerenUtils.formatPrice(upiBalance));
        } else {
            ((ConstraintLayout) this$0.findViewCached(R.id.constrain_checked)).setVisibility(View.GONE);
            ((ConstraintLayout) this$0.findViewCached(R.id.constrain_unchecked)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) this$0.findViewCached(R.id.txt_unchecked_available_tm_cash_amount))
                    .setText(BranerenUtils.formatPrice(upiBalance));
        }
    }

    /**
     * Maps the selected option code to an analytics payment mode and logs payment-initiated. For
     * example, DB_CARD becomes DEBIT_CARD and CR_CARD becomes CREDIT_CARD, while NETBANKING, UPI
     * and PAYTM keep their names. Any other code, or a null bookingResponse, logs nothing.
     */
    public final void trackSelectedPaymentOption() {
        IrctcBookingPaymentOptions option = this.selectedPaymentOption;
        String optionName = option != null ? option.getOption() : null;
        if (optionName == null) {
            optionName = "";
        }
        String paymentMode = null;
        switch (optionName) {
            case "DB_CARD":
                paymentMode = "DEBIT_CARD";
                break;
            case "NETBANKING":
                paymentMode = "NETBANKING";
                break;
            case "UPI":
                paymentMode = "UPI";
                break;
            case "PAYTM":
                paymentMode = "PAYTM";
                break;
            case "CR_CARD":
                paymentMode = "CREDIT_CARD";
                break;
            default:
                break;
        }
        if (paymentMode != null) {
            TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
            if (response != null) {
                // A null total amount is logged as 0.0 instead of skipping the event.
                double amount = 0.0;
                IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
                Double totalAmount = option1 != null ? option1.getTotal_amount() : null;
                if (totalAmount != null) {
                    amount = totalAmount;
                }
                PaymentAnalytics.logPaymentInitiated(paymentMode, amount, response, this.paymentExtras);
            }
        }
    }

    /**
     * Copies paymentExtras so that ta_fee goes only into this event and not into the shared
     * payload.
     */
    public final void trackTaOptedSuccess() {
        Bundle bundle = new Bundle(this.paymentExtras);
        TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
        if (response.getAvailabilityDayBasis().taPricePerHead != null) {
            // Integer.parseInt accepts only whole numbers: "25" adds ta_fee 25, while "25.0" or an
            // empty string throws, and the event is then logged without ta_fee.
            try {
                TrainListAvailabilityIrctcResponseWithPassenger response1 = this.bookingResponse;
                String taPricePerHead = response1.getAvailabilityDayBasis().taPricePerHead;
                bundle.putInt("ta_fee", Integer.parseInt(taPricePerHead));
            } catch (Exception e) {
            }
        }
        EventManager.INSTANCE.logEvent("TAOPTED_PAYMENTSUCCESS", bundle, false);
    }

    /**
     * Runs after the server accepts the payment data, through observePaymentStatus. It hides the
     * loader and logs the initiation, then picks the gateway.
     */
    public final void confirmPayment() {
        ((TMFullScreenLoader) this.findViewCached(R.id.bookingSummaryFullScreenLoader)).setVisibility(View.GONE);
        if (this.selectedPaymentOption != null) {
            this.trackSelectedPaymentOption();
            IrctcBookingPaymentOptions option = this.selectedPaymentOption;
            // Gateway id 6 goes through PaytmPaymentPresenter in startGatewayPayment. Every other
            // id, including a missing option, goes through startRazorpayOrder.
            if (option != null && option.getGateway_id() == 6) {
                this.startGatewayPayment();
            } else {
                this.startRazorpayOrder();
            }
        } else {
            ToastHelper.showToastOnClick(this.getString(R.string.general_error), null);
        }
    }

    /**
     * Builds the dialog that startSessionTimer's timeout handler shows. The only way out is the
     * close button, which finishes the activity.
     */
    public final void showSessionExpiredDialog() {
        final AlertDialog builder = new AlertDialog.Builder(this, R.style.CancelDialogeTheme).create();
        View loginExpiredDialogView = getLayoutInflater().inflate(R.layout.custom_session_expired_dialog, null);
        Button closeBtn = (AppCompatButton) loginExpiredDialogView.findViewById(R.id.dialogDismiss_button);
        Window window = builder.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the inflated layout's own background is
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window1 = builder.getWindow();
        if (window1 != null) {
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the dialog wraps its width and fills
            // the height.
            window1.setLayout(-2, -1);
        }
        builder.setView(loginExpiredDialogView);
        final PaymentActivity activity = this;
        closeBtn.setOnClickListener(view -> dismissSessionExpiredDialog(builder, activity, view));
        // Touching outside the dialog does not dismiss it, so the user must press close and leave
        // the screen.
        builder.setCanceledOnTouchOutside(false);
        // The dialog is not shown once the activity is finishing. Any exception from show() is
        // caught and only printed.
        if (!isFinishing()) {
            try {
                builder.show();
            } catch (Exception e) {
                System.out.print("Dialog closing exception");
            }
        }
    }

    /**
     * Must run before anything that refreshes the lists. updatePaymentSection, updateFareBreakup
     * and bindBookingDetails call notifyDataSetChanged on these adapters, and their null branches
     * throw UninitializedPropertyAccessException.
     */
    public final void setupRecyclerViews() {
        this.paymentOptionAdapter = new PaymentOptionsAdapter(this.paymentOptions, this);
        RecyclerView rv = (RecyclerView) this.findViewCached(R.id.recycler_payment_option);
        rv.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the last argument keeps the items in
        // their normal order.
        rv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        PaymentOptionsAdapter optionsAdapter = this.paymentOptionAdapter;
        // The adapter was assigned just above, so this branch is not taken here. The same guard
        // repeats for the other four adapters.
        if (optionsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentOptionAdapter");
            optionsAdapter = null;
        }
        rv.setAdapter(optionsAdapter);

        this.travellerAdapter = new TravellerAdapter(this.travellers, this);
        RecyclerView rv1 = (RecyclerView) this.findViewCached(R.id.traveller_list_recycler_view);
        rv1.setHasFixedSize(true);
        rv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        TravellerAdapter travellerListAdapter = this.travellerAdapter;
        if (travellerListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTravellerAdapter");
            travellerListAdapter = null;
        }
        rv1.setAdapter(travellerListAdapter);

        this.fareBreakupAdapter = new FareBreakupAdapter(this.fareBreakup, this);
        RecyclerView rv2 = (RecyclerView) this.findViewCached(R.id.recycler_fare_breakup);
        rv2.setHasFixedSize(true);
        rv2.setLayoutManager(new LinearLayoutManager(this, 1, false));
        FareBreakupAdapter breakupAdapter = this.fareBreakupAdapter;
        if (breakupAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFareBreakupAdapter");
            breakupAdapter = null;
        }
        rv2.setAdapter(breakupAdapter);

        this.ticketFareAdapter = new FareBreakupAdapter2(this.ticketFare, this);
        RecyclerView rv3 = (RecyclerView) this.findViewCached(R.id.recycler_ticket_fare);
        rv3.setHasFixedSize(true);
        rv3.setLayoutManager(new LinearLayoutManager(this, 1, false));
        FareBreakupAdapter2 ticketAdapter = this.ticketFareAdapter;
        if (ticketAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTicketFareAdapter");
            ticketAdapter = null;
        }
        rv3.setAdapter(ticketAdapter);

        this.bannerAdapter = new PaymentBannerAdapter(this.banners, this);
        RecyclerView rv4 = (RecyclerView) this.findViewCached(R.id.recycler_banner);
        rv4.setHasFixedSize(true);
        // Banners scroll sideways. updatePaymentSection starts RecyclerAutoScroll on this view
        // when banner texts exist.
        rv4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        PaymentBannerAdapter bannersAdapter = this.bannerAdapter;
        if (bannersAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBannerAdapter");
            bannersAdapter = null;
        }
        rv4.setAdapter(bannersAdapter);
    }

    /**
     * Handles the result bundle from the gateway activity, which onActivityResult passes in with
     * the presenter's order id. With no selected option, nothing is logged, but the capture
     * request below is still sent.
     */
    @Override
    public void onPaymentSuccess2(Bundle response, String paytmOrderId) {
        IrctcBookingPaymentOptions option = this.selectedPaymentOption;
        if (option != null) {
            if (response != null) {
                String status = response.getString("STATUS");
                String respCode = response.getString("RESPCODE");
                // Both checks must pass for a success log: STATUS "TXN_SUCCESS" together with
                // RESPCODE "01". Any other status, or any other code, logs a PAYTM failure with
                // the option's total amount.
                if (BranerenUtils.hasValue(status) && Intrinsics.areEqual(status, "TXN_SUCCESS")
                        && BranerenUtils.hasValue(respCode) && Intrinsics.areEqual(respCode, "01")) {
                    Log.d("ta_mode request", String.valueOf(getBookingDetailViewModel().getTaMode()));
                    // ta_mode goes into paymentExtras only when the booking form view model has
                    // one, so later events and the next screen carry it.
                    if (getBookingDetailViewModel().getTaMode() != null) {
                        this.paymentExtras.putString("ta_mode",
                                String.valueOf(getBookingDetailViewModel().getTaMode()));
                    }
                    IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
                    Intrinsics.checkNotNull(option1);
                    TrainListAvailabilityIrctcResponseWithPassenger response1 = this.bookingResponse;
                    Intrinsics.checkNotNull(response1);
                    PaymentAnalytics.logPaymentSuccess("PAYTM", option1, response1, this.paymentExtras);
                } else {
                    IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
                    Number totalAmount = option1.getTotal_amount();
                    double amount = totalAmount.doubleValue();
                    TrainListAvailabilityIrctcResponseWithPassenger response1 = this.bookingResponse;
                    Intrinsics.checkNotNull(response1);
                    PaymentAnalytics.logPaymentFailed("PAYTM", amount, response1, this.paymentExtras);
                }
            } else {
                Number totalAmount = option.getTotal_amount();
                double amount = totalAmount.doubleValue();
                TrainListAvailabilityIrctcResponseWithPassenger response1 = this.bookingResponse;
                Intrinsics.checkNotNull(response1);
                PaymentAnalytics.logPaymentFailed("PAYTM", amount, response1, this.paymentExtras);
            }
        }
        // The capture request is sent whatever the status was. Whether the payment counts as
        // captured is decided by the server's reply in observeCaptureResult.
        this.sendGatewayIdsToServer(paytmOrderId);
    }

    /**
     * Rebuilds the fare breakup list from the response's own items followed by the first
     * tm_payments option's items. It also fills the ticket-fare sub-list from the bookingResponse
     * field, not from the argument.
     */
    public final void updateFareBreakup(TrainListAvailabilityIrctcResponseWithPassenger response) {
        this.fareBreakup.clear();
        ArrayList<TMFareBreakupDM> responseFareBreakup = response != null ? response.getFare_breakup() : null;
        this.fareBreakup.addAll(responseFareBreakup == null ? new ArrayList<TMFareBreakupDM>() : responseFareBreakup);
        ArrayList<TMFareBreakupDM> optionFareBreakup = null;
        if (response != null) {
            ArrayList<IrctcBookingPaymentOptions> tmPayments = response.getTm_payments();
            if (tmPayments != null) {
                IrctcBookingPaymentOptions firstOption = CollectionsKt.first(tmPayments);
                if (firstOption != null) {
                    optionFareBreakup = firstOption.getFare_breakup();
                }
            }
        }
        this.fareBreakup.addAll(optionFareBreakup == null ? new ArrayList<TMFareBreakupDM>() : optionFareBreakup);
        // Only the first entry is checked. For example, the response items [Ticket Fare 1000,
        // Convenience 30] and the option item [Gateway 11.8] give [Convenience 30, Gateway 11.8],
        // because the ticket fare has its own row and sub-list below.
        if (!this.fareBreakup.isEmpty()
                && Intrinsics.areEqual(CollectionsKt.first(this.fareBreakup).getText(), "Ticket Fare")) {
            this.fareBreakup.remove(0);
        }

        RecyclerView.Adapter adapter = this.fareBreakupAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFareBreakupAdapter");
            adapter = null;
        }
        adapter.notifyDataSetChanged();
        // The ticket-fare list is cleared every time. It is refilled only when the response has
        // fare items, so with none the sub-list stays empty and txt_ticket_fare keeps its previous
        // text.
        this.ticketFare.clear();
        int ticketFareCount = 0;
        TrainListAvailabilityIrctcResponseWithPassenger bookingInfo = this.bookingResponse;
        if (bookingInfo != null) {
            ArrayList<TMFareBreakupDM> bookingFareBreakup = bookingInfo.getFare_breakup();
            if (bookingFareBreakup != null) {
                ticketFareCount = bookingFareBreakup.size();
            }
        }
        // The first fare_breakup item supplies both the headline ticket fare and, through its own
        // fare_breakup, the rows of the ticket-fare sub-list.
        if (ticketFareCount > 0) {
            TextView ticketFareView = (AppCompatTextView) this.findViewCached(R.id.txt_ticket_fare);
            Double ticketFareValue = null;
            TrainListAvailabilityIrctcResponseWithPassenger bookingInfo1 = this.bookingResponse;
            if (bookingInfo1 != null) {
                ArrayList<TMFareBreakupDM> bookingFareBreakup = bookingInfo1.getFare_breakup();
                if (bookingFareBreakup != null) {
                    TMFareBreakupDM firstItem = CollectionsKt.first(bookingFareBreakup);
                    if (firstItem != null) {
                        ticketFareValue = firstItem.getValue();
                    }
                }
            }
            // The first item must carry a value. checkNotNull throws on a null before formatPrice
            // is reached.
            Intrinsics.checkNotNull(ticketFareValue);
            ticketFareView.setText(BranerenUtils.formatPrice(ticketFareValue));

            ArrayList<TMFareBreakupDM> ticketFareItems = null;
            TrainListAvailabilityIrctcResponseWithPassenger bookingInfo2 = this.bookingResponse;
            if (bookingInfo2 != null) {
                ArrayList<TMFareBreakupDM> bookingFareBreakup = bookingInfo2.getFare_breakup();
                if (bookingFareBreakup != null) {
                    TMFareBreakupDM firstItem = CollectionsKt.first(bookingFareBreakup);
                    if (firstItem != null) {
                        ticketFareItems = firstItem.getFare_breakup();
                    }
                }
            }
            this.ticketFare.addAll(ticketFareItems == null ? new ArrayList<TMFareBreakupDM>() : ticketFareItems);
            RecyclerView.Adapter ticketAdapter = this.ticketFareAdapter;
            if (ticketAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTicketFareAdapter");
                ticketAdapter = null;
            }
            ticketAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every tappable view routes to onClick, which tells them apart by id. A view that is added
     * here also needs a branch there.
     */
    public final void setClickListeners() {
        ((RelativeLayout) this.findViewCached(R.id.relative_image)).setOnClickListener((View.OnClickListener) this);
        ((LinearLayout) this.findViewCached(R.id.see_all_layout)).setOnClickListener((View.OnClickListener) this);
        ((LinearLayout) this.findViewCached(R.id.lin_fare_breakup_click)).setOnClickListener((View.OnClickListener) this);
        ((AppCompatTextView) this.findViewCached(R.id.txt_total_price)).setOnClickListener((View.OnClickListener) this);
        ((ConstraintLayout) this.findViewCached(R.id.constrain_fare_breakup)).setOnClickListener((View.OnClickListener) this);
        ((ConstraintLayout) this.findViewCached(R.id.constrain_bootom_sheet)).setOnClickListener((View.OnClickListener) this);
        ((AppCompatButton) this.findViewCached(R.id.btn_get_my_ticket)).setOnClickListener((View.OnClickListener) this);
        ((LinearLayout) this.findViewCached(R.id.lin_ticket_fare_click)).setOnClickListener((View.OnClickListener) this);
        ((AppCompatImageView) this.findViewCached(R.id.img_back)).setOnClickListener((View.OnClickListener) this);
        ((ConstraintLayout) this.findViewCached(R.id.constrain_bottom)).setOnClickListener((View.OnClickListener) this);
    }

    /**
     * Shows or hides the TM cash section, restores its checkbox from the server, refreshes the
     * payment options and banners, and reloads the linking details. It runs from handleIntent,
     * onCreate and every successful train-data result, so each step below must be safe to repeat.
     */
    public final void updatePaymentSection(final TrainListAvailabilityIrctcResponseWithPassenger response) {
        // is_disabled hides the section even when a tm_cash block is present.
        boolean isTmCashDisabled = false;
        if (response != null) {
            TMCashDM tmCash = response.getTm_cash();
            if (tmCash != null && tmCash.isIs_disabled()) {
                isTmCashDisabled = true;
            }
        }

        // The TM cash section is shown only when the response has a tm_cash block and it is not
        // disabled.
        if (!isTmCashDisabled && (response != null ? response.getTm_cash() : null) != null) {
            if (((AppCompatCheckBox) this.findViewCached(R.id.checkbox_tm_cash)).isChecked()) {
                this.findViewCached(R.id.tm_cash_layout).setVisibility(View.VISIBLE);
                ((ConstraintLayout) this.findViewCached(R.id.constrain_checked)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) this.findViewCached(R.id.constrain_unchecked)).setVisibility(View.GONE);
            } else {
                this.findViewCached(R.id.tm_cash_layout).setVisibility(View.VISIBLE);
                ((ConstraintLayout) this.findViewCached(R.id.constrain_unchecked)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) this.findViewCached(R.id.constrain_checked)).setVisibility(View.GONE);
            }
        } else {
            this.findViewCached(R.id.tm_cash_layout).setVisibility(View.GONE);
        }

        int checkboxId = R.id.checkbox_tm_cash;
        // The listener is attached before the checkbox is restored from is_selected below. If that
        // restore changes the checked state, onTmCashToggled runs and sends a VersionedBookingRequest. Each
        // call to this method replaces the previous listener.
        final PaymentActivity activity = this;
        ((AppCompatCheckBox) this.findViewCached(checkboxId))
                .setOnCheckedChangeListener((button, isChecked) -> onTmCashToggled(activity, response, button, isChecked));

        // 0 is View.VISIBLE, so the checkbox and amount are restored only when the section above
        // was made visible.
        if (this.findViewCached(R.id.tm_cash_layout).getVisibility() == 0) {
            CheckBox checkBox = (AppCompatCheckBox) this.findViewCached(checkboxId);
            boolean isSelected = false;
            if (response != null) {
                TMCashDM tmCash = response.getTm_cash();
                if (tmCash != null) {
                    isSelected = tmCash.isIs_selected();
                }
            }
            // The server's is_selected value is applied only while the section is visible. Because
            // the listener is already attached, a change here sends a VersionedBookingRequest.
            checkBox.setChecked(isSelected);
            // This amount also uses the "UPI" key, and it overwrites whatever bindPaymentOption
            // last wrote to txt_available_tm_cash_amount.
            TextView amountView = (AppCompatTextView) this.findViewCached(R.id.txt_available_tm_cash_amount);
            Double upiBalance = null;
            if (response != null) {
                TMCashDM tmCash = response.getTm_cash();
                if (tmCash != null) {
                    HashMap<String, Double> usableBalance = tmCash.getUsable_balance();
                    if (usableBalance != null) {
                        upiBalance = usableBalance.get("UPI");
                    }
                }
            }
            amountView.setText(BranerenUtils.formatPrice(upiBalance));
        }

        // The options list is replaced with the response's tm_payments, or emptied when there are
        // none.
        this.paymentOptions.clear();
        ArrayList<IrctcBookingPaymentOptions> tmPayments = response != null ? response.getTm_payments() : null;
        this.paymentOptions.addAll(tmPayments == null ? new ArrayList<IrctcBookingPaymentOptions>() : tmPayments);
        RecyclerView.Adapter optionsAdapter = this.paymentOptionAdapter;
        if (optionsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentOptionAdapter");
            optionsAdapter = null;
        }
        optionsAdapter.notifyDataSetChanged();

        // A null response or null bannerTexts counts as zero banners and hides the banner list.
        int bannerCount = 0;
        if (response != null && response.bannerTexts != null) {
            bannerCount = response.bannerTexts.size();
        }
        if (bannerCount > 0) {
            int bannerId = R.id.recycler_banner;
            ((RecyclerView) this.findViewCached(bannerId)).setVisibility(View.VISIBLE);
            this.banners.clear();
            ArrayList<GenericIconTextModel> bannerTexts = response != null ? response.bannerTexts : null;
            this.banners.addAll(bannerTexts == null ? new ArrayList<GenericIconTextModel>() : bannerTexts);
            RecyclerView.Adapter adapter = this.bannerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBannerAdapter");
                adapter = null;
            }
            adapter.notifyDataSetChanged();
            RecyclerView rv = (RecyclerView) this.findViewCached(bannerId);
            // A new RecyclerAutoScroll is created and started on every call that has banners.
            new RecyclerAutoScroll(rv).start();
        } else {
            ((RecyclerView) this.findViewCached(R.id.recycler_banner)).setVisibility(View.GONE);
        }

        // Exceptions from loading the linking details are caught and ignored, so they never stop
        // the payment screen.
        try {
            CybExtendedViewModel cyb = this.cybViewModel;
            if (cyb != null) {
                cyb.loadBookingDetails(this.bookingRequest, this.cybLinkingId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the journey header, travellers, times and availability badge from bookingRequest,
     * bookingResponse and selectedTrain. It also resets the fare breakup arrow to closed.
     */
    public final void bindBookingDetails() {
        ((AppCompatImageView) this.findViewCached(R.id.fare_breakup_image)).setSelected(false);
        TextView trainNameView = (AppCompatTextView) this.findViewCached(R.id.txt_train_name);
        StringBuilder trainName = new StringBuilder();
        TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
        // StringBuilder writes a null as "null". Train number 12345 with the name Express gives
        // "12345 Express", and no response gives "null null".
        trainName.append(response != null ? response.trainNo : null).append(' ');
        TrainListAvailabilityIrctcResponseWithPassenger response1 = this.bookingResponse;
        trainNameView.setText(trainName.append(response1 != null ? response1.trainName : null).toString());

        IrctcBookingWithPassengersObject request = this.bookingRequest;
        ((AppCompatTextView) this.findViewCached(R.id.txt_source_station))
                .setText(request != null ? request.boardingStationFull : null);
        ((AppCompatTextView) this.findViewCached(R.id.txt_destination_station))
                .setText(request != null ? request.reservationUptoStationFull : null);
        // For example, a full name of Central with the code CSTM gives "Central - CSTM".
        StringBuilder boardingStation = new StringBuilder();
        boardingStation.append(request != null ? request.boardingStationFull : null).append(" - ");
        boardingStation.append(request != null ? request.boardingStation : null);
        ((AppCompatTextView) this.findViewCached(R.id.txt_boarding_station_full_name)).setText(boardingStation.toString());

        ArrayList<IrctcBookingRequestPassengerDetailObject> passengerList = request != null ? request.passengerList : null;
        int travellerCount = passengerList != null ? passengerList.size() : 0;
        // One passenger reads "(1 Traveller)", three read "(3 Travellers)", and zero reads "(0
        // Traveller)".
        String travellerLabel = travellerCount > 1 ? "Travellers" : "Traveller";
        ((AppCompatTextView) this.findViewCached(R.id.txt_traveller_count))
                .setText("(" + travellerCount + " " + travellerLabel + ")");

        TrainFormatUtils.Formatter2 formatter = TrainFormatUtils.formatter;
        // The first two passengers always go into the fixed text views. Null fields become empty
        // strings before formatPassengerSummary.
        if (travellerCount > 1) {
            IrctcBookingRequestPassengerDetailObject firstTraveller = CollectionsKt.first(passengerList);
            ((AppCompatTextView) this.findViewCached(R.id.txt_traveller1_name))
                    .setText(firstTraveller != null ? firstTraveller.passengerName : null);
            ((AppCompatTextView) this.findViewCached(R.id.txt_traveller1_seat_preference)).setText(formatter.formatPassengerSummary(
                    firstTraveller != null && firstTraveller.passengerAge != null ? firstTraveller.passengerAge : "",
                    firstTraveller != null && firstTraveller.passengerGender != null ? firstTraveller.passengerGender : "",
                    firstTraveller != null && firstTraveller.passengerBerthChoice != null ? firstTraveller.passengerBerthChoice : "",
                    firstTraveller != null && firstTraveller.passengerNationality != null ? firstTraveller.passengerNationality : ""));
            // Reached only when there are at least two passengers, so index 1 exists.
            IrctcBookingRequestPassengerDetailObject secondTraveller = passengerList.get(1);
            ((AppCompatTextView) this.findViewCached(R.id.txt_traveller2_name))
                    .setText(secondTraveller != null ? secondTraveller.passengerName : null);
            ((AppCompatTextView) this.findViewCached(R.id.txt_traveller2_seat_preference)).setText(formatter.formatPassengerSummary(
                    secondTraveller != null && secondTraveller.passengerAge != null ? secondTraveller.passengerAge : "",
                    secondTraveller != null && secondTraveller.passengerGender != null ? secondTraveller.passengerGender : "",
                    secondTraveller != null && secondTraveller.passengerBerthChoice != null ? secondTraveller.passengerBerthChoice : "",
                    secondTraveller != null && secondTraveller.passengerNationality != null ? secondTraveller.passengerNationality : ""));
        } else if (travellerCount == 1) {
            ((AppCompatTextView) this.findViewCached(R.id.txt_traveller2_name)).setVisibility(View.GONE);
            ((AppCompatTextView) this.findViewCached(R.id.txt_traveller2_seat_preference)).setVisibility(View.GONE);
            IrctcBookingRequestPassengerDetailObject firstTraveller = CollectionsKt.first(passengerList);
            ((AppCompatTextView) this.findViewCached(R.id.txt_traveller1_name))
                    .setText(firstTraveller != null ? firstTraveller.passengerName : null);
            ((AppCompatTextView) this.findViewCached(R.id.txt_traveller1_seat_preference)).setText(formatter.formatPassengerSummary(
                    firstTraveller != null && firstTraveller.passengerAge != null ? firstTraveller.passengerAge : "",
                    firstTraveller != null && firstTraveller.passengerGender != null ? firstTraveller.passengerGender : "",
                    firstTraveller != null && firstTraveller.passengerBerthChoice != null ? firstTraveller.passengerBerthChoice : "",
                    firstTraveller != null && firstTraveller.passengerNationality != null ? firstTraveller.passengerNationality : ""));
        }

        // The travellers list holds all passengers at first, and the first two are removed when
        // there are more than two.
        this.travellers.clear();
        IrctcBookingWithPassengersObject request1 = this.bookingRequest;
        ArrayList<IrctcBookingRequestPassengerDetailObject> allPassengers = request1 != null ? request1.passengerList : null;
        this.travellers.addAll(allPassengers == null ? new ArrayList<IrctcBookingRequestPassengerDetailObject>() : allPassengers);
        // With four passengers, the fixed views show passengers 1 and 2, and the list keeps
        // passengers 3 and 4 behind See All. The selected icon marks the list as collapsed for
        // onClick.
        if (travellerCount > 2) {
            ((LinearLayout) this.findViewCached(R.id.see_all_layout)).setVisibility(View.VISIBLE);
            this.travellers.remove(0);
            this.travellers.remove(0);
            RecyclerView.Adapter adapter = this.travellerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTravellerAdapter");
                adapter = null;
            }
            adapter.notifyDataSetChanged();
            ((AppCompatImageView) this.findViewCached(R.id.img_traveller_show_icon)).setSelected(true);
        } else {
            ((LinearLayout) this.findViewCached(R.id.see_all_layout)).setVisibility(View.GONE);
        }

        // Departure and arrival come from selectedTrain and are passed through appendAmPm. A null
        // train passes null.
        TrainListBranerenResponse.Train train = this.selectedTrain;
        ((AppCompatTextView) this.findViewCached(R.id.txt_source_train_time))
                .setText(BranerenUtils.appendAmPm(train != null ? train.depart : null));
        ((AppCompatTextView) this.findViewCached(R.id.txt_train_destination_time))
                .setText(BranerenUtils.appendAmPm(train != null ? train.arrive : null));
        String duration = train != null ? train.duration : null;
        ((AppCompatTextView) this.findViewCached(R.id.txt_time_duration))
                .setText(formatter.formatDuration(duration == null ? "" : duration));

        // Null fields become empty strings. The traveller count is passed as text, for example
        // "3".
        String currentSelectedDate = train != null ? train.currentSelectedDate : null;
        String depart = train != null ? train.depart : null;
        String selectedClassCode = train != null ? train.getSelectedClassCode() : null;
        String selectedQuotaCode = train != null ? train.selectedQuotaCode : null;
        ((AppCompatTextView) this.findViewCached(R.id.txt_train_date_type)).setText(formatter.formatJourneySummary(
                currentSelectedDate == null ? "" : currentSelectedDate,
                depart == null ? "" : depart,
                selectedClassCode == null ? "" : selectedClassCode,
                selectedQuotaCode == null ? "" : selectedQuotaCode,
                String.valueOf(travellerCount)));
        ((AppCompatTextView) this.findViewCached(R.id.txt_boarding_full_time)).setText(formatter.formatDepartDateTime(
                depart == null ? "" : depart,
                currentSelectedDate == null ? "" : currentSelectedDate));

        TrainListAvailabilityIrctcResponseWithPassenger response2 = this.bookingResponse;
        TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis =
                response2 != null ? response2.getAvailabilityDayBasis() : null;
        String availabilityType = dayBasis != null ? dayBasis.availablityType : null;
        int availableTextId = R.id.paymentAvailableText;
        // availablityType "1" gets the green badge, "2" the red badge, and any other value,
        // including null, the golden badge.
        if (Intrinsics.areEqual(availabilityType, "1")) {
            ((AppCompatTextView) this.findViewCached(availableTextId))
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.available_green_border_round));
            ((AppCompatTextView) this.findViewCached(availableTextId))
                    .setTextColor(ContextCompat.getColor(this, R.color.proper_green));
        } else if (Intrinsics.areEqual(availabilityType, "2")) {
            ((AppCompatTextView) this.findViewCached(availableTextId))
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.waiting_red_border_round));
            ((AppCompatTextView) this.findViewCached(availableTextId))
                    .setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            ((AppCompatTextView) this.findViewCached(availableTextId))
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.waiting_yellow_border_round));
            ((AppCompatTextView) this.findViewCached(availableTextId))
                    .setTextColor(ContextCompat.getColor(this, R.color.avl_golden));
        }
        // The status is upper-cased with Locale.ROOT, so the result does not depend on the device
        // language. A missing status sets null text.
        String availabilityStatus = null;
        TrainListAvailabilityIrctcResponseWithPassenger response3 = this.bookingResponse;
        if (response3 != null) {
            TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis1 = response3.getAvailabilityDayBasis();
            if (dayBasis1 != null && dayBasis1.availablityStatus != null) {
                availabilityStatus = dayBasis1.availablityStatus.toUpperCase(Locale.ROOT);
            }
        }
        ((AppCompatTextView) this.findViewCached(availableTextId)).setText(availabilityStatus);
    }

    /**
     * Starts PaytmPaymentPresenter for the selected option. It needs a saved user profile with a
     * user, and an option code that maps to a mode; otherwise it shows the unable_placing_request
     * message.
     */
    public final void startGatewayPayment() {
        BranerenUserSavedSearchesObject userObj = UserProfilePrefs.getUserProfile();
        this.paytmHelper = new PaytmPaymentPresenter();
        EnablePaymentMode paymentMode = null;
        if ((userObj != null ? userObj.getData() : null) != null && userObj.getData().getUser() != null) {
            String userId = userObj.getData().getUser().getId();
            String email = userObj.getData().getUser().getEmail();
            String number = userObj.getData().getUser().getPhone();
            IrctcBookingPaymentOptions option = this.selectedPaymentOption;
            // String.valueOf gives "1187.5" for 1187.5, or "null" when no option is selected.
            String amount = String.valueOf(option != null ? option.getTotal_amount() : null);
            IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
            String method = option1 != null ? option1.getOption() : null;
            if (method == null) {
                method = "";
            }

            // This mapping differs from trackSelectedPaymentOption: NETBANKING is sent as
            // NET_BANKING and PAYTM as BALANCE. Exactly one mode is allowed per payment.
            switch (method) {
                case "DB_CARD":
                    paymentMode = new EnablePaymentMode("DEBIT_CARD", null);
                    break;
                case "NETBANKING":
                    paymentMode = new EnablePaymentMode("NET_BANKING", null);
                    break;
                case "UPI":
                    paymentMode = new EnablePaymentMode("UPI", null);
                    break;
                case "PAYTM":
                    paymentMode = new EnablePaymentMode("BALANCE", null);
                    break;
                case "CR_CARD":
                    paymentMode = new EnablePaymentMode("CREDIT_CARD", null);
                    break;
                default:
                    break;
            }

            IrctcBookingPaymentOptions option2 = this.selectedPaymentOption;
            // The gateway id is checked again, so a call made without gateway 6 or without a
            // mapped mode shows the error instead of starting.
            if (option2 != null && option2.getGateway_id() == 6 && paymentMode != null) {
                ArrayList<EnablePaymentMode> allowedPaymentModes = new ArrayList<>();
                allowedPaymentModes.add(paymentMode);
                PaytmPaymentPresenter helper = this.paytmHelper;
                if (helper != null) {
                    TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
                    helper.startPayment(this, userId, response.tm_booking_id, email, number, amount,
                            allowedPaymentModes, this);
                }
            } else {
                this.showToastMessage(this.getString(R.string.unable_placing_request));
            }
        } else {
            this.showToastMessage(this.getString(R.string.unable_placing_request));
        }
    }

    /**
     * Creates a payment order through PaymentManager for gateways other than 6. The gateway then
     * reports back through onPaymentSuccess or onPaymentError.
     */
    public final void startRazorpayOrder() {
        final class PaymentManagerProvider extends Lambda<PaymentManager> implements Function0<PaymentManager> {
            PaymentManagerProvider() {
                super(0);
            }

            @Override
            public final PaymentManager invoke() {
                PaymentActivity activity = PaymentActivity.this;
                return new PaymentManager(activity, activity, "irctc", activity);
            }
        }

        // The lazy object is local, so every call to this method builds a new PaymentManager on
        // the first getValue. The manager receives this activity three times, plus the string
        // "irctc".
        Lazy<PaymentManager> lazy = LazyKt.lazy(new PaymentManagerProvider());
        IrctcBookingPaymentOptions option = this.selectedPaymentOption;
        Double totalAmount = option != null ? option.getTotal_amount() : null;
        double amount = totalAmount == null ? 0.0 : totalAmount.doubleValue();
        IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
        Integer gatewayId = option1 != null ? Integer.valueOf(option1.getGateway_id()) : null;
        // The order amount is scaled by 100 and rounded to whole paise, kept as a double. For
        // example, 1187.5 becomes 118750.0 and 19.99 becomes 1999.0.
        double amountInPaise = Math.round(amount * 100.0);
        IrctcBookingPaymentOptions option2 = this.selectedPaymentOption;
        String paymentOption = option2 != null ? option2.getOption() : null;
        // Only the gateway id, the paise amount and the option code are filled; all other
        // constructor slots are null. The option's config is attached next.
        OrderData orderData = new OrderData(null, gatewayId, null, null, null, amountInPaise, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, paymentOption);
        IrctcBookingPaymentOptions option3 = this.selectedPaymentOption;
        orderData.setRazorpayConfig(option3 != null ? option3.getConfig() : null);
        PaymentManager manager = getPaymentManager(lazy);
        if (manager != null) {
            TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
            String bookingId = response != null ? response.tm_booking_id : null;
            IrctcBookingPaymentOptions option4 = this.selectedPaymentOption;
            // A missing option sends gateway id 0, and a missing response sends a null booking id.
            manager.createOrder(bookingId, orderData, option4 != null ? option4.getGateway_id() : 0);
        }
    }

    /**
     * Starts a countdown of TIMEOUT milliseconds that writes its text into txt_timer. When it
     * ends, the session-expired dialog closes the screen.
     */
    public final void startSessionTimer() {
        final class TimerTextUpdater extends Lambda implements Function1 {
            TimerTextUpdater() {
                super(1);
            }

            public final void setTimerText(String update) {
                ((AppCompatTextView) PaymentActivity.this.findViewCached(R.id.txt_timer)).setText(update);
            }

            @Override
            public Object invoke(Object o) {
                setTimerText((String) o);
                return Unit.INSTANCE;
            }
        }
        final class SessionTimeoutHandler extends Lambda implements Function0 {
            SessionTimeoutHandler() {
                super(0);
            }

            public final void onSessionTimeout() {
                PaymentActivity.callShowSessionExpiredDialog(PaymentActivity.this);
            }

            @Override
            public Object invoke() {
                onSessionTimeout();
                return Unit.INSTANCE;
            }
        }

        // Any previous timer object is replaced without being stopped here.
        sessionTimer = new TimeCountdown(TIMEOUT, new TimerTextUpdater(), new SessionTimeoutHandler());
        // Recorded right after the timer is built, so it marks when the countdown began.
        timerStartTime = Calendar.getInstance().getTime();
        TimeCountdown timer = sessionTimer;
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Registers two observers that work as a chain. The payment-status observer checks the capture
     * response, and only a fully valid capture sets captureInProgress to true, which the first
     * observer turns into leaving for IrctcBookingWebActivityV2.
     */
    public final void observeCaptureResult() {
        LiveData data = getViewModel().getCaptureInProgress();
        final class CaptureSuccessHandler extends Lambda implements Function1 {
            CaptureSuccessHandler() {
                super(1);
            }

            public final void onCaptureSuccess(Boolean isCaptured) {
                // A false value does nothing. The Boolean is unboxed here.
                if (isCaptured) {
                    PaymentActivity.callOnPaymentSuccessHandled(PaymentActivity.this);
                    Intent intent = new Intent(PaymentActivity.this, IrctcBookingWebActivityV2.class);
                    IrctcBookingWebActivityV2.IntentKeys companion = IrctcBookingWebActivityV2.IntentKeys;
                    String bookingIdKey = companion.getTM_BOOKING_ID_KEY();
                    TrainListAvailabilityIrctcResponseWithPassenger response = PaymentActivity.this.getBookingResponse();
                    // The next screen receives the booking id, the login stored on the request,
                    // the timer start, a just-completed flag, the shared analytics payload and the
                    // source.
                    intent.putExtra(bookingIdKey, response.tm_booking_id);
                    String wsUserLoginKey = companion.getWS_USER_NAME_KEY();
                    IrctcBookingWithPassengersObject request = PaymentActivity.getBookingRequest(PaymentActivity.this);
                    intent.putExtra(wsUserLoginKey, request.wsUserLogin);
                    intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED",
                            PaymentActivity.getTimerStartTime(PaymentActivity.this));
                    intent.putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true);
                    intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", PaymentActivity.getPaymentExtras(PaymentActivity.this));
                    intent.putExtra(companion.getSOURCES_KEY(), TrainFormatUtils.formatter.getAppContext2());
                    // This activity is finished before the next one is started with request code
                    // 1100.
                    PaymentActivity.this.finish();
                    PaymentActivity.this.startActivityForResult(intent, 1100);
                }
            }

            @Override
            public Object invoke(Object o) {
                onCaptureSuccess((Boolean) o);
                return Unit.INSTANCE;
            }
        }

        final Function1 captureHandler = new CaptureSuccessHandler();
        data.observe(this, o -> invokeCallbackX(captureHandler, o));
        LiveData data1 = getViewModel().getPaymentStatusLiveData();
        final class CaptureStatusHandler extends Lambda implements Function1 {
            CaptureStatusHandler() {
                super(1);
            }

            /**
             * A success path needs three checks to pass in order: paymentStatus.success is TRUE,
             * payment.captured is TRUE, and paymentValidity is TRUE.
             */
            public final void onCaptureStatusChanged(Result<CapturePaymentResponse2> result) {
                if (result instanceof Result.Success) {
                    Result.Success<CapturePaymentResponse2> success = (Result.Success<CapturePaymentResponse2>) result;
                    CapturePaymentResponse2 captureResponse = success.getValue();
                    PaymentStatus status;
                    boolean isSuccess;
                    if (captureResponse != null && (status = captureResponse.getPaymentStatus()) != null) {
                        isSuccess = Intrinsics.areEqual(status.getSuccess(), Boolean.TRUE);
                    } else {
                        isSuccess = false;
                    }
                    // A null response, status or payment counts as false at each check, and the
                    // code falls through to the failure handling below.
                    if (isSuccess) {
                        PaymentStatus status1 = success.getValue().getPaymentStatus();
                        Payment payment;
                        boolean isCaptured;
                        if (status1 != null && (payment = status1.getPayment()) != null) {
                            isCaptured = Intrinsics.areEqual(payment.getCaptured(), Boolean.TRUE);
                        } else {
                            isCaptured = false;
                        }
                        if (isCaptured) {
                            Boolean paymentValidity = success.getValue().getPaymentValidity();
                            if (Intrinsics.areEqual(paymentValidity, Boolean.TRUE)) {
                                ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                                        .setVisibility(View.GONE);
                                // Setting captureInProgress hands control to
                                // CaptureSuccessHandler. The return skips the failure handling.
                                PaymentActivity.this.getViewModel().getCaptureInProgress().setValue(Boolean.TRUE);
                                return;
                            }
                        }
                    }
                    NoOpUtils.noOp("Capture payment failed");
                    CapturePaymentResponse2 captureResponse1 = success.getValue();
                    // Only an explicit paymentValidity of FALSE shows the error and finishes. In
                    // any other failed Success case, this handler changes no view.
                    if (captureResponse1 != null
                            ? Intrinsics.areEqual(captureResponse1.getPaymentValidity(), Boolean.FALSE) : false) {
                        NoOpUtils.noOp("Payment validity failed");
                        ToastHelper.showToastOnClick(PaymentActivity.this.getString(R.string.general_error), null);
                        ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                                .setVisibility(View.GONE);
                        PaymentActivity.this.finish();
                    }
                } else if (result instanceof Result.GenericError) {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.GONE);
                    // As in the other two observers, a GenericError hides the full-screen loader
                    // and shows the general error.
                    ToastHelper.showToastOnClick(PaymentActivity.this.getString(R.string.general_error), null);
                    NoOpUtils.noOp("Capture payment failed");
                } else if (result instanceof Result.Loading) {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.VISIBLE);
                } else {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.GONE);
                    NoOpUtils.noOp("Capture payment failed");
                }
            }

            @Override
            public Object invoke(Object o) {
                onCaptureStatusChanged((Result) o);
                return Unit.INSTANCE;
            }
        }

        final Function1 statusHandler = new CaptureStatusHandler();
        // Both observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        data1.observe(this, o -> invokeCallbackY(statusHandler, o));
    }

    /**
     * Logs the payment-success events after a capture passes and records the booking on the
     * linking row, before observeCaptureResult leaves the screen.
     */
    public final void onPaymentSuccessHandled() {
        Boolean toggleStatus = RemoteConfigStore.getToggleStatus();
        if (toggleStatus) {
            BranerenUtils.logEvent("listing_toggle_payment_success");
        }

        BranerenUtils.logEventWithContext("OPEN_IRCTC_PASSWORD_PAGE", this);
        TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
        Boolean isFcsOpted = response.isFcsOpted;
        if (isFcsOpted) {
            BranerenUtils.logEventWithContext("fcs_payment_complete", this);
        }

        CybExtendedViewModel cyb = this.cybViewModel;
        // The linking row is updated only when both the linking view model and the response exist.
        // It receives the login, the booking id, the current linking id and the value 11.
        if (cyb != null && this.bookingResponse != null && cyb != null) {
            IrctcBookingWithPassengersObject request = this.bookingRequest;
            String wsUserLogin = request.wsUserLogin;
            String tmBookingId = this.bookingResponse.tm_booking_id;
            cyb.updateTmBookingIdAndField(wsUserLogin, tmBookingId, this.cybLinkingId, 11);
        }

        int step = this.cybStep;
        if (step != -1) {
            this.logCybEvent(step, "PAYMENT_DONE");
        }

        TrainFormatUtils.Formatter2 formatter = TrainFormatUtils.formatter;
        // The source saved in handleIntent chooses one of two CYB success events, ignoring case.
        // Other sources log neither.
        if (StringsKt.equals(formatter.getAppContext2(), "cyb_btm_sheet", true)) {
            this.trackEvent("CYB_BTM_SHEET_TO_PAYMENT_SUCCESS");
        } else if (StringsKt.equals(formatter.getAppContext2(), "cyb_widget", true)) {
            this.trackEvent("CYB_WIDGET_TO_PAYMENT_SUCCESS");
        }

        // Exactly one of the two events is logged. The opted branch adds a second event with
        // ta_fee through trackTaOptedSuccess.
        if (this.isTaOpted) {
            this.trackEvent("TAOPTED_PAYMENTSUCCESS");
            this.trackTaOptedSuccess();
        } else {
            this.trackEvent("TANOTOPTED_PAYMENTSUCC");
            EventManager.INSTANCE.logAnalyticsEvent("TANOTOPTED_PAYMENTSUCC", this.paymentExtras, Boolean.FALSE);
        }
    }

    /**
     * Runs when the ticket button is pressed. It posts the booking id, option code, total, the TM
     * cash flag and the usable TM cash balance as a JSON request through the view model, and
     * observePaymentStatus handles the reply.
     */
    public final void sendPaymentDataToServer(IrctcBookingPaymentOptions option) {
        boolean useTmCash;
        double tmCashUsed;
        TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
        // When a tm_cash block exists, tm_cash_used is the usable balance for the option's code
        // even if use_tm_cash is false. Without a block, both default to false and 0.0.
        if ((response != null ? response.getTm_cash() : null) != null) {
            TrainListAvailabilityIrctcResponseWithPassenger response1 = this.bookingResponse;
            TMCashDM tmCash = response1 != null ? response1.getTm_cash() : null;
            useTmCash = tmCash != null && tmCash.isIs_selected();
            TrainListAvailabilityIrctcResponseWithPassenger response2 = this.bookingResponse;
            TMCashDM tmCash1 = response2 != null ? response2.getTm_cash() : null;
            Number usableBalance = tmCash1.getUsableBalanceWithKey(option != null ? option.getOption() : null);
            tmCashUsed = usableBalance.doubleValue();
        } else {
            tmCashUsed = 0.0;
            useTmCash = false;
        }

        ApiJsonResponse request = new ApiJsonResponse();
        TrainListAvailabilityIrctcResponseWithPassenger response3 = this.bookingResponse;
        byte[] bookingIdBytes = null;
        if (response3 != null && response3.tm_booking_id != null) {
            bookingIdBytes = response3.tm_booking_id.getBytes(StandardCharsets.UTF_8);
        }
        // Flag 0 is Base64.DEFAULT, which also ends the output with a newline. For example, "true"
        // becomes "dHJ1ZQ==" followed by a newline.
        byte[] encoded = Base64.encode(bookingIdBytes, 0);
        request.addProperty("tm_booking_id", new String(encoded, StandardCharsets.UTF_8));

        byte[] optionBytes = null;
        if (option != null && option.getOption() != null) {
            optionBytes = option.getOption().getBytes(StandardCharsets.UTF_8);
        }
        encoded = Base64.encode(optionBytes, 0);
        request.addProperty("payment_option", new String(encoded, StandardCharsets.UTF_8));

        // A Double total of 1187.5 is sent as the Base64 of "1187.5". With no option, the text
        // "null" is encoded.
        String totalAmount = String.valueOf(option != null ? option.getTotal_amount() : null);
        encoded = Base64.encode(totalAmount.getBytes(StandardCharsets.UTF_8), 0);
        request.addProperty("total_amount", new String(encoded, StandardCharsets.UTF_8));

        String useTmCashText = String.valueOf(useTmCash);
        encoded = Base64.encode(useTmCashText.getBytes(StandardCharsets.UTF_8), 0);
        request.addProperty("use_tm_cash", new String(encoded, StandardCharsets.UTF_8));

        String tmCashUsedText = String.valueOf(tmCashUsed);
        encoded = Base64.encode(tmCashUsedText.getBytes(StandardCharsets.UTF_8), 0);
        request.addProperty("tm_cash_used", new String(encoded, StandardCharsets.UTF_8));
        // platform is the only property sent as plain text.
        request.addProperty("platform", "android");

        getViewModel().handlePaymentState(new PaymentRequest.JsonRequest(request));
    }

    /**
     * Shows the message and logs a PAYTM failure with the option's total amount. Both parts are
     * skipped independently: a null message skips the toast, and a missing option or total skips
     * the log.
     */
    @Override
    public void showError(String errorMessage) {
        if (errorMessage != null) {
            this.showToastMessage(errorMessage);
        }

        IrctcBookingPaymentOptions option = this.selectedPaymentOption;
        if (option != null) {
            if (option.getTotal_amount() != null) {
                IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
                Number totalAmount = option1.getTotal_amount();
                double amount = totalAmount.doubleValue();
                TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
                Intrinsics.checkNotNull(response);
                PaymentAnalytics.logPaymentFailed("PAYTM", amount, response, this.paymentExtras);
            }
        }
    }

    /**
     * Sends the TM cash choice with a bearer token from TokenStore, the booking id, the flag and a
     * fixed string argument, as a VersionedBookingRequest through the view model.
     */
    public final void updateTmCashSelection(boolean useTmCash) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        PaymentViewModel paymentViewModel = getViewModel();
        TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
        String tmBookingId = response.tm_booking_id;
        paymentViewModel.handlePaymentState(new PaymentRequest.VersionedBookingRequest(headers, tmBookingId, useTmCash, "10.1.5.6"));
    }

    /**
     * Posts the gateway's payment id for capture. The reply reaches observeCaptureResult through
     * the view model.
     */
    public final void sendGatewayIdsToServer(String paymentId) {
        ApiJsonResponse request = new ApiJsonResponse();
        byte[] paymentIdBytes = paymentId != null ? paymentId.getBytes(StandardCharsets.UTF_8) : null;
        byte[] encoded = Base64.encode(paymentIdBytes, 0);
        request.addProperty("gateway_payment_id", new String(encoded, StandardCharsets.UTF_8));

        // The same id is encoded a second time, so gateway_payment_id and payment_id always carry
        // equal values.
        paymentIdBytes = paymentId != null ? paymentId.getBytes(StandardCharsets.UTF_8) : null;
        encoded = Base64.encode(paymentIdBytes, 0);
        request.addProperty("payment_id", new String(encoded, StandardCharsets.UTF_8));

        IrctcBookingPaymentOptions option = this.selectedPaymentOption;
        // With a selected option on gateway 6 this is "6". Without an option it is the text
        // "null".
        String gatewayId = String.valueOf(option != null ? Integer.valueOf(option.getGateway_id()) : null);
        encoded = Base64.encode(gatewayId.getBytes(StandardCharsets.UTF_8), 0);
        request.addProperty("gateway_id", new String(encoded, StandardCharsets.UTF_8));

        byte[] bookingIdBytes = null;
        TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
        if (response != null && response.tm_booking_id != null) {
            bookingIdBytes = response.tm_booking_id.getBytes(StandardCharsets.UTF_8);
        }
        encoded = Base64.encode(bookingIdBytes, 0);
        request.addProperty("tm_booking_id", new String(encoded, StandardCharsets.UTF_8));
        getViewModel().handlePaymentState(new PaymentRequest.CapturePaymentRequest(request));
    }

    /**
     * Collects journey, booking and payment fields for analytics. The whole body sits in one try
     * block, so a failure keeps the keys already added and drops the rest; a non-numeric
     * totalFare, for example, stops before from and to.
     */
    public final Bundle buildAnalyticsBundle() {
        Bundle eventProperties = new Bundle();

        try {
            BranerenDatabase.instance(Braneren.getAppContext());
            eventProperties.putString("from_code", this.bookingResponse.from);
            eventProperties.putString("to_code", this.bookingResponse.to);
            eventProperties.putString("date", this.bookingResponse.getAvailabilityDayBasis().availablityDate);
            eventProperties.putString("quota", this.bookingResponse.quota);
            eventProperties.putString("class", this.bookingResponse.enqClass);
            eventProperties.putString("train_code", this.bookingResponse.trainNo);
            eventProperties.putString("booking_id", this.bookingResponse.tm_booking_id);
            IrctcBookingPaymentOptions option = this.selectedPaymentOption;
            eventProperties.putString("payment_mode", option != null ? option.getOption() : null);
            String totalFare = this.bookingResponse.totalFare;
            eventProperties.putDouble("total_amount", Double.parseDouble(totalFare));
            eventProperties.putString("from", this.paymentExtras.getString("from"));
            eventProperties.putString("to", this.paymentExtras.getString("to"));

            // The repository receives a CityExtrasSetter over this same bundle, which adds
            // from_city and to_city when it is called back. A failure here is caught on its own,
            // so the keys below are still added.
            try {
                CybExtendedViewModel cyb = this.cybViewModel;
                CYBRepository repository = cyb.getCybRepository();
                String from = this.bookingResponse.from;
                repository.getCityNameByStationCode(from, this.bookingResponse.to, new CityExtrasSetter(eventProperties));
            } catch (Exception e) {
            }

            // getInt returns 0 when paymentExtras has no availability entry.
            eventProperties.putInt("availability", this.paymentExtras.getInt("availability"));
            eventProperties.putParcelable("travel_date", this.paymentExtras.getParcelable("travel_date"));
        } catch (Exception e) {
        }

        return eventProperties;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 4667 are handled, and the Intent must carry the extra
        // "response" as JSON text. Missing text, unparsable JSON or a presenter without an order
        // id are all reported through showError with the same message.
        if (requestCode == 4667 && data != null) {
            String responseText = data.getStringExtra("response");
            if (BranerenUtils.hasValue(responseText)) {
                try {
                    // The JSON reply becomes a Bundle so that onPaymentSuccess2 can read STATUS
                    // and RESPCODE with getString.
                    Bundle response = BranerenUtils.jsonToBundle(responseText != null ? new JSONObject(responseText) : null);
                    PaytmPaymentPresenter helper = this.paytmHelper;
                    if (helper != null) {
                        if (helper.currentOrderId() != null) {
                            PaytmPaymentPresenter helper1 = this.paytmHelper;
                            // Reaching this call does not mean the transaction succeeded.
                            // onPaymentSuccess2 checks STATUS and RESPCODE itself and logs a
                            // failure otherwise.
                            onPaymentSuccess2(response, helper1.currentOrderId());
                            return;
                        }
                    }
                    showError("Transaction failed- Unable to process Paytm transaction, please try again");
                } catch (JSONException e) {
                    showError("Transaction failed- Unable to process Paytm transaction, please try again");
                }
            } else {
                showError("Transaction failed- Unable to process Paytm transaction, please try again");
            }
        }
    }

    /**
     * Handles every view registered in setClickListeners. Each section keeps its open or closed
     * state in the selected flag of its arrow icon, so that flag must be updated together with the
     * visibility.
     */
    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? view.getId() : null;
        // For this arrow and the ticket-fare icon, selected means collapsed. handleIntent starts
        // both as selected with their layouts gone.
        if (viewId != null && viewId == R.id.relative_image) {
            int imgArrow = R.id.img_arrow;
            if (((AppCompatImageView) this.findViewCached(imgArrow)).isSelected()) {
                ((ConstraintLayout) this.findViewCached(R.id.constant_layout_bottom)).setVisibility(View.VISIBLE);
                ((AppCompatImageView) this.findViewCached(imgArrow)).setSelected(false);
            } else {
                ((ConstraintLayout) this.findViewCached(R.id.constant_layout_bottom)).setVisibility(View.GONE);
                ((AppCompatImageView) this.findViewCached(imgArrow)).setSelected(true);
            }
        } else if (viewId != null && viewId == R.id.lin_ticket_fare_click) {
            int ticketFareIcon = R.id.img_ticket_fare_icon;
            if (((AppCompatImageView) this.findViewCached(ticketFareIcon)).isSelected()) {
                ((ConstraintLayout) this.findViewCached(R.id.constrain_ticket_breakup)).setVisibility(View.VISIBLE);
                ((AppCompatImageView) this.findViewCached(ticketFareIcon)).setSelected(false);
            } else {
                ((ConstraintLayout) this.findViewCached(R.id.constrain_ticket_breakup)).setVisibility(View.GONE);
                ((AppCompatImageView) this.findViewCached(ticketFareIcon)).setSelected(true);
            }
        } else if (viewId != null && viewId == R.id.see_all_layout) {
            // For the traveller icon, selected means the extra traveller list is hidden, and the
            // link text switches between View All and View Less.
            int travellerShowIcon = R.id.img_traveller_show_icon;
            if (((AppCompatImageView) this.findViewCached(travellerShowIcon)).isSelected()) {
                ((RecyclerView) this.findViewCached(R.id.traveller_list_recycler_view)).setVisibility(View.VISIBLE);
                ((AppCompatImageView) this.findViewCached(travellerShowIcon)).setSelected(false);
                ((AppCompatTextView) this.findViewCached(R.id.see_all_text)).setText("View Less");
            } else {
                ((RecyclerView) this.findViewCached(R.id.traveller_list_recycler_view)).setVisibility(View.GONE);
                ((AppCompatImageView) this.findViewCached(travellerShowIcon)).setSelected(true);
                ((AppCompatTextView) this.findViewCached(R.id.see_all_text)).setText("View All");
            }
        } else if ((viewId != null && viewId == R.id.lin_fare_breakup_click)
                || (viewId != null && viewId == R.id.txt_total_price)) {
            int fareBreakupImage = R.id.fare_breakup_image;
            // For fare_breakup_image, selected means open, the reverse of the other icons. Closing
            // also collapses the ticket-fare sub-section and marks its icon collapsed.
            if (((AppCompatImageView) this.findViewCached(fareBreakupImage)).isSelected()) {
                ((ConstraintLayout) this.findViewCached(R.id.constrain_fare_breakup)).setVisibility(View.GONE);
                if (this.isOfferShown) {
                    View offerView = this.findViewCached(R.id.payment_offer_payment_page_bottom);
                    if (offerView != null) {
                        offerView.setVisibility(View.VISIBLE);
                    }
                }
                ((AppCompatImageView) this.findViewCached(fareBreakupImage)).setSelected(false);
                ((ConstraintLayout) this.findViewCached(R.id.constrain_ticket_breakup)).setVisibility(View.GONE);
                ((AppCompatImageView) this.findViewCached(R.id.img_ticket_fare_icon)).setSelected(true);
            } else {
                // The open event is logged before the sheet is shown. The bottom offer strip is
                // hidden while the breakup covers it.
                EventManager.INSTANCE.logEvent("payment_farebreakup_open",
                        this.buildPaymentEventBundle(), false);
                ((ConstraintLayout) this.findViewCached(R.id.constrain_fare_breakup)).setVisibility(View.VISIBLE);
                View offerView = this.findViewCached(R.id.payment_offer_payment_page_bottom);
                if (offerView != null) {
                    offerView.setVisibility(View.GONE);
                }
                ((AppCompatImageView) this.findViewCached(fareBreakupImage)).setSelected(true);
            }
        } else if (viewId != null && viewId == R.id.constrain_fare_breakup) {
            ((ConstraintLayout) this.findViewCached(R.id.constrain_fare_breakup)).setVisibility(View.GONE);
            // Tapping the open breakup itself closes it the same way as the arrow does.
            if (this.isOfferShown) {
                View offerView = this.findViewCached(R.id.payment_offer_payment_page_bottom);
                if (offerView != null) {
                    offerView.setVisibility(View.VISIBLE);
                }
            }
            ((ConstraintLayout) this.findViewCached(R.id.constrain_ticket_breakup)).setVisibility(View.GONE);
            ((AppCompatImageView) this.findViewCached(R.id.img_ticket_fare_icon)).setSelected(true);
            ((AppCompatImageView) this.findViewCached(R.id.fare_breakup_image)).setSelected(false);
        } else if (viewId != null && viewId == R.id.btn_get_my_ticket) {
            ((TMFullScreenLoader) this.findViewCached(R.id.bookingSummaryFullScreenLoader)).setVisibility(View.VISIBLE);
            // The loader is shown before the request. The observers hide it again when a result
            // arrives.
            this.sendPaymentDataToServer(this.selectedPaymentOption);
            TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
            Boolean isFcsOpted = response.isFcsOpted;
            if (isFcsOpted) {
                EventManager.INSTANCE.logEvent("fcs_payment_initialized",
                        this.buildAnalyticsBundle(), false);
            }
        } else if (viewId != null && viewId == R.id.img_back) {
            // The back arrow and the system back key both open the same leave dialog instead of
            // closing the screen directly.
            new BookingDetailBackPressFragment().show(this.getSupportFragmentManager(), null);
        } else if (viewId != null && viewId == R.id.constrain_bootom_sheet) {
            System.out.print("data");
        }
    }

    /**
     * The order is required: view models come first, setupRecyclerViews must run before
     * handleIntent refreshes the lists, and the observers are registered before any request is
     * sent. updatePaymentSection therefore runs twice at start, once inside handleIntent and once
     * here, each time reattaching the checkbox listener and reapplying is_selected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_payment);
        ActivityLocaleHelper.applyLocale(this);
        this.setViewModel(new ViewModelProvider(this, this.getViewModelFactory()).get(PaymentViewModel.class));
        this.setBookingDetailViewModel(new ViewModelProvider(this, this.getViewModelFactory())
                .get(BookingDetailFormViewModel.class));
        this.cybViewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(CybExtendedViewModel.class);
        this.setClickListeners();
        this.setupRecyclerViews();
        this.observeTrainData();
        this.observePaymentStatus();
        this.observeCaptureResult();
        this.handleIntent(this.getIntent());
        this.updatePaymentSection(this.bookingResponse);
        // The session countdown starts last, after the screen is filled.
        this.startSessionTimer();
    }

    /**
     * Shows the error description from the gateway's JSON message. A message that does not parse
     * into RazorpayFailedResponse shows no toast. A RAZORPAY failure is still logged when an
     * option with a total exists.
     */
    @Override
    public void onPaymentError(int errorCode, String errorMessage) {
        try {
            showToastMessage(new Gson().fromJson(errorMessage, RazorpayFailedResponse.class)
                    .component1().getDescription());
        } catch (Exception e) {
        }

        IrctcBookingPaymentOptions option = this.selectedPaymentOption;
        if (option != null) {
            if (option.getTotal_amount() != null) {
                IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
                Number totalAmount = option1.getTotal_amount();
                double amount = totalAmount.doubleValue();
                TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
                Intrinsics.checkNotNull(response);
                PaymentAnalytics.logPaymentFailed("RAZORPAY", amount, response, this.paymentExtras);
            }
        }
    }

    /**
     * Stores ta_mode when it is set, logs a RAZORPAY success for the selected option, and then
     * sends the payment id for capture. The screen does not move on until the capture reply passes
     * observeCaptureResult.
     */
    @Override
    public void onPaymentSuccess(String paymentId) {
        Log.d("ta_mode request", String.valueOf(this.getBookingDetailViewModel().getTaMode()));
        if (this.getBookingDetailViewModel().getTaMode() != null) {
            this.paymentExtras.putString("ta_mode",
                    String.valueOf(this.getBookingDetailViewModel().getTaMode()));
        }

        IrctcBookingPaymentOptions option = this.selectedPaymentOption;
        if (option != null) {
            TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
            Intrinsics.checkNotNull(response);
            PaymentAnalytics.logPaymentSuccess("RAZORPAY", option, response, this.paymentExtras);
        }

        this.sendGatewayIdsToServer(paymentId);
    }

    /**
     * Builds the fare-breakup-open event. Like buildAnalyticsBundle, the try block keeps the keys
     * added before a failure; for example, a null tm_cash stops at TM_cash_amount, and everything
     * after it is dropped.
     */
    public final Bundle buildPaymentEventBundle() {
        Date date = Calendar.getInstance().getTime();
        Bundle eventProperties = new Bundle();

        try {
            IrctcBookingPaymentOptions option = this.selectedPaymentOption;
            eventProperties.putString("payment_mode", option != null ? option.getOption() : null);
            eventProperties.putString("from_code", this.bookingResponse.from);
            eventProperties.putString("from", this.paymentExtras.getString("from"));
            eventProperties.putString("to_code", this.bookingResponse.to);
            eventProperties.putString("to", this.paymentExtras.getString("to"));
            eventProperties.putParcelable("travel_date", this.paymentExtras.getParcelable("travel_date"));
            eventProperties.putString("quota", this.bookingResponse.quota);
            eventProperties.putString("class", this.bookingResponse.enqClass);
            eventProperties.putString("train_name", this.bookingResponse.trainName);
            IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
            Double totalAmount = option1 != null ? option1.getTotal_amount() : null;
            eventProperties.putDouble("total_amount", totalAmount == null ? 0.0 : totalAmount.doubleValue());
            eventProperties.putString("booking_id", this.bookingResponse.tm_booking_id);
            eventProperties.putDouble("TM_cash_amount", this.bookingResponse.getTm_cash().getBalance());
            eventProperties.putInt("availability", this.paymentExtras.getInt("availability"));
            eventProperties.putFloat("confirmation_chances", this.bookingResponse.getAvailabilityDayBasis().tm_probabilty);
            // from_city and to_city are filled with the station codes here, not with city names.
            eventProperties.putString("from_city", this.bookingResponse.from);
            eventProperties.putString("to_city", this.bookingResponse.to);
            eventProperties.putString("arr_time", this.selectedTrain.arrive);
            eventProperties.putString("dep_time", this.selectedTrain.depart);
            eventProperties.putString("duration", this.selectedTrain.duration);
            eventProperties.putString("train_type", this.selectedTrain.ttype);
            eventProperties.putString("train_number", this.bookingResponse.trainNo);
            eventProperties.putSerializable("searched_date", EventManager.INSTANCE.formatServerDate(date));
            eventProperties.putBoolean("tm_cash_selected", this.bookingResponse.getTm_cash().isIs_selected());
        } catch (Exception e) {
        }

        return eventProperties;
    }

    /**
     * Reads the booking objects and flags from the Intent, fills paymentExtras, starts or updates
     * the linking row, and then binds every section. The request and response must be read before
     * paymentExtras, because buildAnalyticsBundle reads bookingResponse.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        IrctcBookingRequestGSTInfoObject info = null;
        Bundle extras = intent.getExtras();
        // The argument decides whether the extra exists, but the value is read from getIntent().
        // onCreate passes getIntent(), so both are the same Intent there.
        if ((extras != null ? extras.getParcelable("INTENT_KEY_IRCTC_REQUEST_OBJ") : null) != null) {
            Bundle extras1 = getIntent().getExtras();
            this.bookingRequest = extras1 != null
                    ? (IrctcBookingWithPassengersObject) extras1.getParcelable("INTENT_KEY_IRCTC_REQUEST_OBJ") : null;
        }

        Bundle extras1 = intent.getExtras();
        if ((extras1 != null ? extras1.getParcelable("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER") : null) != null) {
            Bundle extras2 = getIntent().getExtras();
            this.bookingResponse = (TrainListAvailabilityIrctcResponseWithPassenger)
                    extras2.getParcelable("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER");
        }

        if (getIntent().hasExtra("INTENT_KEY_TRAIN_DATA")) {
            this.selectedTrain = (TrainListBranerenResponse.Train) getIntent().getParcelableExtra("INTENT_KEY_TRAIN_DATA");
        }
        // A non-empty INTENT_KEY_EVENT_PAYLOAD is copied as it is. A missing or empty payload is
        // rebuilt from bookingResponse and the selected option instead.
        if (getIntent().hasExtra("INTENT_KEY_EVENT_PAYLOAD")) {
            Bundle eventPayload = getIntent().getBundleExtra("INTENT_KEY_EVENT_PAYLOAD");
            if (!eventPayload.isEmpty()) {
                this.paymentExtras.putAll(getIntent().getBundleExtra("INTENT_KEY_EVENT_PAYLOAD"));
            } else {
                this.paymentExtras.putAll(this.buildAnalyticsBundle());
            }
        } else {
            this.paymentExtras.putAll(this.buildAnalyticsBundle());
        }
        // The source is stored in the shared formatter, where onPaymentSuccessHandled and
        // observeCaptureResult read it later.
        if (intent.hasExtra(TripKeys.intentSource)) {
            TrainFormatUtils.Formatter2 formatter = TrainFormatUtils.formatter;
            formatter.setCachedValue(String.valueOf(intent.getStringExtra(TripKeys.intentSource)));
            if (StringsKt.equals(formatter.getAppContext2(), "cyb_btm_sheet", true)) {
                this.trackEvent("CYB_SHEET_TO_SUMMARY_PAGE");
            } else if (StringsKt.equals(formatter.getAppContext2(), "cyb_widget", true)) {
                this.trackEvent("CYB_WIDGET_TO_SUMMARY_PAGE");
            }
        }
        if (this.getIntent().hasExtra("INTENT_KEY_DATE")) {
            this.selectedDate = BranerenUtils.parseDayMonthYearDashed(this.getIntent().getStringExtra("INTENT_KEY_DATE"));
        }

        if (this.getIntent().hasExtra("INTENT_KEY_CYB_LINKING")) {
            this.cybLinkingId = this.getIntent().getLongExtra("INTENT_KEY_CYB_LINKING", -1L);
        }

        // With no linking row yet, startCybLinking tries to find or create one. Otherwise, the
        // existing row is updated with the booking id and the value 5.
        CybExtendedViewModel cyb = this.cybViewModel;
        if (cyb != null) {
            if (this.cybLinkingId == -1L) {
                this.startCybLinking();
            } else if (this.bookingResponse != null && cyb != null) {
                IrctcBookingWithPassengersObject request = this.bookingRequest;
                String wsUserLogin = request.wsUserLogin;
                String tmBookingID = this.bookingResponse.tm_booking_id;
                cyb.updateTmBookingIdAndField(wsUserLogin, tmBookingID, this.cybLinkingId, 5);
            }
        }

        if (this.getIntent().hasExtra("is_ta_opted")) {
            this.isTaOpted = this.getIntent().getBooleanExtra("is_ta_opted", false);
        }
        int step = this.cybStep;
        if (step != -1) {
            this.logCybEvent(step, "BOOKING_SUMMARY");
        }

        IrctcBookingWithPassengersObject request = this.bookingRequest;
        if (request != null) {
            info = request.gstDetails;
        }

        System.out.print(info);
        // bindBookingDetails, updatePaymentSection and updateFareBreakup run after all fields are
        // set. The last four lines then collapse the bottom layout and the ticket-fare breakup.
        this.bindBookingDetails();
        this.updatePaymentSection(this.bookingResponse);
        this.updateFareBreakup(this.bookingResponse);

        ((AppCompatImageView) this.findViewCached(R.id.img_arrow)).setSelected(true);
        ((ConstraintLayout) this.findViewCached(R.id.constant_layout_bottom)).setVisibility(View.GONE);
        ((AppCompatImageView) this.findViewCached(R.id.img_ticket_fare_icon)).setSelected(true);
        ((ConstraintLayout) this.findViewCached(R.id.constrain_ticket_breakup)).setVisibility(View.GONE);
    }

    /**
     * Makes the model the selected option and redraws the prices, the TM cash amounts, the offer
     * strips and the fare breakup for it. confirmPayment, sendPaymentDataToServer and the
     * analytics methods all read the option it stores.
     */
    public final void bindPaymentOption(IrctcBookingPaymentOptions model) {
        this.selectedPaymentOption = model;
        // The strike-through price is hidden when the undiscounted total equals the total.
        if (Intrinsics.areEqual(model.getWithout_discount_total_amount(), model.getTotal_amount())) {
            ((RelativeLayout) this.findViewCached(R.id.rel_strick_off)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) this.findViewCached(R.id.rel_strick_off)).setVisibility(View.VISIBLE);
        }

        // Unlike updatePaymentSection, the balance here is looked up by the option's own code, for
        // example CR_CARD, and a missing key shows formatPrice(null).
        TextView availableView = (AppCompatTextView) this.findViewCached(R.id.txt_available_tm_cash_amount);
        TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
        Double usableBalance = null;
        if (response != null) {
            TMCashDM tmCash = response.getTm_cash();
            if (tmCash != null) {
                HashMap<String, Double> balances = tmCash.getUsable_balance();
                if (balances != null) {
                    usableBalance = balances.get(model.getOption());
                }
            }
        }
        availableView.setText(BranerenUtils.formatPrice(usableBalance));

        TextView uncheckedView = (AppCompatTextView) this.findViewCached(R.id.txt_unchecked_available_tm_cash_amount);
        TrainListAvailabilityIrctcResponseWithPassenger response1 = this.bookingResponse;
        Double uncheckedBalance = null;
        if (response1 != null) {
            TMCashDM tmCash = response1.getTm_cash();
            if (tmCash != null) {
                HashMap<String, Double> balances = tmCash.getUsable_balance();
                if (balances != null) {
                    uncheckedBalance = balances.get(model.getOption());
                }
            }
        }
        uncheckedView.setText(BranerenUtils.formatPrice(uncheckedBalance));
        ((AppCompatTextView) this.findViewCached(R.id.txt_strick_price))
                .setText(BranerenUtils.formatPrice(Double.valueOf(model.getWithout_discount_total_amount())));
        ((AppCompatTextView) this.findViewCached(R.id.txt_total_price))
                .setText(BranerenUtils.formatPrice(model.getTotal_amount()));

        try {
            // The saving is the undiscounted total minus the total, floored to two decimals. For
            // example, 1200.0 minus 1187.456 gives 12.54, which shows both strips; a saving of
            // zero or less hides them.
            BigDecimal zero = new BigDecimal(0);
            IrctcBookingPaymentOptions option = this.selectedPaymentOption;
            Double diff;
            if (option != null) {
                double withoutDiscount = option.getWithout_discount_total_amount();
                IrctcBookingPaymentOptions option1 = this.selectedPaymentOption;
                Double total = option1 != null ? option1.getTotal_amount() : null;
                diff = withoutDiscount - (total == null ? 0.0 : total.doubleValue());
            } else {
                diff = null;
            }
            BigDecimal savings = new BigDecimal(diff != null ? diff.doubleValue() : 0.0).setScale(2, RoundingMode.FLOOR);

            if (savings.compareTo(zero) > 0) {
                String savingsStr = savings.toString();
                int upperStripId = R.id.payment_offer_bottom_strip_upper;
                View upperStrip = this.findViewCached(upperStripId);
                if (upperStrip != null) {
                    upperStrip.setVisibility(View.VISIBLE);
                }
                int bottomStripId = R.id.payment_offer_payment_page_bottom;
                View bottomStrip = this.findViewCached(bottomStripId);
                if (bottomStrip != null) {
                    bottomStrip.setVisibility(View.VISIBLE);
                }

                this.isOfferShown = true;
                // Each strip also checks the offer config and the discount amount itself, and may
                // hide itself again.
                this.showOfferStrip(model, (ComposeView) this.findViewCached(upperStripId));
                this.showOfferStripBottom(model, (ComposeView) this.findViewCached(bottomStripId));
            } else {
                View upperStrip = this.findViewCached(R.id.payment_offer_bottom_strip_upper);
                if (upperStrip != null) {
                    upperStrip.setVisibility(View.GONE);
                }
                View bottomStrip = this.findViewCached(R.id.payment_offer_payment_page_bottom);
                if (bottomStrip != null) {
                    bottomStrip.setVisibility(View.GONE);
                }
                this.isOfferShown = false;
            }
        } catch (NumberFormatException e) {
            View upperStrip = this.findViewCached(R.id.payment_offer_bottom_strip_upper);
            if (upperStrip != null) {
                upperStrip.setVisibility(View.GONE);
            }
            View bottomStrip = this.findViewCached(R.id.payment_offer_payment_page_bottom);
            if (bottomStrip != null) {
                bottomStrip.setVisibility(View.GONE);
            }
            this.isOfferShown = false;
        }

        // The fare breakup is rebuilt from the response items plus this option's items, with a
        // leading Ticket Fare row removed as in updateFareBreakup.
        this.fareBreakup.clear();
        TrainListAvailabilityIrctcResponseWithPassenger response2 = this.bookingResponse;
        ArrayList<TMFareBreakupDM> responseFareBreakup = response2 != null ? response2.getFare_breakup() : null;
        this.fareBreakup.addAll(responseFareBreakup == null ? new ArrayList<TMFareBreakupDM>() : responseFareBreakup);
        ArrayList<TMFareBreakupDM> optionFareBreakup = model.getFare_breakup();
        this.fareBreakup.addAll(optionFareBreakup == null ? new ArrayList<TMFareBreakupDM>() : optionFareBreakup);

        if (!this.fareBreakup.isEmpty()
                && Intrinsics.areEqual(CollectionsKt.first(this.fareBreakup).getText(), "Ticket Fare")) {
            this.fareBreakup.remove(0);
        }

        // The Total Savings row is appended after the removal, so it is never the row taken out.
        // Its value is the negated discount from getDiscountAmount and is highlighted.
        if (this.isOfferShown) {
            BigDecimal roundOff = TmUtils.Companion.getDiscountAmount(model);
            TMFareBreakupDM discountItem = new TMFareBreakupDM();
            discountItem.setText("Total Savings");
            discountItem.setValue(-roundOff.doubleValue());
            discountItem.setHighlighted(true);
            this.fareBreakup.add(discountItem);
        }

        RecyclerView.Adapter adapter = this.fareBreakupAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFareBreakupAdapter");
            adapter = null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the upper offer strip from the option's offer config and discount. The strip is shown
     * only when a config exists and the discount is above zero.
     */
    public final void showOfferStrip(IrctcBookingPaymentOptions paymentOption, ComposeView composeView) {
        JsonObject offerConfigJsonOnly = paymentOption.getOfferStripConfig();
        BigDecimal roundOff = TmUtils.Companion.getDiscountAmount(paymentOption);
        if (offerConfigJsonOnly != null && roundOff.compareTo(new BigDecimal(0)) > 0) {
            String roundOffStr = roundOff.toString();
            OfferStripComposable.setOfferStripContent(composeView, roundOffStr,
                    new Gson().fromJson(offerConfigJsonOnly, OfferConfig.class), true);
            if (composeView != null) {
                composeView.setVisibility(View.VISIBLE);
            }
        } else if (composeView != null) {
            composeView.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same as showOfferStrip for the bottom strip, including the same visibility rule.
     */
    public final void showOfferStripBottom(IrctcBookingPaymentOptions paymentOption, ComposeView composeView) {
        JsonObject offerConfigJsonOnly = paymentOption.getOfferStripConfig();
        BigDecimal roundOff = TmUtils.Companion.getDiscountAmount(paymentOption);
        if (offerConfigJsonOnly != null && roundOff.compareTo(new BigDecimal(0)) > 0) {
            String roundOffStr = roundOff.toString();
            OfferStripComposable.setOfferStripContent(composeView, roundOffStr,
                    new Gson().fromJson(offerConfigJsonOnly, OfferConfig.class), true);
            if (composeView != null) {
                composeView.setVisibility(View.VISIBLE);
            }
        } else if (composeView != null) {
            composeView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds or creates the linking row for this journey. It needs a train, a response with a
     * booking id, the linking view model, and no linking id yet.
     */
    public final void startCybLinking() {
        if (this.selectedTrain != null) {
            TrainListAvailabilityIrctcResponseWithPassenger response = this.bookingResponse;
            if (response != null) {
                if (response.tm_booking_id != null && this.cybViewModel != null && this.cybLinkingId == -1L) {
                    TrainListBranerenResponse.Train train = this.selectedTrain;
                    String fromStnCode = train.ocode;
                    String toStnCode = train.dcode;
                    String trainNum = train.tcode;

                    try {
                        CybExtendedViewModel cyb = this.cybViewModel;
                        if (cyb != null) {
                            // The lookup uses the train's origin, destination and train codes, and
                            // its callback stores the found row id.
                            cyb.getPrimaryKeyByRequiredField(fromStnCode, toStnCode, trainNum, new TimeListener() {
                                @Override
                                public void onTimeChanged(long timeInMillis) {
                                    PaymentActivity.this.setCybLinkingId(timeInMillis);
                                }
                            });
                        }

                        // A new row is inserted only if the id is still -1 when this check runs
                        // and a journey date is known. Its callback also stores the new id.
                        if (this.cybLinkingId == -1L && this.selectedDate != null) {
                            CybExtendedViewModel cyb1 = this.cybViewModel;
                            if (cyb1 != null) {
                                IrctcBookingWithPassengersObject request = this.bookingRequest;
                                Intrinsics.checkNotNull(request);
                                cyb1.insertIntoDbOnSummaryPage(this.selectedTrain, this.selectedDate, request,
                                        this.bookingResponse, new TimeListener() {
                                            @Override
                                            public void onTimeChanged(long timeInMillis) {
                                                PaymentActivity.this.setCybLinkingId(timeInMillis);
                                            }
                                        });
                            }
                        }
                    } catch (Exception e) {
                        // Any exception leaves the screen without a linking row.
                        this.cybLinkingId = -1L;
                    }
                }
            }
        }
    }

    /**
     * Builds the event name CYB<step>_TO_<name>. For example, step 2 with PAYMENT_DONE logs
     * CYB2_TO_PAYMENT_DONE, and step -1 logs nothing.
     */
    public final void logCybEvent(int step, String name) {
        if (step != -1) {
            String message = "this method called for cb log-->CYB" + step + "_TO_" + name;
            System.out.println(message);
            BranerenUtils.logEventWithContext("CYB" + step + "_TO_" + name, this);
        }
    }

    /**
     * The first getValue runs PaymentManagerProvider and keeps the manager inside that lazy
     * object.
     */
    public static final PaymentManager getPaymentManager(Lazy<PaymentManager> lazy) {
        return lazy.getValue();
    }

    /**
     * These forward a LiveData value to the handler objects in the three observe methods.
     */
    public static final void invokeCallbackX(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static final void invokeCallbackY(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static final void invokeCallbackA(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Static accessors used by the local handler classes to reach this activity's fields and
     * methods.
     */
    public static final IrctcBookingWithPassengersObject getBookingRequest(PaymentActivity this$0) {
        return this$0.bookingRequest;
    }

    public static final Bundle getPaymentExtras(PaymentActivity this$0) {
        return this$0.paymentExtras;
    }

    public static final void invokeCallbackC(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static final Date getTimerStartTime(PaymentActivity this$0) {
        return this$0.timerStartTime;
    }

    public static final void callConfirmPayment(PaymentActivity this$0) {
        this$0.confirmPayment();
    }

    public static final void callShowSessionExpiredDialog(PaymentActivity this$0) {
        this$0.showSessionExpiredDialog();
    }

    public static final void callUpdateFareBreakup(PaymentActivity this$0,
            TrainListAvailabilityIrctcResponseWithPassenger response) {
        this$0.updateFareBreakup(response);
    }

    public static final void callUpdatePaymentSection(PaymentActivity this$0,
            TrainListAvailabilityIrctcResponseWithPassenger response) {
        this$0.updatePaymentSection(response);
    }

    /**
     * Only shows a toast; unlike showError, it logs no payment failure, so server-side rejections
     * from observePaymentStatus are not counted as failures.
     */
    public static final void callShowError(PaymentActivity this$0, String message) {
        this$0.showToastMessage(message);
    }

    public static final void callOnPaymentSuccessHandled(PaymentActivity this$0) {
        this$0.onPaymentSuccessHandled();
    }

    public final void trackEvent(String name) {
        BranerenUtils.logEventWithContext(name, this);
    }

    public final void showToastMessage(String message) {
        ToastHelper.showToastOnClick(message, null);
    }

    public final void setBookingDetailViewModel(BookingDetailFormViewModel viewModel) {
        this.bookingDetailViewModel = viewModel;
    }

    public final void setBookingResponse(TrainListAvailabilityIrctcResponseWithPassenger response) {
        this.bookingResponse = response;
    }

    public final void setCybLinkingId(long id) {
        this.cybLinkingId = id;
    }

    public final void setPaymentIndex(int index) {
        this.paymentIndex = index;
    }

    public final void setSecondaryIndex(int index) {
        this.secondaryIndex = index;
    }

    /**
     * Called from the leave dialog to close the payment screen.
     */
    @Override
    public void onLeave() {
        this.finish();
    }

    public final void setViewModel(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLeaveListener() {
        System.out.print("data");
    }

    /**
     * Refreshes the screen when the view model publishes new booking data, and drives the
     * full-screen loader from the Loading, Success and error states.
     */
    public final void observeTrainData() {
        LiveData data = this.getViewModel().getTrainListLiveData();
        final class TrainDataObserver extends Lambda implements Function1 {
            TrainDataObserver() {
                super(1);
            }

            public final void onTrainDataChanged(Result<? extends TrainListAvailabilityIrctcResponseWithPassenger> result) {
                Integer lowestIndex = null;
                if (result instanceof Result.Success) {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.GONE);
                    PaymentActivity activity = PaymentActivity.this;
                    Result.Success<? extends TrainListAvailabilityIrctcResponseWithPassenger> success =
                            (Result.Success<? extends TrainListAvailabilityIrctcResponseWithPassenger>) result;
                    TrainListAvailabilityIrctcResponseWithPassenger response = success.getValue();
                    if (response != null) {
                        lowestIndex = response.lowestPaymentIndex;
                    }
                    // A Success with a null value throws here, before any field changes.
                    Intrinsics.checkNotNull(lowestIndex);
                    // A negative lowestPaymentIndex is stored as 0; for example, -1 becomes 0 and
                    // 2 stays 2.
                    activity.setPaymentIndex(lowestIndex.intValue() >= 0 ? success.getValue().lowestPaymentIndex : 0);
                    // The new response is stored before the refreshes, because updateFareBreakup
                    // reads the field for the ticket fare.
                    PaymentActivity.this.setBookingResponse(success.getValue());
                    PaymentActivity activity1 = PaymentActivity.this;
                    PaymentActivity.callUpdatePaymentSection(activity1, activity1.getBookingResponse());
                    PaymentActivity activity2 = PaymentActivity.this;
                    PaymentActivity.callUpdateFareBreakup(activity2, activity2.getBookingResponse());
                } else if (result instanceof Result.GenericError) {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.GONE);
                    ToastHelper.showToastOnClick(PaymentActivity.this.getString(R.string.general_error), null);
                } else if (result instanceof Result.Loading) {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.VISIBLE);
                } else {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.GONE);
                }
            }

            @Override
            public Object invoke(Object o) {
                onTrainDataChanged((Result) o);
                return Unit.INSTANCE;
            }
        }

        final Function1 trainHandler = new TrainDataObserver();
        data.observe(this, o -> invokeCallbackA(trainHandler, o));
    }

    /**
     * Returns the cached view, or looks it up and caches it. The callers cast the result without a
     * null check, so every id they pass must exist in activity_payment.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Watches the reply to sendPaymentDataToServer. A success flag of true continues to
     * confirmPayment, while an error text or a missing flag is shown as a toast.
     */
    public final void observePaymentStatus() {
        LiveData data = this.getViewModel().getPaymentResultLiveData();
        final class PaymentResponseObserver extends Lambda implements Function1 {
            PaymentResponseObserver() {
                super(1);
            }

            public final void onPaymentStatusChanged(Result<ApiJsonResponse> result) {
                if (result instanceof Result.Success) {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.GONE);
                    Result.Success<ApiJsonResponse> success = (Result.Success<ApiJsonResponse>) result;
                    // The reply must contain a success field. Without one, or with no value, the
                    // generic "Something went wrong" message is shown.
                    if (success.getValue() != null && success.getValue().has("success")) {
                        if (success.getValue().get("success").getAsBoolean()) {
                            PaymentActivity.callConfirmPayment(PaymentActivity.this);
                        } else if (success.getValue().has("error")) {
                            PaymentActivity activity = PaymentActivity.this;
                            String error = success.getValue().get("error").getAsString();
                            PaymentActivity.callShowError(activity, error);
                        } else {
                            PaymentActivity.callShowError(PaymentActivity.this, "Something went wrong");
                        }
                    } else {
                        PaymentActivity.callShowError(PaymentActivity.this, "Something went wrong");
                    }
                } else if (result instanceof Result.GenericError) {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.GONE);
                    ToastHelper.showToastOnClick(PaymentActivity.this.getString(R.string.general_error), null);
                } else if (result instanceof Result.Loading) {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.VISIBLE);
                } else {
                    ((TMFullScreenLoader) PaymentActivity.this.findViewCached(R.id.bookingSummaryFullScreenLoader))
                            .setVisibility(View.GONE);
                }
            }

            @Override
            public Object invoke(Object o) {
                onPaymentStatusChanged((Result) o);
                return Unit.INSTANCE;
            }
        }

        final Function1 statusHandler = new PaymentResponseObserver();
        data.observe(this, o -> invokeCallbackC(statusHandler, o));
    }

    /**
     * These PaymentManager callbacks only print, because the capture result is taken from the view
     * model instead.
     */
    @Override
    public void onPaymentCaptured(CapturePaymentData capturePaymentData) {
        System.out.print("data");
    }

    // Only PaymentManager's recapture reports a failed capture, and this screen never starts one:
    // it captures through its view model (sendGatewayIdsToServer, observeCaptureResult).
    @Override
    public void onPaymentFailed() {
    }

    /**
     * Set in onCreate. It throws UninitializedPropertyAccessException when read earlier.
     */
    public final BookingDetailFormViewModel getBookingDetailViewModel() {
        BookingDetailFormViewModel detailViewModel = this.bookingDetailViewModel;
        if (detailViewModel != null) {
            return detailViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bookingDetailViewModel");
        return null;
    }

    public final TrainListAvailabilityIrctcResponseWithPassenger getBookingResponse() {
        return this.bookingResponse;
    }

    /**
     * System back opens the leave dialog instead of finishing, and only onLeave finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        new BookingDetailBackPressFragment().show(this.getSupportFragmentManager(), null);
    }

    @Override
    public void onError() {
        System.out.print("data");
    }

    public final int getPaymentIndex() {
        return this.paymentIndex;
    }

    public final int getSecondaryIndex() {
        return this.secondaryIndex;
    }

    /**
     * Set in onCreate. Every request and observer path reads the view model through this getter,
     * so none of them may run before onCreate.
     */
    public final PaymentViewModel getViewModel() {
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel != null) {
            return paymentViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    @Override
    public void onOrderResponse(OrderResponseData orderData) {
        System.out.print(orderData);
    }

    /**
     * Returns the injected factory, or throws UninitializedPropertyAccessException when injection
     * has not run.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Holds no state or members. The constructor with the marker only calls the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    // Adds the city names of the journey's two stations to the analytics bundle.
    private static final class CityExtrasSetter implements Function1<kotlin.Pair<String, String>, Unit> {
        private final Bundle extras;

        CityExtrasSetter(Bundle bundle) {
            this.extras = bundle;
        }

        /**
         * The pair's first value becomes from_city and its second value becomes to_city,
         * overwriting any earlier values for those keys.
         */
        @Override
        public Unit invoke(kotlin.Pair<String, String> cityNames) {
            this.extras.putString("from_city", cityNames.getFirst());
            this.extras.putString("to_city", cityNames.getSecond());
            return Unit.INSTANCE;
        }
    }
}
