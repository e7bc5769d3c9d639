/*
 * Covers the refund parts of the PNR page. Two tests open fixed PNRs through
 * PnrStatusJobTest.openPnrPage: one checks the shown estimate against the first row of the refund
 * schedule, the other checks that a charted ticket has no refund and no schedule. The third books
 * a ticket through PnrCancelJobTest so the departure is within a day, files a TDR from the ticket
 * actions and checks the filed-TDR panel.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainList.PNRRefuntFareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * On a PNR's page the user sees the refund a cancellation would give and opens its schedule; for a ticket booked in the
 * app whose train leaves within a day, files a TDR (a refund claim for a journey not made as booked).
 */
@RunWith(RobolectricTestRunner.class)
public class PnrRefundJobTest extends AppTestSupport {

    @Test
    public void refundEstimateAndScheduleShown() throws Exception {
        TrainPnrDetailActivityV2 page = PnrStatusJobTest.openPnrPage("2341567890");
        TextView amount = page.findViewById(R.id.refundAmountText);
        // The estimate loads asynchronously; a leading "₹" shows an amount has replaced any
        // placeholder.
        assertTrue(waitFor(() -> amount.getText().toString().startsWith("₹")));

        page.findViewById(R.id.refundScheduleText).performClick();
        // The schedule screen is not run by the click; only its recorded start intent is taken.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PNRRefuntFareActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is used to build the schedule, so it gets the same extras the page
        // sent.
        PNRRefuntFareActivity schedule = Robolectric.buildActivity(PNRRefuntFareActivity.class, next).setup().get();
        ListView rows = schedule.refundListView;
        assertTrue(rows.getAdapter().getCount() > 0);
        // Row 0 is inflated straight from the adapter with no view to recycle, since the list is
        // never laid out.
        TextView firstCharge = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.textAmountRefundItem);
        // substring(1) drops only the rupee sign, so an estimate of "₹120" must match a first
        // charge of "Rs. 120"; the estimate is the schedule's first row.
        assertEquals("Rs. " + amount.getText().toString().substring(1), firstCharge.getText().toString());
    }

    /** Once the chart is prepared there is no refund, and the greyed schedule link opens nothing. */
    @Test
    public void noRefundAfterTheChart() throws Exception {
        TrainPnrDetailActivityV2 page = PnrStatusJobTest.openPnrPage("6203948571");
        TextView amount = page.findViewById(R.id.refundAmountText);
        // The exact text "No Refund" replaces an amount for this PNR.
        assertTrue(waitFor(() -> "No Refund".equals(amount.getText().toString())));
        page.findViewById(R.id.refundScheduleText).performClick();
        // No activity start is recorded, so the greyed link does nothing when clicked.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void tdrFiledWithAReasonShowsItsStatus() throws Exception {
        // Booking in the app needs a signed-in user, and only an in-app booking offers a TDR.
        signIn();
        // 12925 leaves Surat at 15:10: the next such departure is within a day, when a TDR may be filed.
        LocalDate day = LocalTime.now().isBefore(LocalTime.of(15, 10)) ? LocalDate.now() : LocalDate.now().plusDays(1);
        // A single passenger is booked, so the TDR form lists one row.
        TrainPnrDetailActivityV2 page = PnrCancelJobTest.openBooked(PnrCancelJobTest.book(day, false, "Asha Verma"));
        View pnrPage = page.getSupportFragmentManager().findFragmentByTag("f0").getView();
        RecyclerView actions = pnrPage.findViewById(R.id.ticketActionsRecyclerView);
        // The actions list is polled until all three actions are laid out; the TDR action is the
        // first.
        assertTrue(waitFor(() -> actions.getChildCount() == 3));
        actions.getChildAt(0).performClick();

        // Once the railway's reasons have arrived, the TDR form opens with the ticket's passenger.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tdrReasonField) != null));
        // The form is known only by its reason field, since a dialog shown before the reasons
        // arrive has none.
        Dialog form = ShadowDialog.getLatestDialog();
        ViewGroup passengers = form.findViewById(R.id.tdrPassengerContainer);
        assertEquals("Asha Verma", ((TextView) passengers.getChildAt(0)).getText().toString());
        // Clicking the passenger's row selects that passenger for the claim.
        passengers.getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.tdrReasonField)).setText("Train cancelled");
        ((EditText) form.findViewById(R.id.tdrMobileField)).setText(PHONE);
        // Submitting needs a passenger selected and both the reason and mobile fields filled.
        form.findViewById(R.id.tdrSubmitButton).performClick();

        // Only the start of the toast is fixed; the rest follows the booked PNR, which differs
        // from run to run.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("TDR filed for PNR")));
        View filed = pnrPage.findViewById(R.id.bookingDetailTDRFiledLayout);
        // The filed-TDR panel appears on the PNR page itself once the claim is filed.
        assertTrue(waitFor(() -> filed.getVisibility() == View.VISIBLE));
        // The panel shows the reason typed in the form.
        assertEquals("Train cancelled", ((TextView) filed.findViewById(R.id.filedTdrReason)).getText().toString());
        assertEquals("Asha Verma", ((TextView) filed.findViewById(R.id.filedTdrPassengers)).getText().toString());
    }
}
