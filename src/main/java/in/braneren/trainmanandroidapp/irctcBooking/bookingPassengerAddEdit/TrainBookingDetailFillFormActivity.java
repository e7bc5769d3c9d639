/*
 * Collects everything needed to book a selected train: the travellers, contact email and mobile,
 * IRCTC user ID, boarding station, GST details, berth and insurance options, and optional TA and
 * FCS choices. It then sends them to the booking API and opens the booking summary screen.
 * onCreate binds views and view models, and setupSubviews reads the launch intent
 * (getDataFromIntent) and prefills the form. Travellers arrive through SavedTravellersActivity
 * (request 910) and AddAndEditTravellertActivity (request 911) and are held in the shared
 * travellers list. The submit path is didTapOnExecuteBookingButton, then validateAndSubmit, then
 * fillPincodeAndSubmit, then submitBooking, then loadTrainDetailThen. The submitting flag,
 * cybLinkingId and eventPayload carry state across these steps.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.analytics.SearchAnalytics;
import auth.TokenStore;
import app.booking.injection.DestinationAddressView;
import app.booking.injection.ImpMsgBottomSheet;
import app.booking.injection.OnResultListener;
import app.booking.injection.Refreshable;
import app.booking.recent.ShortcutDataManager;
import app.cyb.repo.CYBRepository;
import app.faq.di.TrainBookingDetailFillFormViewModel;
import app.fcs.ImageUrlHelper;
import app.alravia.AlraViaHolder;
import app.irctc.booking2.BookingRequestStore;
import app.irctc.booking2.IrctcBookingRoutes;
import app.irctc.signup.SignupDialogHelper;
import app.irctc.storage.PaymentAnalytics;
import app.locale.ActivityLocaleHelper;
import app.network.ApiClients;
import app.postbooking.ui.FcsBookingFillFormLayoutManager;
import app.runningstatus.search.StationSearchTask;
import app.support.DialogHelper;
import app.support.EventManager;
import app.support.LanguageHelper;
import app.support.RemoteConfigStore;
import app.support.SearchIntentKeys;
import app.support.ToastHelper;
import app.support.TripKeys;
import app.support.UserProfilePrefs;
import app.ticketstatus.ZenleVioView;
import app.ticketstatus.YesNoNone;
import app.webengage.WebEngageUtils;
import dordatix.layouts.FcsCancellationBottomSheet;
import teldeza.viewmodel.CybExtendedViewModel;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsCancellationRefundDataModel;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsChargeModel;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.DisplayModule;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.ForgotPasswordDialog;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.FormValidationUiState;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.AddAndEditTravellertActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.SavedTravellersActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingPendingActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.irctcIdRecovery.IrctcIdRecoveryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestGSTInfoObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestInfantDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestPassengerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.RetryBookingBasicInfo;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;
import in.braneren.trainmanandroidapp.irctcBooking.shortcuts.BookingShortCutDM;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;
import in.braneren.trainmanandroidapp.wego.models.ExpandableLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the callbacks of the passenger list, the IRCTC ID dialog, the captcha dialog, the
 * signup confirm dialog and the rebook banner, so those helpers report back into this activity's
 * fields and submit flow.
 */
public class TrainBookingDetailFillFormActivity
        extends BaseActivityBraneren
        implements PassengerListManager.Callback, DisplayModule.Listener,
        SignupDialogHelper.Listener, ForgotPasswordDialog.ForgotPasswordCallback,
        FormValidationUiState.Listener
{

    /**
     * Messages shown in the bottom sheet by showCovidMessages; stays null unless the launch intent
     * carries INTENT_KEY_IMP_MSG_ARRAY.
     */
    public ArrayList<String> impMessages;
    /**
     * Created in setupSubviews before prefillContactDetails, because prefill may call
     * setTravellers, which renders through it.
     */
    public PassengerListManager passengerListManager;
    /**
     * Traveller passed in the launch intent; when set, editTraveller sends it to the editor in
     * place of the tapped traveller, because both use the same extra key and this one is written
     * last.
     */
    public Parcelable preselectedTraveller;
    /**
     * Must be injected before onCreate reaches the ViewModelProvider calls, which build both view
     * models from it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds the locally stored booking record keyed by cybLinkingId: lookup, insert, passenger
     * count updates and passenger deletion.
     */
    public CybExtendedViewModel bookingViewModel;
    public TrainBookingDetailFillFormViewModel fcsViewModel;
    /**
     * Cached result of the station search, filled lazily by loadTrainDetailThen and attached to
     * the summary intent when present.
     */
    public TrainDetailObject trainDetail;
    /**
     * The selected train from the launch intent; most methods assume it and its fetchedResponse
     * are non-null.
     */
    public TrainListBranerenResponse.Train train;
    @BindView(R.id.addPassengerRebookBanner)
    public LinearLayout addPassengerRebookBanner;
    @BindView(R.id.arrowImageView)
    public ImageView arrowImageView;
    /**
     * Journey date from the launch intent, sent to the API in compact form and shown in the header
     * and analytics.
     */
    public Date travelDate;
    @BindView(R.id.boardingPointEditTextTrainBooking)
    public EditText boardingPointEditTextTrainBooking;
    /**
     * Date text the user originally searched for; when it differs from travelDate, setupSubviews
     * shows the date-changed banner.
     */
    public String searchedDate;
    @BindView(R.id.contactEmailEditText)
    public EditText contactEmailEditText;
    /**
     * Raw availability text; it is matched against WL, W/L and WAITING to mark waitlisted
     * bookings.
     */
    public String availabilityStatus;
    @BindView(R.id.dateAlertBannerViewEditACtivity)
    public LinearLayout dateAlertBannerViewEditACtivity;
    /**
     * Boarding station list cached after the first successful fetch, so later taps on the boarding
     * field reopen the dialog without a network call.
     */
    public IrctcBoardingStationListResponse boardingStations;
    /**
     * Current IRCTC user ID dialog; replaced on each show, and set to null once an ID is verified.
     */
    public DisplayModule userIdDialog;
    public ForgotPasswordDialog captchaDialog;
    public SignupDialogHelper confirmDialogContent;
    public DestinationAddressView contactHelper;
    @BindView(R.id.irctcBookingDetailEditScrollView)
    public ScrollView irctcBookingDetailEditScrollView;
    @BindView(R.id.irctcUserIdField)
    public EditText irctcUserIdField;
    @BindView(R.id.irctc_travel_info_auto_upgrade_checkbox)
    public CheckBox irctc_travel_info_auto_upgrade_checkbox;
    @BindView(R.id.irctc_travel_info_insuarance_checkbox)
    public CheckBox irctc_travel_info_insuarance_checkbox;
    @BindView(R.id.irctc_travel_info_insuarance_checkbox_container)
    public LinearLayout irctc_travel_info_insuarance_checkbox_container;
    /**
     * Wraps the GST section; validateAndSubmit reads its inputs and expandLayout state to build
     * the GST object.
     */
    public AlraViaHolder alraViaHelper;
    public MaterialDialog confirmDialog;
    /**
     * Analytics bundle from the launch intent. submitBooking takes its short path when this is
     * non-null and otherwise builds and stores a full bundle here.
     */
    public Bundle eventPayload;
    @BindView(R.id.loaderBookingDetailFillForm)
    public BranerenMaterialLoader loaderBookingDetailFillForm;
    @BindView(R.id.mobileEditText)
    public EditText mobileEditText;
    @BindView(R.id.moreOptionsExpandableLayout)
    public ExpandableLayout moreOptionsExpandableLayout;
    @BindView(R.id.preferedCoachIdField)
    public EditText preferedCoachIdField;
    /**
     * FCS charge data copied from the train response in setupSubviews; the info tap reads
     * refundedAmountPerPerson from it.
     */
    public FcsChargeModel fcsCharge;
    @BindView(R.id.showAdvancedOptionTextView)
    public TextView showAdvancedOptionTextView;
    @BindView(R.id.showAdvancedOptionsLayout)
    public LinearLayout showAdvancedOptionsLayout;
    @BindView(R.id.showMoreOptionsTextview)
    public TextView showMoreOptionsTextview;
    public FcsBookingFillFormLayoutManager fcsLayoutManager;
    @BindView(R.id.travelInsuranceCostLabel)
    public TextView travelInsuranceCostLabel;
    /**
     * Compose host for the FCS section, used as the scroll target when an FCS choice is missing.
     */
    public ComposeView fcsComposeView;
    public ImpMsgBottomSheet impMessagesSheet;
    /**
     * Starts empty rather than null; setTravellers replaces the reference, and removeTraveller and
     * the 910 cancel path change it in place.
     */
    public ArrayList<IrctcBookingTravellerDetailObject> travellers = new ArrayList<>();
    /**
     * Blocks a second booking request while one is in flight; set just before enqueue and cleared
     * in both callbacks.
     */
    public Boolean submitting = Boolean.FALSE;
    /**
     * True from the end of onCreate until onDestroy; the delayed runnable checks it before doing
     * anything.
     */
    public boolean active = false;
    public boolean addressRequired = false;
    public boolean returnToHome = false;
    public final String refundRulesPath = "/static/irctc_refund_rules.pdf";
    public final String insurancePolicyPath = "/static/InsuranceTermCondition.pdf";
    /**
     * -1 means no local booking record is linked yet; getDataFromIntent may fill it from the
     * intent or the view model.
     */
    public Long cybLinkingId = -1L;
    /**
     * When true, onCreate opens the saved travellers picker at once with checkOnResult set, so an
     * empty result closes the screen.
     */
    public boolean openTravellersOnStart = true;
    /**
     * Created on the first showZenleVioForm call; while it is non-null, submitBooking requires a
     * TA yes or no before sending.
     */
    public ZenleVioView taFillFormHelper = null;
    public boolean zenleVioEnabled = false;
    public ZenleVioFlightsModel zenleVioFlights = null;
    public View taFillFormContainer = null;
    /**
     * Counts submit taps blocked because no TA choice was made; a non-zero count switches the
     * logged events to the ...2 variants and is reset once a choice is sent.
     */
    public int taRetryCount = 0;
    /**
     * Screen source tag from the intent, defaulting to ""; when it has a value, an event prefixed
     * with it is logged and the tag is forwarded to the summary.
     */
    public String sourceTag = null;
    /**
     * Passed to ZenleVioView so each TA toggle updates FCS visibility and the FCS default.
     */
    public OnResultListener taToggleListener = isNo -> applyTaSelection(isNo);
    public Refreshable fcsInfoClickListener = () -> onFcsInfoTapped();

    /**
     * Choosing No on TA makes the FCS section visible and sets FCS off; choosing Yes hides it and
     * resets FCS to the remote default. For example, isNo=true gives visibility true and enabled
     * FALSE.
     */
    private void applyTaSelection(boolean isNo) {
        fcsViewModel.getFcsVisibility().setValue(isNo);
        if (isNo) {
            fcsViewModel.setFcsEnabled(Boolean.FALSE);
        } else {
            fcsViewModel.setFcsEnabled(ImageUrlHelper.INSTANCE.getFcsDefault());
        }
    }

    /**
     * Logs the tap, then either asks the view model for refund policy data or shows the dialog at
     * once. The fetched data reaches showFcsRefundDialog through the observer set in
     * observeViewModels. Any exception ends the tap without effect.
     */
    private void onFcsInfoTapped() {
        try {
            BranerenUtils.logEventWithContext("fcs_info_ibutton_click", Braneren.getAppContext());
            // The fetch needs a refund amount per person; with data already loaded, or no amount
            // known, the dialog path runs, and it shows nothing while the data is still null.
            if (fcsViewModel.getCancellationRefundData().getValue() == null && fcsCharge.getRefundedAmountPerPerson() != null) {
                fcsViewModel.getCancellationRefundPolicyData(fcsCharge.getRefundedAmountPerPerson());
            } else {
                showFcsRefundDialog();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns -1 when the launch intent lacks cybItemPosition; the value is forwarded unchanged to
     * the summary screen.
     */
    public final int getCybItemPosition() {
        if (getIntent() != null && getIntent().hasExtra("cybItemPosition")) {
            return getIntent().getIntExtra("cybItemPosition", -1);
        }
        return -1;
    }

    /**
     * Builds the analytics bundle from the selected train, journey date, availability and
     * traveller count, for the TA events in submitBooking. It requires train.fetchedResponse and
     * availabilityStatus to be non-null.
     */
    public final Bundle buildBookingAnalyticsBundle() {
        WebEngageUtils webEngageUtils = WebEngageUtils.INSTANCE;
        TrainListAvailabilityIrctcResponse.AvailabilityDayBasis availabilityDayBasis =
                webEngageUtils.findAvailabilityBasis(train.fetchedResponse.availabilityDayList, train.currentSelectedDate);
        float percentageValue;
        if (availabilityDayBasis != null) {
            // Converts the probability fraction to a percent through a string round trip, e.g.
            // tm_probabilty 0.73 gives 73.0, then later (int) gives 73; -1 marks a missing day
            // entry.
            percentageValue = Float.parseFloat(String.valueOf(availabilityDayBasis.tm_probabilty * 100.0f));
        } else {
            percentageValue = -1.0f;
        }
        Date currentDate = Calendar.getInstance().getTime();
        Bundle bundle = new Bundle();
        bundle.putString("train_number", train.tcode);
        bundle.putString("train_name", train.tname);
        bundle.putString("train_type", train.ttype);
        bundle.putString("arr_time", train.arrive);
        bundle.putString("dep_time", train.depart);
        bundle.putString("duration", train.duration);
        bundle.putString("class", train.preSelectedClass);
        bundle.putString("from_code", train.fetchedResponse.from);
        bundle.putString("to_code", train.fetchedResponse.to);
        bundle.putString("from", train.ostation);
        bundle.putString("to", train.dstation);
        EventManager eventLogger = EventManager.INSTANCE;
        bundle.putString("date", eventLogger.formatServerDate(travelDate));
        bundle.putString("quota", train.selectedQuotaCode);
        // This second put under the "class" key replaces the preSelectedClass value written above.
        bundle.putString("class", train.getSelectedClassCode());
        bundle.putString("source", "booking_form");
        // Availability is added only when parseTrailingInt returns a value for the status text.
        if (webEngageUtils.parseTrailingInt(availabilityStatus) != null) {
            bundle.putInt("availability", webEngageUtils.parseTrailingInt(availabilityStatus));
        }
        if (percentageValue != -1.0f) {
            bundle.putInt("confirmation_chances", (int) percentageValue);
        }
        if (train.fetchedResponse.totalCollectibleAmount != null) {
            // The fare is stored as text and parsed here; non-numeric text throws
            // NumberFormatException out of this method.
            bundle.putDouble("fare", Double.parseDouble(train.fetchedResponse.totalCollectibleAmount));
        }
        // Lower-casing with Locale.ROOT keeps the match independent of the device language, so "WL
        // 12" and "w/l" both count as waiting.
        bundle.putBoolean("is_waiting", availabilityStatus.toLowerCase(Locale.ROOT)
                .contains("wl") || availabilityStatus.toLowerCase(Locale.ROOT).contains("w/l"));
        bundle.putSerializable("travel_date", webEngageUtils.parseIsoDate(webEngageUtils.formatDob(train.currentSelectedDate)));
        if (train.currentSelectedDate != null) {
            bundle.putString("travel_date_string",
                    eventLogger.formatServerDate(BranerenUtils.parseDayMonthYearDashed(train.currentSelectedDate)));
        }
        bundle.putSerializable("searched_date", currentDate);
        // Passenger count reflects the travellers list at the moment the event is built.
        if (travellers != null) {
            bundle.putInt("passenger_count", travellers.size());
        }
        return bundle;
    }

    // 99 = no berth preference, 4 = book only if confirmed berth
    public final short getBerthPreference() {
        if (((RadioButton) findViewById(R.id.bookPrefBerthSelectionNone)).isChecked()) {
            return 99;
        } else if (((RadioButton) findViewById(R.id.bookPrefBerthSelectionConfirm)).isChecked()) {
            return 4;
        } else {
            // With neither radio button checked, the same no-preference value 99 is returned.
            return 99;
        }
    }

    public final void setupReservationChoices() {
        if (BranerenUtils.hasValue(availabilityStatus)) {
            availabilityStatus.toUpperCase();
            findViewById(R.id.reservationChoicesBethOptionContainer);
        }
    }

    /**
     * Runs from prefillContactDetails, after setupSubviews has already shown the insurance row, so
     * the waitlist check overrides the config-based visibility.
     */
    public final void hideInsuranceForWaitlist() {
        if (BranerenUtils.hasValue(availabilityStatus)) {
            String status = availabilityStatus.toUpperCase();
            if (status.contains("WAITING") || status.contains("W/L") || status.contains("WL")) {
                irctc_travel_info_insuarance_checkbox_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prefills the IRCTC ID, email and mobile, then re-renders any travellers already taken from
     * the intent.
     */
    public final void prefillContactDetails() {
        // A previously verified ID takes priority over the profile's ID. Either one goes through
        // checkSavedIrctcId, which fills the field only if the server accepts it.
        if (!IrctcJourneyPrefs.getValidIrctcId(this).isEmpty()) {
            checkSavedIrctcId(IrctcJourneyPrefs.getValidIrctcId(this));
        } else {
            BranerenUserSavedSearchesObject savedSearches = UserProfilePrefs.getUserProfile();
            if (savedSearches != null && savedSearches.getData() != null && savedSearches.getData().getUser() != null) {
                String irctcId = savedSearches.getData().getUser().getIrctc_id();
                if (BranerenUtils.hasValue(irctcId)) {
                    checkSavedIrctcId(irctcId);
                }
            }
        }
        // Email and mobile each prefer the last values typed in this flow over the user profile;
        // empty strings count as missing.
        if (!IrctcJourneyPrefs.getEmailFilled(this).isEmpty()) {
            contactEmailEditText.setText(IrctcJourneyPrefs.getEmailFilled(this));
        } else if (!UserProfilePrefs.getEmail().isEmpty()) {
            contactEmailEditText.setText(UserProfilePrefs.getEmail());
        }
        if (!IrctcJourneyPrefs.getMobileFilled(this).isEmpty()) {
            mobileEditText.setText(IrctcJourneyPrefs.getMobileFilled(this));
        } else if (!UserProfilePrefs.getPhoneNumber().isEmpty()) {
            mobileEditText.setText(UserProfilePrefs.getPhoneNumber());
        }
        setupReservationChoices();
        hideInsuranceForWaitlist();
        // Re-rendering here applies the booking config to travellers that getDataFromIntent copied
        // from the launch intent.
        if (travellers != null && !travellers.isEmpty()) {
            setTravellers(travellers);
        }
    }

    /**
     * Dismisses any open captcha dialog before creating a new one, so only one is on screen.
     */
    @Override
    public void onIrctcIdNeedsCaptcha(String message) {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new ForgotPasswordDialog(this, null, true, this);
        captchaDialog.showDialog(this);
    }

    /**
     * Saves the ID as verified, so validateAndSubmit's stored-ID check passes from now on. When
     * needsLogging is set, the booking is submitted again immediately, continuing the tap that
     * opened the dialog.
     */
    @Override
    public void onIrctcIdVerified(String irctcId, boolean needsLogging) {
        irctcUserIdField.setText(irctcId);
        if (userIdDialog != null) {
            userIdDialog.dismiss();
        }
        userIdDialog = null;
        IrctcJourneyPrefs.setValidIrctcId(irctcId, this);
        if (needsLogging) {
            didTapOnExecuteBookingButton();
        }
    }

    /**
     * Opens the saved travellers picker with request code 910 and the current booking config,
     * quota and travellers. onActivityResult applies the picker's result.
     */
    @Override
    public void openSavedTravellers(boolean checkOnResult) {
        if (train != null && train.fetchedResponse != null && train.fetchedResponse.bkgCfg != null) {
            Intent intent = new Intent(this, SavedTravellersActivity.class);
            intent.putExtra("INTENT_KEY_SELECT_BOOKING_CONFIG", train.fetchedResponse.bkgCfg);
            intent.putExtra("INTENT_KEY_SELECT_QUOTA", train.fetchedResponse.quota);
            intent.putExtra("INTENT_KEY_EXISTING_TRAVELLERS", travellers);
            intent.putExtra("INTENT_KEY_CHECK_ON_RESULT", checkOnResult);
            // The single-traveller extra is forwarded only on the start-up open (checkOnResult
            // true).
            if (getIntent().hasExtra("SELECT_BOOKING_SINGLE_TRAVELLER") && checkOnResult) {
                intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER",
                        (IrctcBookingTravellerDetailObject) getIntent().getParcelableExtra("SELECT_BOOKING_SINGLE_TRAVELLER"));
            }
            if (cybLinkingId.longValue() != -1L) {
                intent.putExtra("INTENT_KEY_CYB_LINKING", cybLinkingId);
            }
            startActivityForResult(intent, 910);
            return;
        }
        showError("Something went wrong");
    }

    /**
     * Adds TA and FCS fields to the serialized request and posts it; on success it records
     * analytics, stores the request and a shortcut, and opens the summary screen. Returns early
     * without a request when a TA or FCS choice is still missing.
     */
    public final void submitBooking(IrctcBookingWithPassengersObject irctcBookingWithPassengersObject) {
        HashMap<String, String> params = new HashMap<>();
        // Every API call in this activity sends the stored access token as a Bearer Authorization
        // header through the params map.
        params.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

        BranerenRetrofitIrctcBookingApiInterface branerenApi =
                ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        // versionName stays "" if the package lookup throws.
        String versionName = "";
        try {
            versionName = Braneren.getAppContext().getPackageManager().getPackageInfo(Braneren.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        irctcBookingWithPassengersObject.versionCode = versionName;
        // The object is serialized with Gson first so extra request fields can be added that the
        // model class does not hold.
        JsonObject jsonObject = new Gson().toJsonTree(irctcBookingWithPassengersObject).getAsJsonObject();
        jsonObject.addProperty("reservationMode", "MOBILE_ANDROID");
        jsonObject.addProperty("platform", "android");
        jsonObject.addProperty("version", "10.1.5.6");

        // Without the TA feature the request still states ta_shown_to_user false, and no other TA
        // keys are added.
        if (!zenleVioEnabled) {
            addTaToForm(jsonObject, false, false, "", "");
        }
        boolean isTAOpted;
        // TA rules apply only after showZenleVioForm has created the helper. NONE blocks the
        // submit and scrolls to the card; NO and YES each add the TA fields and reset
        // taRetryCount. For example, two taps without a choice make the count 2, and a later Yes
        // logs YES_TA_CONTACTDETAIL2.
        if (taFillFormHelper != null) {
            YesNoNone isTAOpt = taFillFormHelper.getZenleVioChoice();
            if (isTAOpt == YesNoNone.NONE) {
                taRetryCount++;
                logFcsTaError();
                if (taFillFormContainer != null) {
                    try {
                        // Posting the scroll lets it run on the UI queue after the current tap is
                        // handled, when the card's position is known.
                        irctcBookingDetailEditScrollView.post(() -> scrollToTaForm());
                    } catch (Exception e) {
                    }
                    return;
                }
                isTAOpted = false;
            } else if (isTAOpt == YesNoNone.NO) {
                BranerenUtils.logEventWithContext("NO_TACARD_CONTACTDETAIL", this);
                EventManager.INSTANCE.logAnalyticsEvent("NO_TACARD_CONTACTDETAIL", buildBookingAnalyticsBundle(), Boolean.FALSE);
                // zenleVioFlights is not null-checked here. The helper only exists after
                // showZenleVioForm, which runs only when zenleVioEnabled was set from a
                // non-null model in getDataFromIntent.
                addTaToForm(jsonObject, true, false, zenleVioFlights.getTaAmountPerHead(), zenleVioFlights.getTaPercentage());
                if (taRetryCount > 0) {
                    BranerenUtils.logEventWithContext("NO_TACARD_CONTACTDETAIL2", this);
                    EventManager.INSTANCE.logAnalyticsEvent("NO_TACARD_CONTACTDETAIL2", buildBookingAnalyticsBundle(), Boolean.FALSE);
                } else {
                    BranerenUtils.logEventWithContext("TA_NO_OPTED", this);
                }
                taRetryCount = 0;
                isTAOpted = false;
            } else if (isTAOpt == YesNoNone.YES && zenleVioFlights != null && zenleVioFlights.isZenleVioEnable() != null) {
                addTaToForm(jsonObject, true, true, zenleVioFlights.getTaAmountPerHead(), zenleVioFlights.getTaPercentage());
                jsonObject.addProperty("ta_max_charge_per_person", zenleVioFlights.getTaMaxChargePerPerson());
                BranerenUtils.logEventWithContext("YES_TA_CONTACTDETAIL", this);
                EventManager.INSTANCE.logAnalyticsEvent("YES_TA_CONTACTDETAIL", buildBookingAnalyticsBundle(), Boolean.FALSE);
                if (taRetryCount > 0) {
                    BranerenUtils.logEventWithContext("YES_TA_CONTACTDETAIL2", this);
                    EventManager.INSTANCE.logAnalyticsEvent("YES_TA_CONTACTDETAIL2", buildBookingAnalyticsBundle(), Boolean.FALSE);
                } else {
                    BranerenUtils.logEventWithContext("TA_YES_OPTED", this);
                }
                taRetryCount = 0;
                isTAOpted = true;
            } else {
                isTAOpted = false;
            }
        } else {
            isTAOpted = false;
        }
        // isFcsCheckPassed may scroll to the FCS card and return false, in which case nothing is
        // sent.
        if (isFcsCheckPassed()) {
            if (fcsViewModel.getFcsEnabled() != null) {
                // fcs_opted is included only when the user or a default has set a value.
                jsonObject.addProperty("fcs_opted", fcsViewModel.getFcsEnabled());
            }
            System.out.println("okk-->" + jsonObject);
            // A Retrofit Call sends nothing until enqueue, so building it before the submitting
            // check has no network effect.
            Call<TrainListAvailabilityIrctcResponseWithPassenger> call =
                    branerenApi.getFareAvlForTrainFromIrctcWithPassengers(
                            train.tcode,
                            BranerenUtils.formatCompactDate(travelDate),
                            train.ocode,
                            train.dcode,
                            train.getSelectedClassCode(),
                            train.fetchedResponse.quota,
                            jsonObject,
                            params
                    );

            if (submitting) {
                return;
            }

            submitting = Boolean.TRUE;
            showLoader(Braneren.getAppContext().getString(R.string.please_wait));
            // Stored on the request object so it reaches the summary screen in the request extra
            // and the is_ta_opted extra.
            irctcBookingWithPassengersObject.isTAOpted = isTAOpted;
            call.enqueue(new Callback<TrainListAvailabilityIrctcResponseWithPassenger>() {
                @Override
                public void onFailure(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Throwable t) {
                    submitting = Boolean.FALSE;
                    showError(getString(R.string.could_not_register_booking));
                    hideLoader();
                }

                @Override
                public void onResponse(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Response<TrainListAvailabilityIrctcResponseWithPassenger> response) {
                    hideLoader();
                    submitting = Boolean.FALSE;
                    // A missing body and a server errorMessage both end with an error toast, and
                    // the form stays open.
                    if (response.body() != null) {
                        TrainListAvailabilityIrctcResponseWithPassenger trainListAvailabilityIrctcResponse = response.body();

                        if (trainListAvailabilityIrctcResponse.errorMessage != null) {
                            showError(trainListAvailabilityIrctcResponse.errorMessage);
                            return;
                        }
                        BranerenUtils.logEventWithContext("OPEN_BOOKING_SUMMARY", TrainBookingDetailFillFormActivity.this);
                        // FCS availability and opt-in are copied onto the request before it is
                        // saved and forwarded, so the summary reads the same values.
                        if (train.fetchedResponse.fcsChargeData.isFcsAvl() != null) {
                            irctcBookingWithPassengersObject.fcsAvailable = train.fetchedResponse.fcsChargeData.isFcsAvl();
                        }
                        if (fcsViewModel.getFcsEnabled() != null) {
                            irctcBookingWithPassengersObject.fcsOpted = fcsViewModel.getFcsEnabled();
                        }
                        try {
                            // With a payload from the launch intent, the short path adds booking
                            // id and passenger count and navigates at once. Without one, the full
                            // bundle is built after the city lookups below, and the local record
                            // is inserted.
                            if (eventPayload != null) {
                                eventPayload.putString("booking_id", trainListAvailabilityIrctcResponse.tm_booking_id);
                                if (travellers != null) {
                                    eventPayload.putInt("passenger_count", travellers.size());
                                }
                                if (BranerenUtils.hasValue(sourceTag)) {
                                    BranerenUtils.logEventWithContext(sourceTag + "_travellers_selected", Braneren.getAppContext());
                                }
                                SearchAnalytics.logEvent("BOOKING_CREATED", eventPayload, Braneren.getAppContext());
                                // The request object is saved before navigation in both analytics
                                // paths, so later screens can read the same passengers.
                                BookingRequestStore.INSTANCE.saveBookingRequest(irctcBookingWithPassengersObject);
                                EventManager eventLogger = EventManager.INSTANCE;
                                eventLogger.logEventWithBundle("proceed_to_book", eventPayload);
                                eventLogger.logEventWithContext("proceed_to_book", eventPayload, getContext());
                                BranerenUtils.logEventWithContext("add_to_cart", TrainBookingDetailFillFormActivity.this);
                                BookingShortCutDM bookingShortCutDM = new BookingShortCutDM(train, irctcBookingWithPassengersObject);
                                bookingShortCutDM.setDate(travelDate);
                                ShortcutDataManager.INSTANCE.saveShortCut(bookingShortCutDM);
                                // Tags the booking id as coming from the listing flow.
                                PaymentAnalytics.setBookingSourcePrefix(response.body().tm_booking_id, "BOOKING_SRC_LISTING");

                                Intent intent = new Intent(TrainBookingDetailFillFormActivity.this, IrctcBookingSummaryActivity.class);
                                intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", response.body());
                                intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", irctcBookingWithPassengersObject);
                                intent.putExtra("INTENT_KEY_BOOKING_SHORTCUT", bookingShortCutDM);
                                intent.putExtra("INTENT_KEY_TRAIN_DATA", train);
                                intent.putExtra("INTENT_KEY_DATE", BranerenUtils.formatDayMonthYearDash(travelDate));
                                intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", eventPayload);
                                intent.putExtra("INTENT_KEY_CYB_LINKING", cybLinkingId);
                                intent.putExtra("cybItemPosition", getCybItemPosition());
                                intent.putExtra("is_ta_opted", irctcBookingWithPassengersObject.isTAOpted);
                                if (BranerenUtils.hasValue(sourceTag)) {
                                    intent.putExtra(TripKeys.intentKeyThisScreenSource, sourceTag);
                                }
                                // The summary is started through loadTrainDetailThen so the
                                // train's station detail can travel with it when available.
                                loadTrainDetailThen(intent);
                            } else {
                                // Navigation here waits for two lookups: the city pair for the
                                // response's from and to codes, then the city of the boarding code
                                // parsed from the field.
                                CYBRepository repository = bookingViewModel.getCybRepository();

                                repository.getCityNameByStationCode(trainListAvailabilityIrctcResponse.from, trainListAvailabilityIrctcResponse.to, cityPair -> {
                                    repository.getCityNameByStationCode(getBoardingCodeFromField(), cityName -> {
                                        WebEngageUtils webEngageUtils = WebEngageUtils.INSTANCE;
                                        TrainListAvailabilityIrctcResponse.AvailabilityDayBasis availabilityDayBasis = webEngageUtils.findAvailabilityBasis(train.fetchedResponse.availabilityDayList, train.currentSelectedDate);
                                        float percentageValue;
                                        if (availabilityDayBasis != null) {
                                            percentageValue = Float.parseFloat(String.valueOf(availabilityDayBasis.tm_probabilty * 100.0f));
                                        } else {
                                            percentageValue = -1.0f;
                                        }

                                        Date currentDate = Calendar.getInstance().getTime();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("train_number", train.tcode);
                                        bundle.putString("train_name", train.tname);
                                        bundle.putString("train_type", train.ttype);
                                        bundle.putString("arr_time", train.arrive);
                                        bundle.putString("dep_time", train.depart);
                                        bundle.putString("duration", train.duration);
                                        bundle.putString("class", train.preSelectedClass);
                                        bundle.putString("from_code", trainListAvailabilityIrctcResponse.from);
                                        bundle.putString("to_code", trainListAvailabilityIrctcResponse.to);
                                        bundle.putString("from", train.ostation);
                                        bundle.putString("to", train.dstation);
                                        EventManager eventLogger = EventManager.INSTANCE;
                                        bundle.putString("date", eventLogger.formatServerDate(travelDate));
                                        bundle.putString("quota", train.selectedQuotaCode);
                                        bundle.putString("class", train.getSelectedClassCode());
                                        bundle.putString("booking_id", trainListAvailabilityIrctcResponse.tm_booking_id);
                                        bundle.putString("source", "booking_form");
                                        bundle.putString("from_City", cityPair.getFirst());
                                        bundle.putString("to_City", cityPair.getSecond());
                                        bundle.putString("booking_id", trainListAvailabilityIrctcResponse.tm_booking_id);
                                        bundle.putString("boarding_station_code", getBoardingCodeFromField());
                                        bundle.putString("boarding_station", getBoardingNameFromField());
                                        bundle.putString("boarding_station_city", cityName);

                                        if (webEngageUtils.parseTrailingInt(availabilityStatus) != null) {
                                            bundle.putInt("availability", webEngageUtils.parseTrailingInt(availabilityStatus));
                                        }
                                        if (percentageValue != -1.0f) {
                                            bundle.putInt("confirmation_chances", (int) percentageValue);
                                        }

                                        if (train.fetchedResponse.totalCollectibleAmount != null) {
                                            bundle.putDouble("fare", Double.parseDouble(train.fetchedResponse.totalCollectibleAmount));
                                        }

                                        bundle.putBoolean("is_waiting", availabilityStatus.toLowerCase(Locale.ROOT)
                                                .contains("wl") || availabilityStatus.toLowerCase(Locale.ROOT).contains("w/l"));

                                        bundle.putSerializable("travel_date", webEngageUtils.parseIsoDate(webEngageUtils.formatDob(train.currentSelectedDate)));
                                        if (train.currentSelectedDate != null) {
                                            Date date = BranerenUtils.parseDayMonthYearDashed(train.currentSelectedDate);
                                            bundle.putString("travel_date_string", eventLogger.formatServerDate(date));
                                        }

                                        bundle.putSerializable("searched_date", currentDate);

                                        if (travellers != null) {
                                            bundle.putInt("passenger_count", travellers.size());
                                        }
                                        if (BranerenUtils.hasValue(sourceTag)) {
                                            BranerenUtils.logEventWithContext(sourceTag + "_travellers_selected", Braneren.getAppContext());
                                        }
                                        SearchAnalytics.logEvent("BOOKING_CREATED", bundle, Braneren.getAppContext());
                                        BookingRequestStore.INSTANCE.saveBookingRequest(irctcBookingWithPassengersObject);
                                        eventLogger.logEventWithBundle("proceed_to_book", bundle);
                                        if (travellers != null) {
                                            // Inserts the local booking record with the boarding
                                            // station and traveller count, linked by cybLinkingId.
                                            bookingViewModel.insertFromBookingObject(irctcBookingWithPassengersObject, cybLinkingId, travelDate, getBoardingCodeFromField(), getBoardingNameFromField(), travellers.size());
                                        }
                                        // Keeping the built bundle means a later submit from this
                                        // screen takes the short payload path.
                                        eventPayload = bundle;
                                        BranerenUtils.logEventWithContext("add_to_cart", TrainBookingDetailFillFormActivity.this);
                                        BookingShortCutDM bookingShortCutDM = new BookingShortCutDM(train, irctcBookingWithPassengersObject);
                                        bookingShortCutDM.setDate(travelDate);
                                        ShortcutDataManager.INSTANCE.saveShortCut(bookingShortCutDM);
                                        PaymentAnalytics.setBookingSourcePrefix(response.body().tm_booking_id, "BOOKING_SRC_LISTING");

                                        Intent intent = new Intent(TrainBookingDetailFillFormActivity.this, IrctcBookingSummaryActivity.class);
                                        intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", (Parcelable) response.body());
                                        intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", irctcBookingWithPassengersObject);
                                        intent.putExtra("INTENT_KEY_BOOKING_SHORTCUT", bookingShortCutDM);
                                        intent.putExtra("INTENT_KEY_TRAIN_DATA", train);
                                        intent.putExtra("INTENT_KEY_DATE", BranerenUtils.formatDayMonthYearDash(travelDate));
                                        intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", eventPayload);
                                        intent.putExtra("INTENT_KEY_CYB_LINKING", cybLinkingId);
                                        intent.putExtra("cybItemPosition", getCybItemPosition());
                                        intent.putExtra("is_ta_opted", irctcBookingWithPassengersObject.isTAOpted);
                                        if (BranerenUtils.hasValue(sourceTag)) {
                                            intent.putExtra(TripKeys.intentKeyThisScreenSource, sourceTag);
                                        }
                                        loadTrainDetailThen(intent);
                                        return null;
                                    });
                                    return null;
                                });
                            }
                        } catch (Exception e) {
                            // Fallback for exceptions thrown while the try block runs: it still
                            // saves the shortcut and opens the summary, but skips analytics and
                            // the source tag and adds the payload only if one exists.
                            BookingShortCutDM bookingShortCutDM = new BookingShortCutDM(train, irctcBookingWithPassengersObject);
                            bookingShortCutDM.setDate(travelDate);
                            ShortcutDataManager.INSTANCE.saveShortCut(bookingShortCutDM);
                            PaymentAnalytics.setBookingSourcePrefix(response.body().tm_booking_id, "BOOKING_SRC_LISTING");

                            Intent intent = new Intent(TrainBookingDetailFillFormActivity.this, IrctcBookingSummaryActivity.class);
                            intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", response.body());
                            intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", irctcBookingWithPassengersObject);
                            intent.putExtra("INTENT_KEY_BOOKING_SHORTCUT", bookingShortCutDM);
                            intent.putExtra("INTENT_KEY_TRAIN_DATA", train);
                            intent.putExtra("INTENT_KEY_DATE", BranerenUtils.formatDayMonthYearDash(travelDate));
                            if (eventPayload != null) {
                                intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", eventPayload);
                            }
                            intent.putExtra("INTENT_KEY_CYB_LINKING", cybLinkingId);
                            intent.putExtra("cybItemPosition", getCybItemPosition());
                            intent.putExtra("is_ta_opted", irctcBookingWithPassengersObject.isTAOpted);
                            loadTrainDetailThen(intent);
                        }
                    } else {
                        showError(getString(R.string.could_not_register_booking));
                    }
                }
            });
        }
    }

    /**
     * Caches the response, then lists the stations in a dialog. A pick rewrites the boarding
     * field, replacing " -" with "," so the text can be split on the first comma by
     * getBoardingCodeFromField and validateAndSubmit. An empty or null list shows nothing.
     */
    public final void showBoardingStationsDialog(IrctcBoardingStationListResponse response) {
        if (response != null) {
            boardingStations = response;
            ArrayList<IrctcBoardingStationListResponse.BoardingStationObject> boardingStationList = response.boardingStationList;
            if (boardingStationList != null && !boardingStationList.isEmpty()) {
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .items(response.boardingStationList)
                        .title(Braneren.getAppContext().getString(R.string.select_station))
                        .negativeText(R.string.cancel)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                boardingPointEditTextTrainBooking.setText(text.toString().replaceAll(" -", ","));
                                dialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    // Clears options the booking config does not allow and forces a berth for children when mandatory
    public final IrctcBookingTravellerDetailObject applyBookingConfigToTraveller(IrctcBookingTravellerDetailObject passenger) {
        TrainListAvailabilityIrctcResponse.BookingConfig bookingConfig = train.fetchedResponse.bkgCfg;
        // These flags are compared as text against "true", ignoring case. The traveller is changed
        // in place and the same instance is returned, so the entry in travellers is changed too.
        if (!bookingConfig.seniorCitizenApplicable.equalsIgnoreCase("true")) {
            passenger.hasOptedForSeniorCitizenConcession = false;
        }
        if (!bookingConfig.bedRollFlagEnabled.equalsIgnoreCase("true")) {
            passenger.hasOptedForBedroll = false;
        }
        if (!bookingConfig.foodChoiceEnabled.equalsIgnoreCase("true")) {
            passenger.food_choice = null;
        }
        if (bookingConfig.childBerthMandatory.equalsIgnoreCase("true")) {
            // The child age limit falls back to 11 when the config value is not numeric; e.g. " 5
            // " gives 5, and a five-year-old then has a berth forced on.
            int maxChildAge = BranerenUtils.isLongParseable(train.fetchedResponse.bkgCfg.maxChildAge.trim())
                    ? Integer.parseInt(train.fetchedResponse.bkgCfg.maxChildAge.trim()) : 11;
            if (passenger.age <= maxChildAge) {
                passenger.hasOptedForBerth = true;
                passenger.opted_berth = true;
            }
        }
        return passenger;
    }

    /**
     * Opens the pending booking screen for the booking id in the remote retry info; does nothing
     * when that info is absent.
     */
    public final void openPendingRetryBooking() {
        RetryBookingBasicInfo info = RemoteConfigStore.getRetryBookingBasicInfo();
        if (info != null) {
            Intent intent = new Intent(this, IrctcBookingPendingActivity.class);
            intent.putExtra(SearchIntentKeys.intentPendingRebook, true);
            intent.putExtra("INTENT_KEY_TM_BOOKING_ID", info.tmBookingId);
            startActivity(intent);
        }
    }

    /**
     * Replaces the list, redraws it under the current booking config, and writes the new passenger
     * count to the linked record when one exists.
     */
    public final void setTravellers(ArrayList<IrctcBookingTravellerDetailObject> travellers) {
        this.travellers = travellers;
        passengerListManager.render(travellers, train.fetchedResponse.bkgCfg, this);
        if (bookingViewModel != null && cybLinkingId.longValue() != -1L) {
            if (this.travellers != null) {
                bookingViewModel.updatePassengerCount(cybLinkingId, this.travellers.size());
            } else {
                bookingViewModel.updatePassengerCount(cybLinkingId, 0);
            }
        }
    }

    /**
     * Re-binds the FCS compose layout with the TA flag and charge data, but only while the view
     * model says FCS is shown.
     */
    public final void updateFcsCharge() {
        if (fcsViewModel.isFcsShown()) {
            fcsLayoutManager.bind(zenleVioEnabled, fcsCharge);
        }
    }

    /**
     * Must run after fcsViewModel is created. New refund data opens the refund dialog, which
     * completes the fetch started in onFcsInfoTapped, and new static data re-binds the FCS layout.
     */
    public final void observeViewModels() {
        fcsViewModel.getCancellationRefundData().observe(this, model -> showFcsRefundDialogFromModel(model));
        fcsViewModel.getFcsStaticData().observe(this, model -> updateFcsChargeFromModel(model));
    }

    /**
     * Puts train code and name plus class, quota and weekday date in a custom action bar view.
     * Without a quota in the response, it shows a toast and finishes the activity.
     */
    public final void setupActionBar() {
        if (train != null && train.fetchedResponse != null && train.fetchedResponse.quota != null) {
            setTitle("");
            getSupportActionBar().setDisplayOptions(20);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(R.layout.train_irctc_passenger_detail_edit_activity_header);
            View headerView = getSupportActionBar().getCustomView();
            if (headerView != null && train != null) {
                TextView trainNameView = (TextView) headerView.findViewById(R.id.trainNameCodeIrctcDetailEditFormHeader);
                TextView minorDetailsView = (TextView) headerView.findViewById(R.id.minorDetailsIrctcDetailEditFormHeader);
                trainNameView.setMaxLines(1);
                String trainName = train.tcode + " - " + train.tname;
                // quotaCodeToName is applied to both the class code and the trimmed quota code.
                String minorDetails = BranerenUtils.quotaCodeToName(train.getSelectedClassCode())
                        + " | "
                        + BranerenUtils.quotaCodeToName(train.fetchedResponse.quota.trim())
                        + " | " + BranerenUtils.formatDateWithWeekday(travelDate);
                trainNameView.setText(trainName);
                minorDetailsView.setText(minorDetails);
            }
            return;
        }
        ToastHelper.showToastOnClick("Something went wrong Please try again", null);
        finish();
    }

    @Override
    public void onIrctcSignUpTapped() {
        startActivityForResult(new Intent(this, IrctcSignupActivity.class), 1122);
    }

    /**
     * Does nothing until refund data has loaded; requireNonNull throws if the policy URL is
     * missing.
     */
    public final void showFcsRefundDialog() {
        if (fcsViewModel.getCancellationRefundData().getValue() != null) {
            FcsCancellationRefundDataModel viewData = fcsViewModel.getCancellationRefundData().getValue();
            Objects.requireNonNull(viewData);
            String policyUrl = fcsViewModel.getFcsCancellationPolicyUrl();
            Objects.requireNonNull(policyUrl);
            FcsCancellationBottomSheet.newInstance(viewData, policyUrl).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Opens the compulsory ID dialog prefilled with the ID that has not yet been verified.
     */
    public final void showIrctcIdDialog(String presentIrctcUserId) {
        userIdDialog = new DisplayModule(this, true, this);
        userIdDialog.showWithUserId(this, presentIrctcUserId);
    }

    /**
     * isCompulsory is true when validation finds the field empty and false when the user taps the
     * field.
     */
    public final void showIrctcIdDialogForEdit(boolean isCompulsory) {
        userIdDialog = new DisplayModule(this, isCompulsory, this);
        userIdDialog.show(this);
        userIdDialog.setUserId(irctcUserIdField.getText().toString());
    }

    @Override
    public void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Opens the single traveller editor with request code 911; onActivityResult applies the edited
     * or deleted traveller.
     */
    @Override
    public void editTraveller(IrctcBookingTravellerDetailObject existingPassengerDetail) {
        Intent intent = new Intent(this, AddAndEditTravellertActivity.class);
        intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", existingPassengerDetail);
        intent.putExtra("INTENT_KEY_SELECT_BOOKING_CONFIG", train.fetchedResponse.bkgCfg);
        intent.putExtra("INTENT_KEY_SELECT_QUOTA", train.fetchedResponse.quota);
        intent.putExtra("INTENT_FILL_FORM_ACTIVITY", true);
        if (preselectedTraveller != null) {
            intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", preselectedTraveller);
        }
        startActivityForResult(intent, 911);
    }

    public final void startWithTrainDetail(Intent intent) {
        if (trainDetail != null) {
            intent.putExtra("INTENT_KEY_TRAIN_DETAIL", trainDetail);
        }
        startActivity(intent);
    }

    /**
     * Uses the cached train detail if present; otherwise searches by train code and caches the
     * result. A failed search still starts the intent, just without the detail.
     */
    public final void loadTrainDetailThen(final Intent intent) {
        if (trainDetail != null) {
            startWithTrainDetail(intent);
            return;
        }
        new StationSearchTask(train.tcode) {
            @Override
            public void didFindStationsWithStationsArray(TrainDetailObject searchResultsObject) {
                trainDetail = searchResultsObject;
                startWithTrainDetail(intent);
            }

            @Override
            public void didGetErrorWithException(Exception e) {
                startWithTrainDetail(intent);
            }
        }.execute();
    }

    /**
     * The label text is the only toggle state: a label containing "hide" in any case means the
     * section is open, so this tap closes it.
     */
    @OnClick(R.id.showAdvancedOptionTextView)
    public void didTapOnAdvancedOptions() {
        if (showAdvancedOptionTextView.getText().toString().toLowerCase().contains("hide")) {
            showAdvancedOptionTextView.setText(LanguageHelper.getStringById(R.string.show_advanced_options));
            arrowImageView.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.down_arrow));
            showAdvancedOptionsLayout.setVisibility(View.GONE);
        } else {
            showAdvancedOptionTextView.setText(LanguageHelper.getStringById(R.string.hide_advance_options));
            arrowImageView.setImageDrawable(ContextCompat.getDrawable(Braneren.getAppContext(), R.drawable.up_arrow));
            showAdvancedOptionsLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.showMoreOptionsTextview)
    public void didTapOnShowMoreAdditionalOptions() {
        // Exact case-insensitive match on "hide", the text set by the else branch below.
        if (showMoreOptionsTextview.getText().toString().equalsIgnoreCase("hide")) {
            showMoreOptionsTextview.setText("SHOW MORE OPTIONS");
            moreOptionsExpandableLayout.setExpanded(false, true);
        } else {
            showMoreOptionsTextview.setText("HIDE");
            moreOptionsExpandableLayout.setExpanded(true, true);
        }
    }

    /**
     * Checks the form in order, stopping at the first problem with a toast or field error. It then
     * builds the request object and may ask the split-coach or child-fare question before handing
     * off to fillPincodeAndSubmit.
     */
    public final void validateAndSubmit() {
        if (travellers == null || travellers.size() == 0) {
            ToastHelper.showToast(getString(R.string.add_atleast_one_pass), true);
            irctcBookingDetailEditScrollView.smoothScrollTo(0, 0);
            return;
        }
        // validateForm returns an error message or null; the message is shown as a toast.
        String gstErrorMessage = alraViaHelper.validateForm(train);
        if (gstErrorMessage != null) {
            showError(gstErrorMessage);
            return;
        }

        // The text is not trimmed yet. Email is optional, so an empty field passes, but a field of
        // only spaces gets an error.
        String trimmedText = contactEmailEditText.getText().toString();
        if (trimmedText.length() > 0 && trimmedText.trim().length() == 0) {
            contactEmailEditText.setError(getString(R.string.enter_valid_email));
            contactEmailEditText.requestFocus();
            return;
        }
        if (!trimmedText.trim().isEmpty() && !BranerenUtils.matchesEmailPattern(trimmedText.trim())) {
            contactEmailEditText.setError(getString(R.string.enter_valid_email));
            contactEmailEditText.requestFocus();
            return;
        }

        String email = trimmedText.trim();
        String mobile = mobileEditText.getText().toString().trim();

        if (!BranerenUtils.isValidMobileNumber(mobile)) {
            mobileEditText.setError(getString(R.string.enter_valid_phone));
            mobileEditText.requestFocus();
            return;
        } else if (irctcUserIdField.getText().toString().isEmpty()) {
            showError(getString(R.string.valid_irctc_id_fill));
            View irctcContactInfoCard = this.findViewById(R.id.contactInfoCardContainer);
            scrollToView(irctcContactInfoCard);
            showIrctcIdDialogForEdit(true);
            return;
        } else if (!BranerenUtils.hasValue(IrctcJourneyPrefs.getValidIrctcId(this))) {
            showIrctcIdDialog(irctcUserIdField.getText().toString());
            return;
        }
        if (addressRequired && !contactHelper.validate(irctcBookingDetailEditScrollView)) {
            return;
        }

        // Takes the code between the first comma and " (": "NEW DELHI, NDLS (16:50)" splits to "
        // NDLS (16:50)", then " NDLS", then "NDLS". A field without a comma throws, and the method
        // returns without any message.
        String boardingStation;
        try {
            boardingStation = boardingPointEditTextTrainBooking.getText()
                    .toString()
                    .split(",")[1]
                    .split(" \\(")[0]
                    .trim();
        } catch (Exception e) {
            return;
        }
        boolean isChildOpted = false;

        final IrctcBookingWithPassengersObject irctcBookingObject = new IrctcBookingWithPassengersObject();
        if (addressRequired) {
            irctcBookingObject.tktAddress = contactHelper.getAddress();
        }
        irctcBookingObject.autoUpgradationSelected =
                irctc_travel_info_auto_upgrade_checkbox.isChecked() ? "true" : "false";
        irctcBookingObject.travelInsuranceOpted =
                irctc_travel_info_insuarance_checkbox.isChecked();

        irctcBookingObject.boardingStation = boardingStation;
        irctcBookingObject.boardingStationFull = boardingPointEditTextTrainBooking.getText()
                .toString()
                .split(",")[0].trim();

        irctcBookingObject.reservationUptoStation = train.dcode;
        irctcBookingObject.reservationUptoStationFull = train.dstation;
        irctcBookingObject.email = email;
        irctcBookingObject.mobileNumber = mobile;
        // An empty coach field is sent as null rather than "".
        irctcBookingObject.coachId = preferedCoachIdField.getText().toString().isEmpty()
                                     ? null : preferedCoachIdField.getText().toString();
        // Sends the berth preference as text, "99" or "4".
        irctcBookingObject.reservationChoice = "" + (int) getBerthPreference();
        irctcBookingObject.address = "";
        irctcBookingObject.wsUserLogin =
                irctcUserIdField.getText().toString().trim();

        // Age thresholds default to 58 for senior women, 60 for senior men and 11 for children,
        // and each is replaced by its config value when numeric.
        int idFromWomen = 58;
        int idFrom = BranerenUtils.isLongParseable(train.fetchedResponse.bkgCfg.srctznAge.trim())
                ? Integer.parseInt(train.fetchedResponse.bkgCfg.srctznAge.trim()) : 60;
        if (BranerenUtils.isLongParseable(train.fetchedResponse.bkgCfg.srctnwAge.trim())) {
            idFromWomen = Integer.parseInt(train.fetchedResponse.bkgCfg.srctnwAge.trim());
        }
        int idTill = 11;
        if (BranerenUtils.isLongParseable(train.fetchedResponse.bkgCfg.maxChildAge.trim())) {
            idTill = Integer.parseInt(train.fetchedResponse.bkgCfg.maxChildAge.trim());
        }

        int passCount = 0;
        int infantCount = 0;
        // Under-fives go to the infant list and the rest to the passenger list, each numbered from
        // 1. For ages 30, 3 and 8, that is passenger 1, infant 1 and passenger 2. The booking
        // config is applied only to non-infants.
        for (IrctcBookingTravellerDetailObject traveller : travellers) {
            if (traveller.age < 5) {
                infantCount++;
                IrctcBookingRequestInfantDetailObject irctcBookingRequestInfantDetailObject = IrctcBookingRequestInfantDetailObject.getObjectForDetails(traveller, infantCount);
                irctcBookingObject.infantList.add(irctcBookingRequestInfantDetailObject);
                continue;
            }
            passCount++;
            IrctcBookingRequestPassengerDetailObject irctcBookingRequestPassengerDetailObject = IrctcBookingRequestPassengerDetailObject.getPassengerObjectFromPassenger(applyBookingConfigToTraveller(traveller), passCount, idFrom, idFromWomen, idTill);
            irctcBookingObject.passengerList.add(irctcBookingRequestPassengerDetailObject);
            // A child at or under the age limit with a berth triggers the full-fare notice below.
            if (traveller.age <= idTill && traveller.hasOptedForBerth) {
                isChildOpted = true;
            }
        }
        // Exactly two senior travellers in SS/GN quota may be asked about split coach allotment
        int splitCoach = 0;
        if (train.fetchedResponse.quota.equalsIgnoreCase("SS") || train.fetchedResponse
                .quota.equalsIgnoreCase("GN")) {
            int count = 0;
            for (IrctcBookingTravellerDetailObject passenger : travellers) {
                // Uses fixed ages, 60 for M and 45 for F, not the config thresholds; for example,
                // M 62 and F 50 as the only two travellers ask the split-coach question.
                if ((passenger.gender.equalsIgnoreCase("M") && passenger.age >= 60) || (passenger.gender.equalsIgnoreCase("F") && passenger.age >= 45)) {
                    count += 1;
                }
            }
            if (count == 2 && travellers.size() == 2) {
                splitCoach = 1;
            }
        }

        // GST goes into the request only when the section is expanded and a GST number is typed.
        // City is left null so fillPincodeAndSubmit looks it up from the pin code.
        if (alraViaHelper.expandLayout.isExpanded() && !alraViaHelper.gstNumberInput.getText().toString().trim()
                .isEmpty()) {
            IrctcBookingRequestGSTInfoObject gstInfoObject = new IrctcBookingRequestGSTInfoObject();
            gstInfoObject.gstIn = alraViaHelper.gstNumberInput.getText().toString().trim();
            gstInfoObject.nameOnGst = BranerenUtils.replaceNonAlnumWithSpace(alraViaHelper.companyNameInput.getText().toString().trim());
            gstInfoObject.flat = BranerenUtils.replaceNonAlnumWithSpace(alraViaHelper.flatNumberInput.getText().toString().trim());
            gstInfoObject.street = BranerenUtils.replaceNonAlnumWithSpace(alraViaHelper.streetNameInput.getText().toString().trim());
            gstInfoObject.pin = alraViaHelper.pincodeInput.getText().toString().trim();

            irctcBookingObject.gstDetails = gstInfoObject;
        }
        // At most one question is shown, and split coach wins over the child notice. Each answer
        // path continues to fillPincodeAndSubmit, and the split-coach dialog cannot be dismissed
        // without answering.
        if (splitCoach != 0) {
            String splitCoachString = getString(R.string.split_coach_info_booking);
            new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .content(splitCoachString)
                    .cancelable(false)
                    .positiveText(getString(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            irctcBookingObject.ssQuotaSplitCoach = "Y";
                            fillPincodeAndSubmit(irctcBookingObject);
                        }
                    })
                    .negativeText(getString(R.string.no))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            irctcBookingObject.ssQuotaSplitCoach = "N";
                            fillPincodeAndSubmit(irctcBookingObject);
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (isChildOpted) {
            String childMessage = getString(R.string.full_fare_for_child_opted);
            DialogHelper.showCallbackDialog(
                    TrainBookingDetailFillFormActivity.this,
                    getString(R.string.important),
                    childMessage, Boolean.FALSE,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            fillPincodeAndSubmit(irctcBookingObject);
                            dialog.dismiss();
                        }
                    });
        } else {
            fillPincodeAndSubmit(irctcBookingObject);
        }
        // Email and mobile are stored as soon as validation passes, before any dialog is answered
        // or the request sent, so prefillContactDetails reuses them next time.
        IrctcJourneyPrefs.setEmailAndMobileFilled(contactEmailEditText.getText().toString(), irctcBookingObject.mobileNumber, this);
    }

    /**
     * Returns false only when FCS is shown and available, TA is off, no FCS choice exists and the
     * remote default is false. In that case it also scrolls to the card and shows its error.
     * Otherwise it fills a missing choice with the default and returns true.
     */
    public final boolean isFcsCheckPassed() {
        if (fcsViewModel.isFcsShown() && train.fetchedResponse.fcsChargeData.isFcsAvl()) {
            if (zenleVioEnabled) {
                if (fcsViewModel.getFcsEnabled() == null) {
                    fcsViewModel.setFcsEnabled(ImageUrlHelper.INSTANCE.getFcsDefault());
                }
            } else if (fcsViewModel.getFcsEnabled() == null) {
                ImageUrlHelper imageUrlHelper = ImageUrlHelper.INSTANCE;
                if (!imageUrlHelper.getFcsDefault()) {
                    irctcBookingDetailEditScrollView.post(() -> scrollToFcsView());
                    fcsViewModel.getFcsErrorVisible().setValue(Boolean.TRUE);
                    fcsViewModel.setFcsErrorShown(true);
                    BranerenUtils.logEventWithContext("fcs_error_note_booking", this);
                    return false;
                }
                fcsViewModel.setFcsEnabled(imageUrlHelper.getFcsDefault());
            }
        }
        return true;
    }

    /**
     * Asks the server whether the ID is valid and writes it into the field only on success. It
     * does not mark the ID as verified, so validateAndSubmit may still open the ID dialog. A
     * failed call just hides the loader.
     */
    public final void checkSavedIrctcId(String irctcUserId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        showLoader(Braneren.getAppContext().getString(R.string.verify_irctc_id));
        ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class)
                .checkUserValidityForIrctc(irctcUserId, true, params).enqueue(new Callback<IrctcUserIdValidationResponse>() {
            @Override
            public void onResponse(Call<IrctcUserIdValidationResponse> call, Response<IrctcUserIdValidationResponse> response) {
                hideLoader();
                if (response.body() != null) {
                    String userStatus = response.body().status;
                    if (userStatus != null) {
                        String[] userStatusSplit = userStatus.split("#");
                        // The status is '#'-separated and needs at least four parts, a first part
                        // "1" and a second part other than "0": "1#2#a#b" passes, while "1#0#a#b"
                        // and "0#2#a#b" do not.
                        if (userStatusSplit.length >= 4 && !userStatusSplit[1].equalsIgnoreCase("0") && userStatusSplit[0].equalsIgnoreCase("1")) {
                            irctcUserIdField.setText(irctcUserId);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<IrctcUserIdValidationResponse> call, Throwable t) {
                hideLoader();
            }
        });
    }

    /**
     * Reads the launch extras into fields and sets up the local booking record link and the FCS
     * compose layout. Nothing is read, and the FCS views are not created, when the intent has no
     * extras.
     */
    public final void getDataFromIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            travelDate = (Date) getIntent().getExtras().get("INTENT_KEY_DATE_IRCTC_BOOKING");
            train = (TrainListBranerenResponse.Train) getIntent().getExtras().getParcelable("INTENT_KEY_TRAIN_IRCTC_BOOKING");
            searchedDate = getIntent().getExtras().getString("INTENT_KEY_SEARCHED_DATE_IRCTC_BOOKING");
            availabilityStatus = getIntent().getStringExtra("INTENT_KEY_TRAIN_AVL_DATA");
            addressRequired = getIntent().getBooleanExtra("INTENT_KEY_DEST_ADD_REQ", false);
            eventPayload = getIntent().getBundleExtra("INTENT_KEY_EVENT_PAYLOAD");
            if (getIntent().hasExtra("INTENT_KEY_IMP_MSG_ARRAY")) {
                impMessages = getIntent().getStringArrayListExtra("INTENT_KEY_IMP_MSG_ARRAY");
            }
            preselectedTraveller = getIntent().getParcelableExtra("SELECT_BOOKING_SINGLE_TRAVELLER");
            returnToHome = getIntent().getBooleanExtra(IrctcBookingRoutes.Companion.getSourceKey(), false);
            if (getIntent().hasExtra("INTENT_KEY_CYB_LINKING")) {
                cybLinkingId = getIntent().getLongExtra("INTENT_KEY_CYB_LINKING", -1L);
            }
            sourceTag = getIntent().getExtras().getString(TripKeys.intentKeyThisScreenSource, "");
            // Because travellers starts as an empty list, a present selected-travellers extra
            // replaces it and turns off the picker-on-start.
            if (getIntent().hasExtra("SELECT_BOOKING_SELECTED_TRAVELLERS")
                    && getIntent().getParcelableArrayListExtra("SELECT_BOOKING_SELECTED_TRAVELLERS") != null) {
                if (travellers == null) {
                    travellers = new ArrayList<>();
                    openTravellersOnStart = true;
                } else {
                    travellers = getIntent().getParcelableArrayListExtra("SELECT_BOOKING_SELECTED_TRAVELLERS");
                    openTravellersOnStart = false;
                }
            }
            if (getIntent().hasExtra(TripKeys.zenleVioModelKey)) {
                ZenleVioFlightsModel zenleVioModel = (ZenleVioFlightsModel) getIntent()
                        .getParcelableExtra(TripKeys.zenleVioModelKey);
                zenleVioFlights = zenleVioModel;
                // TA is enabled only when the model and its flag are non-null and the flag is
                // TRUE.
                if (zenleVioModel != null && zenleVioModel.isZenleVioEnable() != null) {
                    zenleVioEnabled = Boolean.TRUE.equals(zenleVioFlights.isZenleVioEnable());
                    System.out.println("isZenleVioEnabledFill-->" + zenleVioEnabled);
                }
            }
            // With no linking id from the intent, looks up a record by origin, destination and
            // train code. The check after the lookup sees the found id only if the callback has
            // already run; otherwise a new record is inserted.
            if (bookingViewModel != null && cybLinkingId.longValue() == -1L) {
                if (train != null) {
                    String ocode = train.ocode;
                    String dcode = train.dcode;
                    String tcode = train.tcode;
                    try {
                        bookingViewModel.getPrimaryKeyByRequiredField(ocode, dcode, tcode, id -> onCybLinkingIdFound(id));
                        if (cybLinkingId.longValue() == -1L) {
                            bookingViewModel.insertWithZenleVio(train, availabilityStatus, travelDate, null, null, id -> onCybLinkingIdCreated(id));
                        }
                    } catch (Exception e) {
                    }
                }
            }
            fcsComposeView = (ComposeView) findViewById(R.id.fcs_compose_view_holder);
            fcsLayoutManager = new FcsBookingFillFormLayoutManager(fcsComposeView, this, fcsViewModel, fcsInfoClickListener);
        }
    }

    /**
     * Shows the signup helper's view in a dialog that cannot be cancelled by back or outside taps;
     * dismissConfirmDialog closes it.
     */
    public final void showConfirmDialog(Boolean logEventOnProceed, Boolean isSignedUp, String whatsappNotificationMessage) {
        confirmDialogContent = new SignupDialogHelper(this, whatsappNotificationMessage, logEventOnProceed, isSignedUp, this);
        confirmDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .theme(Theme.LIGHT)
                .cancelable(false)
                .customView(confirmDialogContent.rootView, true)
                .show();
    }

    @Override
    public void onUserIdConfirmed(String userId) {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        if (userIdDialog != null) {
            userIdDialog.setUserId(userId);
        }
    }

    /**
     * Handles three results: 910 from the picker, 911 from the single editor, and 1122 from
     * signup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 910) {
            // On OK the extras are assumed present; any other result, including OK without the
            // list, goes to the else branch.
            if (resultCode == Activity.RESULT_OK && data.getExtras().keySet().contains(
                    "SELECT_BOOKING_SELECTED_TRAVELLERS")) {
                ArrayList<IrctcBookingTravellerDetailObject> selectedTravellers = data.getExtras().getParcelableArrayList("SELECT_BOOKING_SELECTED_TRAVELLERS");
                if (selectedTravellers != null) {
                    setTravellers(selectedTravellers);
                }
            } else {
                if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled picker that reports zero saved travellers empties the list;
                    // either way the list is redrawn.
                    if (data != null && data.getBooleanExtra("ZERO_SAVED_TRAVELLER", false)) {
                        this.travellers.clear();
                    }
                    setTravellers(this.travellers);
                }
                // After the start-up open, an empty list leaves the screen, going home first when
                // returnToHome is set.
                if (data != null && data.getBooleanExtra("INTENT_KEY_CHECK_ON_RESULT", false)) {
                    if (this.travellers == null || travellers.size() == 0) {
                        if (returnToHome) {
                            onBackPressed();
                        } else {
                            finish();
                        }
                    }
                }
            }
        } else if (requestCode == 911) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getExtras().keySet().contains("SELECT_BOOKING_SINGLE_TRAVELLER")) {
                    IrctcBookingTravellerDetailObject traveller =
                            (IrctcBookingTravellerDetailObject) data.getExtras()
                                    .getParcelable("SELECT_BOOKING_SINGLE_TRAVELLER");
                    if (traveller != null) {
                        Boolean isInTravellers = Boolean.FALSE;
                        // Travellers are matched by non-zero id, so an unsaved traveller with id 0
                        // is never replaced, and the list is redrawn only when a match was found.
                        for (IrctcBookingTravellerDetailObject trv : travellers) {
                            if (trv.id != 0 && trv.id == traveller.id) {
                                int index = travellers.indexOf(trv);
                                this.travellers.set(index, traveller);
                                isInTravellers = Boolean.TRUE;
                            }
                        }
                        if (isInTravellers) {
                            setTravellers(this.travellers);
                        }
                    }
                }

                // A deletion is applied only when INTENT_KEY_PASSENGER_DELETED is true and the
                // "id" extra is not -1.
                if (!data.getBooleanExtra("INTENT_KEY_PASSENGER_DELETED", false)) {
                    return;
                }
                int idToRemove = data.getIntExtra("id", -1);
                if (idToRemove != -1) {
                    IrctcBookingTravellerDetailObject tobRemoved = null;
                    for (IrctcBookingTravellerDetailObject trv : travellers) {
                        if (trv.id != 0 && trv.id == idToRemove) {
                            tobRemoved = trv;
                            break;
                        }
                    }
                    if (tobRemoved != null) {
                        removeTraveller(tobRemoved);
                    }
                }
            }
        } else if (requestCode == 1122 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            // A signed-up user ID is pushed into the open ID dialog; it is dropped when no dialog
            // is open.
            String signedUpUserId = data.getExtras().getString("EDIT_ACTIVITY_SIGNEDUP_USER_ID", null);
            if (signedUpUserId != null && userIdDialog != null) {
                userIdDialog.setUserId(signedUpUserId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; with returnToHome set, the main screen is then
        // opened and this one finished.
        super.onBackPressed();
        if (returnToHome) {
            startActivity(new Intent(this, TeldeZaMainActivityV2.class));
            finish();
        }
    }

    /**
     * Order matters: locale before super, views bound before setupSubviews reads them, and both
     * view models built before getDataFromIntent and observeViewModels use them. The picker opens
     * last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLocaleHelper.attach(this);
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.activity_train_booking_detail_fill_form, null, false);
        baseBranerenActivityMainLayoutContainer.addView(contentView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        ButterKnife.bind(this);
        bookingViewModel = new ViewModelProvider(this, viewModelFactory).get(CybExtendedViewModel.class);
        fcsViewModel = new ViewModelProvider(this, viewModelFactory).get(TrainBookingDetailFillFormViewModel.class);
        setupSubviews();
        observeViewModels();
        scheduleDelayedCheck();
        if (openTravellersOnStart) {
            openSavedTravellers(true);
        }
        active = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removes the pin code listener from the destination address view; an exception here,
            // e.g. when setup never reached contactHelper, is ignored.
            contactHelper.removePinCodeWatcher();
        } catch (Exception e) {
        }
        active = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        showAddPassengerBanner();
        sendAnalyticsData();
    }

    @OnClick(R.id.cancellationPolicyTextView)
    public void onTapCancellationPolicyRead() {
        // Opens the refund rules PDF in an external viewer; with no app able to view PDFs, a toast
        // is shown instead.
        Intent refundRulesPdfIntent = new Intent(Intent.ACTION_VIEW);
        refundRulesPdfIntent.setDataAndType(
                Uri.parse("https://" + BranerenUtils.baseUrl + refundRulesPath),
                "application/pdf");
        try {
            startActivity(refundRulesPdfIntent);
        } catch (ActivityNotFoundException e) {
            showError(getString(R.string.no_pdf_reader_cancellation));
        }
    }

    @OnClick(R.id.travelInsuranceCostLabel)
    public void onTapInsurancePolicyRead() {
        Intent insurancePolicyPdfIntent = new Intent(Intent.ACTION_VIEW);
        insurancePolicyPdfIntent.setDataAndType(Uri.parse("https://" + BranerenUtils.baseUrl + insurancePolicyPath),
                "application/pdf");
        try {
            startActivity(insurancePolicyPdfIntent);
        } catch (ActivityNotFoundException e) {
            showError(getString(R.string.no_pdf_reader_insurance));
        }
    }

    /**
     * Writes ta_shown_to_user, and the opted flag, fee and percentage only when shown. For
     * example, (true, false, fee, perc) adds all four keys, with ta_opted false.
     */
    public final void addTaToForm(JsonObject jsonObject, boolean isShown, boolean isOpted, String feePerPerson, String percentage) {
        jsonObject.addProperty("ta_shown_to_user", isShown);
        if (isShown) {
            jsonObject.addProperty("ta_opted", isOpted);
            jsonObject.addProperty("ta_fee_per_person", feePerPerson);
            jsonObject.addProperty("ta_perc", percentage);
        }
    }

    /**
     * Shows the TA card and creates its helper once, holding the card and this activity by weak
     * references. Views, listeners and the payable amount are bound again on each call.
     */
    public final void showZenleVioForm() {
        View view = findViewById(R.id.taFillFormContainer);
        taFillFormContainer = view;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (taFillFormHelper == null) {
                taFillFormHelper = new ZenleVioView(new WeakReference<>(taFillFormContainer), new WeakReference<>(this), taToggleListener);
            }
            if (taFillFormHelper != null) {
                taFillFormHelper.bindViews();
                taFillFormHelper.setupListeners();
                taFillFormHelper.showPayableAmount(zenleVioFlights);
            }
        }
    }

    /**
     * Reads the intent, then builds the header, boarding text, date alert, insurance row,
     * passenger list, address card and helpers in that order, and prefills last. The TA card is
     * added at the end when enabled.
     */
    public final void setupSubviews() {
        getDataFromIntent();
        fcsCharge = train.fetchedResponse.fcsChargeData;
        setupActionBar();
        // The boarding field uses the "Name, CODE (time)" format that the comma-split parsing
        // expects, using the chosen boarding station when the train has one and the origin
        // otherwise.
        if (train.boardingCode != null && train.boardingStation != null && train.boardingTime != null) {
            boardingPointEditTextTrainBooking.setText(train.boardingStation + ", " + train.boardingCode + " ("
                    + train.depart + ")");
        } else if (train != null && train.ocode != null && train.ostation != null && train.depart != null) {
            boardingPointEditTextTrainBooking.setText(train.ostation + ", " + train.ocode + " (" + train.depart + ")");
        }
        if (searchedDate != null) {
            showDateChangedAlert(searchedDate, BranerenUtils.formatDayMonthYearDash(travelDate));
        }
        // The insurance row appears only when the config flag is "true". It starts checked only
        // when the charge text parses as a number; otherwise it stays unchecked and the label
        // shows the raw text.
        if (train != null && train.fetchedResponse != null && train.fetchedResponse.bkgCfg != null
                && train.fetchedResponse.bkgCfg.travelInsuranceEnabled != null
                && train.fetchedResponse.bkgCfg.travelInsuranceEnabled.equalsIgnoreCase("true")) {
            irctc_travel_info_insuarance_checkbox_container.setVisibility(View.VISIBLE);
            travelInsuranceCostLabel.setText("(" + getString(R.string.rs) + " "
                    + train.fetchedResponse.travelInsuranceCharge
                    + Braneren.getAppContext().getString(R.string.slash_person));
            try {
                Double.parseDouble(train.fetchedResponse.travelInsuranceCharge);
                irctc_travel_info_insuarance_checkbox.setChecked(true);
            } catch (NumberFormatException e) {
            }
        } else {
            irctc_travel_info_insuarance_checkbox_container.setVisibility(View.GONE);
        }
        passengerListManager = new PassengerListManager(this, this);
        View destinationAddressCard = findViewById(R.id.irctc_booking_form_dest_add_card);
        if (addressRequired) {
            destinationAddressCard.setVisibility(View.VISIBLE);
        } else {
            destinationAddressCard.setVisibility(View.GONE);
        }
        // The address view gets the destination and origin codes, and is shown only when the
        // intent requires an address.
        contactHelper = new DestinationAddressView(this, destinationAddressCard, train.dcode, train.ocode);
        impMessagesSheet = new ImpMsgBottomSheet(this);
        alraViaHelper = new AlraViaHolder(findViewById(R.id.expandlayoutAlraVia));
        prefillContactDetails();
        if (zenleVioEnabled) {
            showZenleVioForm();
        }
    }

    @Override
    public void onForgotIrctcIdTapped() {
        startActivity(new Intent(this, IrctcIdRecoveryActivity.class));
    }

    /**
     * Logs the TA error note only while the FCS section is shown and FCS is available.
     */
    public final void logFcsTaError() {
        if (fcsViewModel.isFcsShown() && train.fetchedResponse.fcsChargeData.isFcsAvl()) {
            BranerenUtils.logEventWithContext("fcs_ta_error_note_booking", this);
        }
    }

    public final void showCovidMessages() {
        if (impMessages != null && impMessages.size() > 0) {
            impMessagesSheet.showMessages(impMessages);
        }
    }

    /**
     * Shows the rebook banner only when the remote retry info allows it and its train number,
     * origin and destination match this train; runs on every resume. Any exception hides the
     * banner.
     */
    public final void showAddPassengerBanner() {
        RetryBookingBasicInfo info = RemoteConfigStore.getRetryBookingBasicInfo();
        LinearLayout banner = (LinearLayout) findViewById(R.id.addPassengerRebookBanner);
        try {
            if (info != null && info.canShowForAddPassenger()) {
                if (info.train_number.equalsIgnoreCase(train.tcode) && info.toCode.equalsIgnoreCase(train.dcode)
                        && info.fromCode.equalsIgnoreCase(train.ocode)) {
                    new FormValidationUiState(banner, this).bind(info);
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
                }
            } else {
                banner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the GST state and city from the pin code when GST details are present without a
     * city, and then submits. Without GST, or with a city already set, it submits at once.
     */
    public final void fillPincodeAndSubmit(IrctcBookingWithPassengersObject irctcBookingWithPassengersObject) {
        if (irctcBookingWithPassengersObject.gstDetails != null &&
            irctcBookingWithPassengersObject.gstDetails.city == null) {

            HashMap<String, String> params = new HashMap<>();
            params.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

            Call<fare.ApiJsonResponse> pincodeDetailsCall = ApiClients.getBranerenRetrofit()
                    .create(BranerenRetrofitIrctcBookingApiInterface.class)
                    .getPincodeDetailsFromIrctcWithoutCity(irctcBookingWithPassengersObject.gstDetails.pin, params);
            showLoader(getString(R.string.validating_pincode_for_gst));
            pincodeDetailsCall.enqueue(new Callback<fare.ApiJsonResponse>() {
                @Override
                public void onFailure(Call<fare.ApiJsonResponse> call, Throwable t) {
                    hideLoader();
                    showError(getString(R.string.not_getting_pincode_for_gst));
                }

                @Override
                public void onResponse(Call<fare.ApiJsonResponse> call, Response<fare.ApiJsonResponse> response) {
                    hideLoader();
                    if (response.body() != null) {
                        // Both state and cityList must be present. cityList may be one value or an
                        // array, and for an array the first element is used.
                        if (response.body().has("state") && response.body().has("cityList")) {
                            irctcBookingWithPassengersObject.gstDetails.state = response.body().get("state").getAsString();
                            if (response.body().get("cityList").isPrimitive()) {
                                irctcBookingWithPassengersObject.gstDetails.city = response.body().get("cityList").getAsString();
                            } else {
                                try {
                                    irctcBookingWithPassengersObject.gstDetails.city = response.body().get("cityList").getAsArray().get(0).getAsString();
                                } catch (Exception e) {
                                    showError(getString(R.string.not_getting_city_for_gst));
                                }
                            }
                            submitBooking(irctcBookingWithPassengersObject);
                        } else {
                            showError(getString(R.string.not_getting_pincode_for_gst));
                        }
                    } else {
                        showError(getString(R.string.not_getting_pincode_for_gst));
                    }
                }
            });
        } else {
            submitBooking(irctcBookingWithPassengersObject);
        }
    }

    /**
     * Compares the two date strings trimmed and ignoring case. When they differ, it shows both as
     * day and month in the banner and hides it after 10 seconds through the main looper.
     */
    public final void showDateChangedAlert(String searchedDateString, String selectedDateString) {
        if (!searchedDateString.trim()
                .equalsIgnoreCase(selectedDateString.trim())) {
            TextView dateChangeDetailsTextView = (TextView) findViewById(R.id.dateChangedAlertText);
            String selectedDateInText =
                    BranerenUtils.formatDayMonth(BranerenUtils.parseDayMonthYearDashed(selectedDateString));
            dateChangeDetailsTextView.setText(this.getString(R.string.searched_for_and_selected_for,
                    BranerenUtils.formatDayMonth(BranerenUtils.parseDayMonthYearDashed(searchedDateString)),
                    selectedDateInText
            ));

            dateAlertBannerViewEditACtivity.setVisibility(View.VISIBLE);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dateAlertBannerViewEditACtivity.setVisibility(View.GONE);
                }
            }, 10000L);
        }
    }

    /**
     * Finds the traveller with indexOf, removes it, deletes it from the linked record and redraws.
     * A traveller not in the list changes nothing.
     */
    @Override
    public void removeTraveller(IrctcBookingTravellerDetailObject traveller) {
        int index = travellers.indexOf(traveller);
        if (index >= 0 && index < travellers.size()) {
            travellers.remove(traveller);
            try {
                if (bookingViewModel != null) {
                    bookingViewModel.deletePassengerAndCybId(traveller.id, cybLinkingId);
                }
            } catch (Exception e) {
            }
            passengerListManager.render(travellers, train.fetchedResponse.bkgCfg, this);
        }
    }

    public final void showLoader(String title) {
        // A null title shows "Please wait".
        String loaderTitle = title == null ? "Please wait" : title;
        loaderBookingDetailFillForm.setTitle(loaderTitle);
        loaderBookingDetailFillForm.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the cached list when present. Otherwise it fetches stations for this train, date, route
     * and class, and the dialog method caches them.
     */
    public final void fetchBoardingStations() {
        if (boardingStations != null) {
            showBoardingStationsDialog(boardingStations);
            return;
        }
        showLoader(Braneren.getAppContext().getString(R.string.get_boarding_stations));
        BranerenRetrofitIrctcBookingApiInterface branerenApi =
                ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        branerenApi.getIrctcBoardingStationsList(train.tcode, BranerenUtils.formatCompactDate(travelDate), train.ocode, train.dcode, train.getSelectedClassCode())
                .enqueue(new Callback<IrctcBoardingStationListResponse>() {
            @Override
            public void onFailure(Call<IrctcBoardingStationListResponse> call, Throwable t) {
                hideLoader();
                showError(getString(R.string.get_boarding_station_err));
            }

            @Override
            public void onResponse(Call<IrctcBoardingStationListResponse> call, Response<IrctcBoardingStationListResponse> response) {
                hideLoader();
                if (response.body() != null) {
                    showBoardingStationsDialog(response.body());
                } else {
                    showError(getString(R.string.get_boarding_station_err));
                }
            }
        });
    }

    /**
     * Lookup callback from getDataFromIntent; the id links later record updates.
     */
    private void onCybLinkingIdFound(long id) {
        cybLinkingId = id;
    }

    private void onCybLinkingIdCreated(long id) {
        cybLinkingId = id;
    }

    /**
     * Runs after the post in submitBooking, when the card's top position reflects the finished
     * layout.
     */
    private void scrollToTaForm() {
        irctcBookingDetailEditScrollView.setScrollY(taFillFormContainer.getTop());
    }

    private void showFcsRefundDialogFromModel(FcsCancellationRefundDataModel fcsCancellationRefundDataModel) {
        showFcsRefundDialog();
    }

    private void updateFcsChargeFromModel(FcsStaticDataBasicModel staticDataModel) {
        updateFcsCharge();
    }

    private void scrollToFcsView() {
        irctcBookingDetailEditScrollView.setScrollY(fcsComposeView.getTop());
    }

    /**
     * Same split as in validateAndSubmit but returns "" instead of aborting, for the analytics
     * bundle and the local record.
     */
    public final String getBoardingCodeFromField() {
        try {
            return boardingPointEditTextTrainBooking.getText()
                    .toString()
                    .split(",")[1]
                    .split(" \\(")[0]
                    .trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Text before the first comma, e.g. "NEW DELHI" from "NEW DELHI, NDLS (16:50)".
     */
    public final String getBoardingNameFromField() {
        try {
            return boardingPointEditTextTrainBooking.getText().toString().split(",")[0].trim();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void showError(String errorMessage) {
        ToastHelper.showToastOnClick(errorMessage, null);
    }

    @Override
    public void onRebookTapped() {
        openPendingRetryBooking();
    }

    @Override
    public void onConfirmDialog(Boolean isLogin, Boolean isPassengerSelected, String whatsappNumberMessage) {
        showConfirmDialog(isLogin, isPassengerSelected, whatsappNumberMessage);
    }

    public final void scheduleDelayedCheck() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (active) {
                        if (travellers != null && travellers.size() > 0) {
                            getIntent().getStringExtra(TripKeys.intentKeyThisScreenSource);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, 8000L);
    }

    public final void hideLoader() {
        loaderBookingDetailFillForm.setVisibility(View.GONE);
    }

    @OnClick(R.id.bExecuteTrainBookIrctcPassengerForm)
    public void didTapOnExecuteBookingButton() {
        validateAndSubmit();
    }

    /**
     * Gives the anonymous callbacks in submitBooking this activity as a Context.
     */
    public final Context getContext() {
        return this;
    }

    @Override
    public void onSignedUp() {
    }

    @OnClick(R.id.contactEmailClearTextView)
    public void onClearEmailTap() {
        contactEmailEditText.setText("");
    }

    @OnClick(R.id.contactMobileClearTextView)
    public void onClearPhoneField() {
        mobileEditText.setText("");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.boardingPointEditTextTrainBooking)
    public void onTapBoardingStationChange() {
        fetchBoardingStations();
    }

    @OnClick(R.id.covidPolicyTextView)
    public void onTapCovidPolicyTextView() {
        showCovidMessages();
    }

    @OnClick(R.id.irctcUserIdField)
    public void onTapIrctcUserIdField() {
        showIrctcIdDialogForEdit(false);
    }

    /**
     * Records the screen view each time the activity resumes.
     */
    public final void sendAnalyticsData() {
        ((Braneren) getApplication()).trackScreenView("Train Booking Passenger Edit Screen");
    }

    @Override
    public void onError(String errorMessage) {
        ToastHelper.showToastOnClick(errorMessage, null);
    }

    /**
     * Posts the scroll so it runs after layout, then scrolls until the target's bottom edge sits
     * at the top of the view.
     */
    public final void scrollToView(View target) {
        irctcBookingDetailEditScrollView.post(new Runnable() {
            @Override
            public void run() {
                irctcBookingDetailEditScrollView.scrollTo(0, target.getBottom());
            }
        });
    }
}
