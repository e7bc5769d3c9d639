/*
 * Runs two end-to-end checks of free cancellation. The first builds the train, fare and traveller
 * state that the train list and traveller picker would pass on, and opens the Compose booking
 * form. It then accepts the free-cancellation prompt and checks that the payment screen's fare
 * includes the per-person charge. The second books a ticket with free cancellation through
 * PnrCancelJobTest's helpers, cancels its passenger from the PNR page, and checks that the refund
 * dialog returns the whole fare. Both tests lean on static helpers of other job tests
 * (BookingStatusJobTest.post, MyBookingsJobTest.node and tap, PnrCancelJobTest.book and
 * openBooked).
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fcs.FcsRefundDialog;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 24: the booking form offers free cancellation; the user takes it and the booking is sent with it. Cancelled from
 * its PNR page, such a ticket gets its whole fare back.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCancellationJobTest extends AppTestSupport {

    @Test
    public void optingInShowsRefundAndSendsIt() throws Exception {
        signIn();
        // The same day feeds two places: the enquiry path as yyyyMMdd and the form intent as a
        // Date at local midnight. Both must agree, and five days ahead keeps the journey in the
        // future.
        LocalDate day = LocalDate.now().plusDays(5);
        // The train list's fare and availability for the class, as the list hands the train on.
        JsonObject avl = BookingStatusJobTest.post("/services/irctc/taenqservices/avlFareenquiry/12951/"
                + day.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "/MMCT/NDLS/3A/GN/N", "{}");
        // These fields repeat the enquiry path's train number, origin, destination, class and
        // quota. fetchedResponse carries the enquiry's reply the way the list hands it on.
        TrainListBranerenResponse.Train train = new TrainListBranerenResponse.Train();
        train.tcode = "12951";
        train.ocode = "MMCT";
        train.dcode = "NDLS";
        train.tclass = "3A";
        train.selectedQuotaCode = "GN";
        train.fetchedResponse = new Gson().fromJson(avl, TrainListAvailabilityIrctcResponse.class);
        IrctcBookingTravellerDetailObject asha = new IrctcBookingTravellerDetailObject();
        asha.name = "Asha Verma";
        asha.age = 30;
        asha.gender = "F";
        asha.berth_choice = "NC";
        asha.nationality = "IN";
        ArrayList<IrctcBookingTravellerDetailObject> travellers = new ArrayList<>();
        travellers.add(asha);
        // The IRCTC id and contact details an earlier booking left filled.
        IrctcJourneyPrefs.setValidIrctcId("ashaverma", RuntimeEnvironment.getApplication());
        IrctcJourneyPrefs.setEmailAndMobileFilled("asha@example.com", PHONE, RuntimeEnvironment.getApplication());
        // As IrctcBookingRoutes.navigateToBookingDetail opens the form, with the travellers chosen before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailFormActivity.class)
                .putExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING", train)
                .putExtra("INTENT_KEY_DATE_IRCTC_BOOKING", Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()))
                .putExtra("INTENT_KEY_TRAIN_AVL_DATA", "AVAILABLE")
                .putParcelableArrayListExtra("SELECT_BOOKING_SELECTED_TRAVELLERS", travellers);
        // setup() drives create, start and resume, so the Compose content is attached before its
        // nodes are searched.
        BookingDetailFormActivity activity = Robolectric.buildActivity(BookingDetailFormActivity.class, intent).setup().get();
        // The form's UI is a single ComposeView, the first child of android.R.id.content. Every
        // text lookup below goes through it.
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(waitFor(() -> MyBookingsJobTest.node(view, "PROCEED TO BOOK") != null));

        // Proceeding with the choice still open asks first: the whole fare back for a charge computed from it.
        MyBookingsJobTest.tap(MyBookingsJobTest.node(view, "PROCEED TO BOOK"));
        // The prompt offers back the enquiry's totalFare.
        int total = avl.get("totalFare").getAsInt();
        // The charge is 5% of baseFare, rounded, with a floor of 10. For example, a base of 1500
        // gives 75, while a base of 120 gives round(6) = 6 and is raised to 10.
        int charge = Math.max(10, Math.round(avl.get("baseFare").getAsInt() * 0.05f));
        assertTrue(waitFor(() -> MyBookingsJobTest.node(view, "Get back ₹" + total + " if you cancel") != null));
        assertNotNull(MyBookingsJobTest.node(view, "₹" + charge + " per person"));

        // getNextStartedActivity removes the intent it returns, so this empty loop drains the
        // queue. The next intent read is then the one the "Yes" tap starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // The screens started before this one (sign-in's home) are not this step's.
        }
        MyBookingsJobTest.tap(MyBookingsJobTest.node(view, "Yes, add it"));
        // peek leaves the intent queued so that getNextStartedActivity below can take it.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The server took the opt-in: the amount to pay holds the charge.
        TrainListAvailabilityIrctcResponseWithPassenger booking = payment.getParcelableExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER");
        // totalFare is a String, so the expected sum is compared as text. For example, a total of
        // 1200 plus a charge of 60 must read "1260".
        assertEquals(String.valueOf(total + charge), booking.totalFare);
    }

    @Test
    public void cancellingWithFreeCancellationRefundsTheWholeFare() throws Exception {
        signIn();
        // 12925 ST -> BRC in 2S: a fare of Rs 69 and Rs 10 for free cancellation.
        String[] booking = PnrCancelJobTest.book(LocalDate.now().plusDays(5), true, "Asha Verma");
        TrainPnrDetailActivityV2 page = PnrCancelJobTest.openBooked(booking);
        // The page takes the booking's free cancellation and shows its banner.
        assertTrue(waitFor(() -> Boolean.TRUE.equals(page.viewModel.getFcsOpted())));
        // "f0" is the tag FragmentStateAdapter gives the fragment for item id 0. If the fragment
        // or its view is missing, this line fails with a NullPointerException rather than an
        // assertion.
        View banner = page.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.fcsImage);
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE));

        // This opens the passenger picker dialog. Ticking the first passenger's checkbox and
        // pressing apply moves the flow to a confirmation dialog.
        page.findViewById(R.id.layoutCancelTicket).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) picker.findViewById(R.id.cancelPassengerOptionsContainer)).getChildAt(0)
                .findViewById(R.id.checkboxPassengerToCancel).performClick();
        picker.findViewById(R.id.apply_button).performClick();
        // Requiring a dialog other than the picker makes sure the positive button pressed next
        // belongs to the confirmation.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // No cancellation charge: the refund dialog gives back the whole fare.
        Fragment[] refund = new Fragment[1];
        // The refund dialog arrives as a fragment at some later point. The one-element array lets
        // the lambda store what it finds, because lambdas capture only effectively final locals.
        // The dialog's view must also exist, since node reads from it.
        assertTrue(waitFor(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof FcsRefundDialog) refund[0] = f;
            return refund[0] != null && refund[0].getView() != null;
        }));
        assertNotNull(MyBookingsJobTest.node((ComposeView) refund[0].getView(), "\u20b969.0"));
    }
}
