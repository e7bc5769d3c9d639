/*
 * Checks trip assurance along three paths, each driven from a signed-in PNR page. openTracking
 * goes from a PNR's page through its assurance card to the tracking screen. It hands back the
 * controller so a test can pause and resume that screen. find searches a view tree for an exact
 * text. The two tracking tests use it on the tracker list: one after the chart, which takes refund
 * details and reads them back locked, and one before it, which refuses the form with a toast. The
 * third test opens the offer sheet from the page's banner, checks the offered price and the copy
 * saved on the device, and pays it first through the checkout and then from the wallet.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CustomTAGenericDialog;
import app.postbooking.zenlevio.PostBookingPnrTaDetailsBottomSheet;
import app.support.PnrSaveUtils;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.trip_assurance.activity.TATrackStatusActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Trip assurance: offered on the PNR page of a ticket still waitlisted before its chart (the post-booking sheet); tickets bought with it (data.json's trip_assurance) tracked on the screen their PNR page's assurance
 * card opens, and the refund details given there for a ticket still waitlisted after the chart (PNR 5306172849).
 */
@RunWith(RobolectricTestRunner.class)
public class TripAssuranceJobTest extends AppTestSupport {

    /** Opens a PNR's page and, from its trip assurance card, the tracking screen the card's "track status" opens. */
    private static ActivityController<TATrackStatusActivity> openTracking(String pnr) throws Exception {
        TrainPnrDetailActivityV2 page = PnrStatusJobTest.openPnrPage(pnr);
        // The PNR details fragment is fetched by its tag, and the card's views are searched inside
        // that fragment's view.
        View card = page.getSupportFragmentManager().findFragmentByTag("f0").getView();
        // The track-status view must both exist and be shown before it is clicked, since a hidden
        // view would take the click without opening anything.
        assertTrue(waitFor(() -> card.findViewById(R.id.track_status) != null && card.findViewById(R.id.track_status).isShown()));
        card.findViewById(R.id.track_status).performClick();
        Intent opened = null;
        // The loop drains every intent the page started and keeps the last one aimed at the
        // tracking screen, so other starts do not hide it. If none matches, opened stays null and
        // assertNotNull fails.
        for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) {
            if (TATrackStatusActivity.class.getName().equals(i.getComponent().getClassName())) opened = i;
        }
        assertNotNull(opened);
        // setup() creates, starts and resumes the screen and makes it visible, and the controller
        // is returned so callers can pause and resume the same instance later.
        return Robolectric.buildActivity(TATrackStatusActivity.class, opened).setup();
    }

    /**
     * Searches depth first in child order and returns the first TextView whose whole text equals
     * the given string; contentEquals compares characters, so styling spans do not matter. Only
     * children attached at the moment are visited, so rows the RecyclerView has not laid out give
     * null.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void waitlistedTicketShowsItsClaimAndTakesRefundDetails() throws Exception {
        signIn();
        // This PNR is still waitlisted after its chart, so the claim's form is open.
        ActivityController<TATrackStatusActivity> tracking = openTracking("5306172849");
        RecyclerView list = tracking.get().findViewById(R.id.recyclerViewForTaCompleteTracker);
        assertTrue(waitFor(() -> find(list, "Submit details") != null));
        // The label implies a fare of Rs 3700, as 3 × 3700 = 11100.
        assertNotNull(find(list, "Refund of 3x the fare: Rs 11100"));
        find(list, "Submit details").performClick();

        Intent form = shadowOf(tracking.get()).getNextStartedActivity();
        assertEquals(SubmitRefundDetailsActivity.class.getName(), form.getComponent().getClassName());
        // The status extra chooses the form's mode: "submit" here gives an editable form, and
        // "review" further on gives a read-only one.
        assertEquals("submit", form.getStringExtra("status"));
        SubmitRefundDetailsActivity details = Robolectric.buildActivity(SubmitRefundDetailsActivity.class, form).setup().get();
        details.binding.tvUpiOption.performClick();
        details.binding.etUpiId.setText("asha.verma@okbank");
        details.binding.etPhone.setText("9876543210");
        details.binding.btnSubmit.performClick();
        // getLatestDialog gives the most recently created dialog, so its title proves that this
        // submission produced the confirmation.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("Detail Submitted", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        // Back on the tracking screen, the claim now offers the details for review, read back locked.
        tracking.pause().resume();
        assertTrue(waitFor(() -> find(list, "Review details") != null));
        find(list, "Review details").performClick();
        Intent review = shadowOf(tracking.get()).getNextStartedActivity();
        assertEquals("review", review.getStringExtra("status"));
        SubmitRefundDetailsActivity reviewed = Robolectric.buildActivity(SubmitRefundDetailsActivity.class, review).setup().get();
        // The UPI field is waited on because it is filled after setup returns. Seeing the typed
        // value shows that the details were stored and read back.
        assertTrue(waitFor(() -> "asha.verma@okbank".equals(reviewed.binding.etUpiId.getText().toString())));
        assertEquals("Okay, Got it", reviewed.binding.btnSubmit.getText().toString());
        // In review mode the button is relabelled and the field is disabled, so the saved details
        // cannot be edited.
        assertFalse(reviewed.binding.etUpiId.isEnabled());
    }

    /** Before the chart the screen shows the confirmed case; asking for the waitlisted one shows the claim's steps, whose form is not open yet. */
    @Test
    public void beforeTheChartTheWaitlistedCaseShowsButTakesNoDetails() throws Exception {
        signIn();
        // This PNR is before its chart, so the screen opens on the confirmed case with a toggle to
        // the waitlisted one.
        ActivityController<TATrackStatusActivity> tracking = openTracking("7419265830");
        RecyclerView list = tracking.get().findViewById(R.id.recyclerViewForTaCompleteTracker);
        assertTrue(waitFor(() -> find(list, "Ticket confirmed") != null && find(list, "If Ticket WaitListed?") != null));
        find(list, "If Ticket WaitListed?").performClick();

        assertTrue(waitFor(() -> find(list, "Submit details") != null));
        // After the toggle the waitlisted steps replace the confirmed case rather than adding to
        // it.
        assertNull(find(list, "Ticket confirmed"));
        find(list, "Submit details").performClick();
        // The toast text is compared exactly as the app shows it.
        assertEquals("Submit details will be available after Chart preperation", ShadowToast.getTextOfLatestToast());
        // Every started intent is drained, and none may open the refund form.
        for (Intent i; (i = shadowOf(tracking.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(SubmitRefundDetailsActivity.class.getName(), i.getComponent().getClassName());
        }
    }

    /**
     * PNR 2341567890 (3A, Rs 2980 for two, one still waitlisted) before its chart: the page's banner opens the
     * assurance sheet with the server's offer, 8% of a passenger's fare, Rs 119 a passenger,
     * Rs 238 for both, which the saved copy of the PNR then holds; taking it starts the payment of the server's order
     * through the outside gateway's checkout, or, once TM Cash covers it, from TM Cash: the trip is assured.
     */
    @Test
    public void waitlistedPnrOffersTripAssurance() throws Exception {
        signIn();
        TrainPnrDetailActivityV2 page = PnrStatusJobTest.openPnrPage("2341567890");
        Fragment pnrPage = page.getSupportFragmentManager().findFragmentByTag("f0");
        // The banner is the entry to the assurance offer and becomes visible only once the page
        // has loaded the PNR.
        View banner = pnrPage.getView().findViewById(R.id.pnrDetailAnimationView);
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE));
        banner.performClick();

        // A one-element array lets the lambda hand the found sheet out, since a Java lambda can
        // only capture effectively final locals.
        PostBookingPnrTaDetailsBottomSheet[] sheet = new PostBookingPnrTaDetailsBottomSheet[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : pnrPage.getChildFragmentManager().getFragments()) {
                // Only a sheet whose view exists counts, because its compose view is read next.
                if (f instanceof PostBookingPnrTaDetailsBottomSheet && f.getView() != null) sheet[0] = (PostBookingPnrTaDetailsBottomSheet) f;
            }
            return sheet[0] != null;
        }));
        ComposeView content = sheet[0].getView().findViewById(R.id.compose_view);
        assertTrue(waitFor(() -> MyBookingsJobTest.node(content, "Assure your trip") != null));
        assertNotNull(MyBookingsJobTest.node(content, "₹119.0/person"));
        // With Rs 2980 for two, each fare is Rs 1490, and 8% of it is Rs 119.2, shown as ₹119.0 a
        // person; for both passengers that is 2 × 119 = ₹238.0.
        assertNotNull(MyBookingsJobTest.node(content, "₹238.0"));
        // The registration's offer is written into the PNR saved on the device, which stays saved.
        String[] saved = {null};
        assertTrue(waitFor(() -> {
            // The lookup returns through a callback, so the check reads the message out of the
            // saved PNR's trip_assurance_dict text on each try until it equals the offer.
            PnrSaveUtils.INSTANCE.findSavedPNR("2341567890", found -> {
                try {
                    // Kept as the dict's JSON text, which the saved PNR's reader takes (CL_PNRDetailed).
                    saved[0] = new JSONObject(found.getPnrResponse().getJSONObject("pnr_data").getString("trip_assurance_dict")).getString("message");
                } catch (Exception e) {
                    // Any missing key or bad JSON leaves null, so the wait simply tries again
                    // rather than failing at once.
                    saved[0] = null;
                }
                // The callback is a Kotlin function returning Unit, so the Java lambda must return
                // Unit.INSTANCE.
                return kotlin.Unit.INSTANCE;
            });
            return "Rs 119 a passenger".equals(saved[0]);
        }));

        // Assured: TM Cash (Rs 75) does not cover the fee, so the order is paid through the outside gateway's checkout.
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content, "Assure my trip"));
        // The checkout is matched by its class name as a string, and every started intent is
        // drained until it appears.
        assertTrue(waitFor(() -> {
            for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals("com.razorpay.CheckoutActivity")) return true;
            }
            return false;
        }));

        // With TM Cash topped up past the fee, the same sheet's order is taken from TM Cash: the trip is assured.
        PnrCancelJobTest.call("GET", "/services/referral/use-promo-code?promo_code=JOURNEY500", null);
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content, "Assure my trip"));
        assertTrue(waitFor(() -> {
            for (Fragment f : pnrPage.getChildFragmentManager().getFragments()) {
                // The dialog's view is cast to a ComposeView because its content is composed, and
                // its text is matched by node.
                if (f instanceof CustomTAGenericDialog && f.getView() != null && MyBookingsJobTest.node((ComposeView) f.getView(), "Trip assured") != null) return true;
            }
            return false;
        }));
        assertTrue(page.viewModel.bridaVio().getValue().getZenleVioDictData().isTripAssured());
        // No activity starts on this second payment, which shows that the order was paid from the
        // wallet and not through the checkout.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
