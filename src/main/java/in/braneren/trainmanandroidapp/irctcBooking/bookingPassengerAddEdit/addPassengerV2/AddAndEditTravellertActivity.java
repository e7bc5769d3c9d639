/*
 * Runs a Compose screen for adding or editing train-booking travellers, backed by an
 * AddEditTravellerViewModel built lazily from an injected factory. onCreate injects dependencies,
 * sets the Compose content, then loads intent extras into the view model, applies its config flags
 * and subscribes to its LiveData. The observers turn view-model flags into actions: submitting the
 * traveller, returning travellers to the caller, forwarding to TrainBookingDetailFillFormActivity,
 * going back, or recomputing the auto-select flag. Injection must run before the view model is
 * first read, because the lazy delegate pulls the factory at that moment.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.TrainBookingDetailFillFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.support.TripKeys;

import app.berth.AddAndEditPassengerLayout;
import app.di6.AddEditTravellerViewModel;

public final class AddAndEditTravellertActivity extends AppCompatActivity {

    /**
     * Filled by AndroidInjection.inject in onCreate; getViewModelFactory throws if it is read
     * while still unset.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The first getValue builds the view model through ViewModelProvider, so any access before
     * injection fails in getViewModelFactory.
     */
    public final Lazy viewModel$delegate;

    public final AddEditTravellerViewModel getViewModel() {
        return (AddEditTravellerViewModel) this.viewModel$delegate.getValue();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap();

    public AddAndEditTravellertActivity() {
        // The view model is created on first use with the injected factory.
        this.viewModel$delegate = LazyKt.lazy(() -> {
            return new ViewModelProvider(AddAndEditTravellertActivity.this, this.getViewModelFactory()).get(AddEditTravellerViewModel.class);
        });
    }

    /**
     * Restores the age-dependent choices of a prefilled traveller. Berth, bedroll and senior flags
     * are copied only when age is above 4. The senior form opens only when the booking config's
     * seniorCitizenApplicable equals "true" ignoring case and the traveller opted for the
     * concession. For example, age 70 with "TRUE" and the option set calls setShowSenior(true); a
     * null config gives a null string, which fails the comparison.
     */
    public final void initAgeFields() {
        IrctcBookingTravellerDetailObject irctcBookingTravellerDetailObject = getViewModel().getTraveller().getValue();
        if (getViewModel().getTraveller().getValue().age > 4) {
            getViewModel().setBerthOpted(getViewModel().getTraveller().getValue().opted_berth);
            getViewModel().setRedirectPending(getViewModel().getTraveller().getValue().hasOptedForBedroll);
            TrainListAvailabilityIrctcResponse.BookingConfig bookingConfig = getViewModel().getBookingConfig();
            String str = bookingConfig != null ? bookingConfig.seniorCitizenApplicable : null;
            if (StringsKt.equals(str, "true", true) && getViewModel().getTraveller().getValue().hasOptedForSeniorCitizenConcession) {
                getViewModel().setShowSenior(true);
            }
        }
        // Runs for every age, including 4 and below; the age is passed as text, so 3 becomes "3".
        getViewModel().onAgeChanged("" + getViewModel().getTraveller().getValue().age);
    }

    /**
     * resetForm comes first so a reused view model carries no earlier traveller into this form.
     * With no extras, the screen closes with result code 0, RESULT_CANCELED.
     */
    public final void loadIntentExtras() {
        getViewModel().resetForm();
        Intent intent = getIntent();
        if (intent == null || getIntent().getExtras() == null) {
            setResult(0);
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        Intrinsics.checkNotNull(extras);
        // A supplied traveller prefills the form and marks save and name as valid; if the key
        // exists but holds no parcelable, checkNotNull throws.
        if (extras.keySet().contains("SELECT_BOOKING_SINGLE_TRAVELLER")) {
            MutableState<IrctcBookingTravellerDetailObject> travellerForm = getViewModel().getTraveller();
            Bundle extras2 = getIntent().getExtras();
            IrctcBookingTravellerDetailObject traveller = extras2 != null ? (IrctcBookingTravellerDetailObject) extras2.getParcelable("SELECT_BOOKING_SINGLE_TRAVELLER") : null;
            Intrinsics.checkNotNull(traveller);
            travellerForm.setValue(traveller);
            getViewModel().setAutoSelectEnabled(false);
            getViewModel().getSaveEnabled().setValue(true);
            getViewModel().getNameValid().setValue(true);
        }
        AddEditTravellerViewModel viewModel = getViewModel();
        Bundle extras3 = getIntent().getExtras();
        // Absent keys leave the config and quota null and both boolean flags false.
        viewModel.setBookingConfig(extras3 != null ? (TrainListAvailabilityIrctcResponse.BookingConfig) extras3.getParcelable("INTENT_KEY_SELECT_BOOKING_CONFIG") : null);
        AddEditTravellerViewModel viewModel2 = getViewModel();
        Bundle extras4 = getIntent().getExtras();
        viewModel2.setQuota(extras4 != null ? extras4.getString("INTENT_KEY_SELECT_QUOTA") : null);
        AddEditTravellerViewModel viewModel3 = getViewModel();
        Bundle extras5 = getIntent().getExtras();
        viewModel3.setAddingMultipleTravellers(extras5 != null && extras5.getBoolean("INTENT_KEY_NO_PASSENGER_ADDED"));
        AddEditTravellerViewModel viewModel4 = getViewModel();
        Bundle extras6 = getIntent().getExtras();
        viewModel4.setEditMode(extras6 != null && extras6.getBoolean("INTENT_FILL_FORM_ACTIVITY"));
        // Options load after config and quota are set, and initAgeFields runs last because it
        // reads the booking config.
        getViewModel().loadChoiceOptions();
        initAgeFields();
    }

    /**
     * Valid only when save-enabled, name-valid and adding-traveller are all true; a null value
     * compares unequal to true and counts as invalid.
     */
    public final boolean isFormValid() {
        if (Intrinsics.areEqual(getViewModel().getSaveEnabled().getValue(), (Object) true) && Intrinsics.areEqual(getViewModel().getNameValid().getValue(), (Object) true)) {
            return Intrinsics.areEqual(getViewModel().getAddingTraveller().getValue(), (Object) true);
        }
        return false;
    }

    /**
     * Forwards the booking details to the fill-form screen with the current traveller attached,
     * then finishes this screen. Without the INTENT_KEY_BOOKING_DETAIL extra it returns and does
     * nothing; if that bundle lacks a train, checkNotNull throws.
     */
    public final void launchFillFormActivity() {
        if (getIntent().getExtras() == null || !getIntent().hasExtra("INTENT_KEY_BOOKING_DETAIL")) {
            return;
        }
        Bundle bundleExtra = getIntent().getBundleExtra("INTENT_KEY_BOOKING_DETAIL");
        TrainListBranerenResponse.Train train = bundleExtra != null ? (TrainListBranerenResponse.Train) bundleExtra.getParcelable("INTENT_KEY_TRAIN_IRCTC_BOOKING") : null;
        Intrinsics.checkNotNull(train);
        Date serializable = (Date) bundleExtra.getSerializable("INTENT_KEY_DATE_IRCTC_BOOKING");
        String string = bundleExtra.getString("INTENT_KEY_TRAIN_AVL_DATA");
        String string2 = bundleExtra.getString("INTENT_KEY_SEARCHED_DATE_IRCTC_BOOKING");
        boolean z = bundleExtra.getBoolean("INTENT_KEY_DEST_ADD_REQ");
        ArrayList stringArrayList = bundleExtra.getStringArrayList("INTENT_KEY_IMP_MSG_ARRAY");
        String string3 = bundleExtra.getString(TripKeys.intentKeyThisScreenSource);
        Intent intent = new Intent(this, TrainBookingDetailFillFormActivity.class);
        intent.putExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING", train);
        intent.putExtra("INTENT_KEY_DATE_IRCTC_BOOKING", serializable);
        intent.putExtra("INTENT_KEY_TRAIN_AVL_DATA", string);
        intent.putExtra("INTENT_KEY_SEARCHED_DATE_IRCTC_BOOKING", string2);
        intent.putExtra("INTENT_KEY_DEST_ADD_REQ", z);
        intent.putExtra("INTENT_KEY_IMP_MSG_ARRAY", stringArrayList);
        intent.putExtra(TripKeys.intentKeyThisScreenSource, string3);
        intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", getViewModel().getTravellerObject());
        startActivity(intent);
        finish();
    }

    /**
     * Every observer is bound to this activity's lifecycle, so callbacks stop once it is
     * destroyed.
     */
    public final void observeViewModel() {
        getViewModel().getShowBerth().observe(this, (value) -> {
            AddAndEditTravellertActivity.onBerthSectionVisibleChanged(AddAndEditTravellertActivity.this, value);
        });
        getViewModel().getShowFood().observe(this, (value) -> {
            AddAndEditTravellertActivity.onFoodSectionVisibleChanged(AddAndEditTravellertActivity.this, value);
        });
        getViewModel().getShowInfant().observe(this, (value) -> {
            AddAndEditTravellertActivity.onChildFormVisibleChanged(AddAndEditTravellertActivity.this, value);
        });
        getViewModel().getShowSeniorForm().observe(this, (value) -> {
            AddAndEditTravellertActivity.onSeniorCitizenVisibleChanged(AddAndEditTravellertActivity.this, value);
        });
        getViewModel().getSaveEnabled().observe(this, (value) -> {
            AddAndEditTravellertActivity.onSaveEnabledChanged(AddAndEditTravellertActivity.this, value);
        });
        getViewModel().getNameValid().observe(this, (value) -> {
            AddAndEditTravellertActivity.onAddNextEnabledChanged(AddAndEditTravellertActivity.this, value);
        });
        getViewModel().getAddingTraveller().observe(this, (value) -> {
            AddAndEditTravellertActivity.onNewTravellerFlagChanged(AddAndEditTravellertActivity.this, value);
        });
        getViewModel().getBackClicked().observe(this, (value) -> {
            AddAndEditTravellertActivity.onFoodChoiceVisibleChanged(AddAndEditTravellertActivity.this, value);
        });
    }

    /**
     * In edit mode only the first traveller is sent as a single Parcelable, so the list must hold
     * at least one entry then; otherwise the whole list goes under the same key.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        if (getViewModel().isEditMode()) {
            intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", (Parcelable) getViewModel().getAllTravellers().get(0));
        } else {
            intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", getViewModel().getAllTravellers());
        }
        // -1 is RESULT_OK, which tells the caller that the extras hold travellers.
        setResult(-1, intent);
        finish();
    }

    /**
     * Only a true value acts; it submits the traveller with true, while the food handler below
     * submits with false.
     */
    public static final void onBerthSectionVisibleChanged(AddAndEditTravellertActivity addAndEditTravellertActivity, Boolean bool) {
        if (bool.booleanValue()) {
            addAndEditTravellertActivity.getViewModel().submitTraveller(true);
        }
    }

    public static final void onFoodSectionVisibleChanged(AddAndEditTravellertActivity addAndEditTravellertActivity, Boolean bool) {
        if (bool.booleanValue()) {
            addAndEditTravellertActivity.getViewModel().submitTraveller(false);
        }
    }

    /**
     * A true value ends the screen by handing the collected travellers back to the caller.
     */
    public static final void onChildFormVisibleChanged(AddAndEditTravellertActivity addAndEditTravellertActivity, Boolean bool) {
        if (bool.booleanValue()) {
            addAndEditTravellertActivity.returnResult();
        }
    }

    public static final void onSeniorCitizenVisibleChanged(AddAndEditTravellertActivity addAndEditTravellertActivity, Boolean bool) {
        if (bool.booleanValue()) {
            addAndEditTravellertActivity.launchFillFormActivity();
        }
    }

    /**
     * This handler and the next two ignore the new value and recompute validity from all three
     * flags, so a change to any one of them refreshes auto-select.
     */
    public static final void onSaveEnabledChanged(AddAndEditTravellertActivity addAndEditTravellertActivity, Boolean bool) {
        addAndEditTravellertActivity.getViewModel().setAutoSelectEnabled(addAndEditTravellertActivity.isFormValid());
    }

    public static final void onAddNextEnabledChanged(AddAndEditTravellertActivity addAndEditTravellertActivity, Boolean bool) {
        addAndEditTravellertActivity.getViewModel().setAutoSelectEnabled(addAndEditTravellertActivity.isFormValid());
    }

    public static final void onNewTravellerFlagChanged(AddAndEditTravellertActivity addAndEditTravellertActivity, Boolean bool) {
        addAndEditTravellertActivity.getViewModel().setAutoSelectEnabled(addAndEditTravellertActivity.isFormValid());
    }

    /**
     * Wired to the back-click LiveData; a true value runs the same path as the system back button.
     */
    public static final void onFoodChoiceVisibleChanged(AddAndEditTravellertActivity addAndEditTravellertActivity, Boolean bool) {
        if (bool.booleanValue()) {
            addAndEditTravellertActivity.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // With at least one traveller, the result is set and the activity finished before the
        // default back handling runs; with none, the result stays at whatever was set earlier.
        if (getViewModel().getAllTravellers().size() > 0) {
            returnResult();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection precedes super.onCreate so that the factory exists before anything can build
        // the view model.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1689958206, true, (Function2<Composer, Integer, Unit>) (composer, i) -> {
            // Nothing changed since the last composition: skip this group.
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1689958206, i, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.AddAndEditTravellertActivity.onCreate.<anonymous> (AddAndEditTravellertActivity.kt:40)");
            }
            // The layout gets the same view model instance, so the UI and the observers below
            // share one state.
            new AddAndEditPassengerLayout().mainView(AddAndEditTravellertActivity.this.getViewModel());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }));
        // Extras load after setContent but before applyConfigFlags, which sees the config and
        // quota just set; observers are attached last, after the form state is in place.
        loadIntentExtras();
        getViewModel().applyConfigFlags();
        observeViewModel();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // This call throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }
}
