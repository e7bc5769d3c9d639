/*
 * Exercises cancellation from the PNR page against the test server. book() creates a real in-app
 * booking by calling the server's endpoints in the order the app would: promo top-up, fare enquiry
 * with passengers, capture by TM Cash, then the IRCTC return. openBooked() opens that booking's
 * page and waits until both the booking and the PNR status have loaded. The first test uses a PNR
 * that was never booked in the app; the second cancels one of two passengers and follows the
 * refund through the page.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cancelling a ticket from its PNR page: the app first asks the server whether the ticket was booked in the app. */
@RunWith(RobolectricTestRunner.class)
public class PnrCancelJobTest extends AppTestSupport {

    /**
     * Sends through BookTicketJobTest.send and parses the reply; Gson's getAsJsonObject throws if
     * the server answers with anything but a JSON object.
     */
    static JsonObject call(String method, String path, String body) throws Exception {
        return JsonParser.parseString(BookTicketJobTest.send(method, path, body)).getAsJsonObject();
    }

    /**
     * Static, so the promo codes are redeemed at most once per loaded test class, however many
     * bookings follow.
     */
    private static boolean toppedUp;

    /**
     * Books 12925 ST -> BRC in 2S on the given day for the given passengers (with free cancellation when asked), paid
     * with TM Cash topped up with the promo codes and booked on IRCTC's return, as the booking job makes it; returns
     * {booking id, PNR}.
     */
    static String[] book(LocalDate day, boolean freeCancellation, String... names) throws Exception {
        // The wallet has to hold enough TM Cash before any capture with the tm_cash gateway can
        // succeed.
        if (!toppedUp) {
            call("GET", "/services/referral/use-promo-code?promo_code=RAIL50", null);
            call("GET", "/services/referral/use-promo-code?promo_code=WELCOME25", null);
            toppedUp = true;
        }
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        // Each name becomes one passenger row, so the number of names sets how many passengers are
        // booked and later offered for cancellation.
        for (String name : names) {
            JsonObject p = new JsonObject();
            p.addProperty("passengerName", name);
            // Age is sent as the string "30", not as a number.
            p.addProperty("passengerAge", "30");
            p.addProperty("passengerGender", "F");
            list.add(p);
        }
        body.addProperty("wsUserLogin", "ashaverma");
        body.add("passengerList", list);
        // fcs_opted carries the free-cancellation choice the caller passed.
        body.addProperty("fcs_opted", freeCancellation);
        // The path holds the train, the day as a four-digit year, month and day with no
        // separators, the two stations, the class and the quota. The booking id comes back in
        // tm_booking_id and keys every call after it.
        String id = call("POST", "/services/irctc/taenqservices/avlFareenquiry/12925/" + day.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                + "/ST/BRC/2S/GN/Y", body.toString()).get("tm_booking_id").getAsString();
        // Capture happens before the IRCTC step, so the booking is already paid when it is
        // confirmed.
        call("GET", "/services/payment/capture-payment?gateway_id=tm_cash&tm_booking_id=" + id, null);
        // The return URL is built from the app's API host and the booking id, as the booking job's
        // IRCTC return would be.
        BookTicketJobTest.passIrctc("wsloginId=ashaverma&wsTxnId=" + id + "&wsReturnUrl=" + BranerenUtils.apiHost + "/" + id);
        // The PNR is only known after the IRCTC step, so it is read back from get-booking.
        String pnr = call("GET", "/services/irctc/get-booking?tm_booking_id=" + id, null).getAsJsonObject("data").get("pnr_number").getAsString();
        return new String[]{id, pnr};
    }

    /** Opens a booked ticket's PNR page as My Trips does, and lets its booking and PNR status load. */
    static TrainPnrDetailActivityV2 openBooked(String[] booking) throws Exception {
        // The booking id and the PNR are each passed under the intent keys the page reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPnrDetailActivityV2.class)
                .putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", booking[0]).putExtra("in.braneren.key.pnrnum", booking[1]);
        TrainPnrDetailActivityV2 page = Robolectric.buildActivity(TrainPnrDetailActivityV2.class, intent).setup().get();
        // Waits until the view model has the booking details, before the PNR enquiry is answered.
        assertTrue(waitFor(() -> page.viewModel.hasBookingDetails()));
        // Answers the PNR enquiry inside the first tab's fragment (tag "f0"); null is passed here
        // where the cancel test later passes a previous fetch.
        PnrStatusJobTest.enquiryPageAnswers(page.getSupportFragmentManager().findFragmentByTag("f0"), booking[1], null);
        // bridaVio() holding a value shows the PNR status has reached the view model, so the page
        // is complete.
        assertTrue(waitFor(() -> page.viewModel.bridaVio().getValue() != null));
        return page;
    }

    @Test
    public void ticketNotBookedInAppCannotBeCancelledHere() throws Exception {
        // This PNR is opened without any booking id, so the server has no in-app booking for it.
        TrainPnrDetailActivityV2 page = PnrStatusJobTest.openPnrPage("2341567890");
        page.findViewById(R.id.layoutCancelTicket).performClick();
        // Clicking Cancel only brings up a dialog; no cancellation request starts.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        // The dialog's content, not its title, carries the refusal.
        assertTrue(content.getText().toString().contains("You have not booked this ticket"));
    }

    /** Cancels the first of two passengers: the refund (fare less the 2S flat charge) is shown and that row is cancelled. */
    @Test
    public void cancellingOneOfTwoPassengersRefundsAndShowsItCancelled() throws Exception {
        signIn();
        // Five days ahead keeps the departure more than two days away, which selects the flat 2S
        // charge in the refund below.
        String[] booking = book(LocalDate.now().plusDays(5), false, "Asha Verma", "Ravi Verma");
        TrainPnrDetailActivityV2 page = openBooked(booking);
        page.findViewById(R.id.layoutCancelTicket).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup rows = picker.findViewById(R.id.cancelPassengerOptionsContainer);
        // One row per booked passenger: the two names passed to book().
        assertEquals(2, rows.getChildCount());
        // Only the first row's checkbox is ticked, so only the first passenger is cancelled.
        rows.getChildAt(0).findViewById(R.id.checkboxPassengerToCancel).performClick();
        picker.findViewById(R.id.apply_button).performClick();

        // The picker is replaced by a confirmation dialog; waiting for a dialog other than the
        // picker avoids clicking the picker again.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // 2S, 129 km: a fare of Rs 69, less the Rs 60 charge more than two days before departure.
        assertTrue(waitFor(() -> "Cancelled Asha Verma. Rs 9 is refunded to your TM Cash.".equals(ShadowToast.getTextOfLatestToast())));

        // The page loads the booking again and, with the PNR's new status, shows her row cancelled.
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag("f0");
        // The fragment's pnrScraper before the reload, handed to enquiryPageAnswers below.
        Object firstFetch = PnrStatusJobTest.field(fragment, "pnrScraper");
        // Only the first passenger is checked here, the one whose row was ticked.
        assertTrue(waitFor(() -> "CAN".equals(page.viewModel.passengerDetails().get(0).currentStatus)));
        // The PNR's new status has to be answered again before the list can show the change.
        PnrStatusJobTest.enquiryPageAnswers(fragment, booking[1], firstFetch);
        RecyclerView passengers = fragment.getView().findViewById(R.id.passengerRecyclerView);
        // A layout request made while the page was laying out stays pending under Robolectric: the scroll view lays out again.
        assertTrue(waitFor(() -> {
            // A layout is only requested again while one is pending, so once the list has laid
            // out, polling just checks.
            if (passengers.isLayoutRequested()) fragment.getView().findViewById(R.id.scrollView).requestLayout();
            // The second row must stay uncancelled, which shows the cancellation was per passenger
            // and not for the whole ticket.
            return PnrStatusJobTest.shows(passengers.getChildAt(0), "Cancelled") && !PnrStatusJobTest.shows(passengers.getChildAt(1), "Cancelled");
        }));

        // Its refund status lists the refund made to TM Cash.
        ComposeView status = fragment.getView().findViewById(R.id.refundCompose);
        assertTrue(waitFor(() -> MyBookingsJobTest.node(status, "Check Status") != null));
        // The refund list only appears after Check Status is tapped.
        MyBookingsJobTest.tap(MyBookingsJobTest.node(status, "Check Status"));
        View refunds = fragment.getView().findViewById(R.id.bookingDetailRefundLayout);
        // The same refund as in the toast, Rs 69 less Rs 60, shown here with one decimal as "₹
        // 9.0".
        assertTrue(waitFor(() -> refunds.isShown() && PnrStatusJobTest.shows(refunds, "₹ 9.0")));
    }
}
