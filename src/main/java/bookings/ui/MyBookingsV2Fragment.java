/*
 * Fragment that shows the user's train bookings through Compose. onCreateView has to run first: it
 * injects the factory, creates the view model, loads station and train names into it, and then
 * sets a Compose tree whose callbacks call back into this fragment. A booking tap reaches
 * handleBookingClick, which opens a PNR detail or pending-booking screen depending on type and
 * status. Book again saves a prefilled search and opens home. Every onResume asks the view model
 * to fetch bookings again.
 */
package bookings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.booking6.RecentSearchManager;
import app.model.DeepLinkRouter;
import app.support.ToastHelper;
import app.support.TripKeys;

import dagger.android.support.AndroidSupportInjection;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.models.BookingType;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.mybookings.MyIrctcBookingsActivity;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MyBookingsV2Fragment extends Fragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set in onCreateView; getViewModel throws UninitializedPropertyAccessException until then.
     */
    public MyBookingsV2ViewModel viewModel;

    public MyBookingsV2Fragment() {
        super();
    }

    /**
     * Static entry point the booking-tap callback uses to reach the click handler.
     */
    public static final void forwardBookingClick(MyBookingsV2Fragment fragment, MyBookingItemData myBookingItemData) {
        fragment.handleBookingClick(myBookingItemData);
    }

    /**
     * For IRCTC bookings, a status containing paid shows a refund toast, a missing booking id
     * shows an expired toast, a pending, expired or manually_cancelled status opens the pending
     * screen, and anything else opens PNR detail. Non-booked TA items open PNR detail. Any other
     * type only logs the event.
     */
    public final void handleBookingClick(MyBookingItemData item) {
        BranerenUtils.logEvent("my_booking_card_click");
        if (item.getBookingType() == BookingType.IRCTC_BOOKING) {
            String statusLower = item.getStatus();
            boolean paid = false;
            // A null status counts as not paid; lowercasing first makes the check
            // case-insensitive, so 'PAID' becomes 'paid' and matches.
            if (statusLower != null) {
                String lowerCase = statusLower.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                paid = StringsKt.contains(lowerCase, "paid", false);
            }
            if (paid) {
                ToastHelper.showToastOnClick("Your amount will be refunded within 2-3 days", null);
                return;
            } else if (item.getBookingId() == null) {
                ToastHelper.showToastOnClick("Booking expired", null);
                return;
            } else {
                // A null status with a booking id reaches here; every equality check against null
                // is false, so it opens PNR detail.
                String status = item.getStatus();
                // Status is compared without surrounding whitespace and ignoring case
                String trimmedStatus = status != null ? status.trim() : null;
                // For example, ' Pending ' trims to 'Pending', equals 'pending' ignoring case, and
                // goes to the pending screen.
                if (!StringsKt.equals(trimmedStatus, "pending", true) && !StringsKt.equals(trimmedStatus, "expired", true) && !StringsKt.equals(trimmedStatus, "manually_cancelled", true)) {
                    Intent intent = new Intent(getActivity(), TrainPnrDetailActivityV2.class);
                    intent.putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", item.getBookingId());
                    intent.putExtra("in.braneren.key.pnrnum", item.getPnrNumber());
                    intent.putExtra(TripKeys.intentKeyThisScreenSource, MyIrctcBookingsActivity.class.getName());
                    startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(getActivity(), IrctcBookingPendingActivityV2.class);
                intent2.putExtra("INTENT_KEY_TM_BOOKING_ID", item.getBookingId());
                intent2.putExtra(TripKeys.intentKeyThisScreenSource, MyIrctcBookingsActivity.class.getName());
                intent2.putExtra("from", "myBooking");
                startActivity(intent2);
                return;
            }
        } else if (item.getBookingType() == BookingType.NON_BOOKED_TA_BOOKING) {
            Intent intent3 = new Intent(getActivity(), TrainPnrDetailActivityV2.class);
            intent3.putExtra("in.braneren.key.pnrnum", item.getPnrNumber());
            intent3.putExtra("INTENT_KEY_NON_BOOKED_PNR_TA", true);
            intent3.putExtra(TripKeys.intentKeyThisScreenSource, MyIrctcBookingsActivity.class.getName());
            startActivity(intent3);
        }
    }

    /**
     * Must run after setViewModel, since getViewModel throws before that.
     */
    public final void loadStationsAndTrains() {
        getViewModel().loadStationCodes(BranerenUtils.loadStationNames(getContext()));
        getViewModel().loadTrainNames(BranerenUtils.readAllTrainsFromJSONFile(getContext()));
    }

    /**
     * The null return after the throw is never reached.
     */
    public final MyBookingsV2ViewModel getViewModel() {
        MyBookingsV2ViewModel myBookingsV2ViewModel = this.viewModel;
        if (myBookingsV2ViewModel != null) {
            return myBookingsV2ViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * Throws if read before AndroidSupportInjection.inject has filled the field.
     */
    public final ViewModelProvider.Factory getViewModelFactory$app_release() {
        ViewModelProvider.Factory viewModelFactory2 = this.viewModelFactory;
        if (viewModelFactory2 != null) {
            return viewModelFactory2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Injection has to come before the next line, which reads the injected factory.
        AndroidSupportInjection.inject(this);
        // Because the provider is scoped to this fragment, it returns the same view model for as
        // long as the fragment's store lives.
        setViewModel(new ViewModelProvider(this, getViewModelFactory$app_release()).get(MyBookingsV2ViewModel.class));
        loadStationsAndTrains();
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root.
        View root = inflater.inflate(R.layout.compose_view_holder, (ViewGroup) null, false);
        MyBookingsV2FragmentUi ui = new MyBookingsV2FragmentUi(getViewModel());

        // Prefills a search for the booked route and opens the booking screen
        final class BookAgainHandler extends Lambda implements Function1 {
            BookAgainHandler() {
                super(1);
            }

            /**
             * A null item skips the saved search but still opens home and logs the event.
             */
            public final void bookAgain(MyBookingItemData data) {
                if (data != null) {
                    MyBookingsV2Fragment fragment = MyBookingsV2Fragment.this;
                    TrainRecentSearchIrctcQuery query = new TrainRecentSearchIrctcQuery();
                    query.fromCode = data.getBoarding();
                    query.toCode = data.getDest();
                    // The search is prefilled with class ALL, quota GN and today's date, and the
                    // view model resolves the station names from the codes.
                    query.classCode = "ALL";
                    query.quotaCode = "GN";
                    query.journeyDate = BranerenUtils.formatDayMonthYearDash(Calendar.getInstance().getTime());
                    query.fromStation = fragment.getViewModel().resolveStationName(data.getBoarding());
                    query.toStation = fragment.getViewModel().resolveStationName(data.getDest());
                    RecentSearchManager.saveRecentSearchWithObject(query, fragment.getContext());
                }
                Fragment host = MyBookingsV2Fragment.this;
                host.startActivity(DeepLinkRouter.buildHomeIntent(host.getContext()));
                BranerenUtils.logEvent("my_booking_book_again");
            }

            @Override
            public Object invoke(Object o) {
                bookAgain((MyBookingItemData) o);
                return Unit.INSTANCE;
            }
        }
        // Created once per onCreateView and carried through Content and Body fields, so
        // recompositions reuse this one handler.
        BookAgainHandler bookAgainHandler = new BookAgainHandler();
        ComposeView composeView = (ComposeView) root.findViewById(R.id.compose_view);
        // Key 1199518943 matches the trace key Content reports, pairing this instance with that
        // lambda.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1199518943, true, new MyBookingsV2Fragment$Content(ui, bookAgainHandler, this)));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again after returning from a detail or
        // pending screen.
        getViewModel().fetchAllBookings();
    }

    public final void setViewModel(MyBookingsV2ViewModel myBookingsV2ViewModel) {
        // Throws on null before storing.
        Intrinsics.checkNotNullParameter(myBookingsV2ViewModel, "<set-?>");
        this.viewModel = myBookingsV2ViewModel;
    }
}
