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

import androidx.recyclerview.widget.RecyclerView;

import auth.TokenStore;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity;
import in.braneren.trainmanandroidapp.trip_assurance.activity.TATrackStatusActivity;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Trip assurance: a ticket bought with it (data.json's trip_assurance, PNR 5306172849, still waitlisted after the
 * chart) tracked on the tracking screen the PNR page's assurance card opens, and the refund details given there.
 */
@RunWith(RobolectricTestRunner.class)
public class TripAssuranceJobTest extends AppTestSupport {

    /** The PNR as the PNR page holds it (the server's PNR answer, read by the app's own parser). */
    private static CL_PNRDetailed pnrDetails(String pnr) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + StubServer.get().host() + "/services/predictPnr/?pnr=" + pnr).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + TokenStore.getToken().access_token);
        return CL_PNRDetailed.getPNRDetailedObjectFromJson(new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)));
    }

    /** Opens the tracking screen with the extras the assurance card (TAProgressInfoContainer.openTracking) gives it. */
    private static ActivityController<TATrackStatusActivity> openTracking(String pnr, String bookingId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TATrackStatusActivity.class)
                .putExtra("tmBookingId", bookingId).putExtra("pnr", pnr).putExtra("TRACK_TA_KEY_TM_BOoKING_ID", bookingId)
                .putExtra("TRACK_TA_PNR_INFO", pnrDetails(pnr));
        return Robolectric.buildActivity(TATrackStatusActivity.class, intent).setup();
    }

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
        ActivityController<TATrackStatusActivity> tracking = openTracking("5306172849", "TM60031");
        RecyclerView list = tracking.get().findViewById(R.id.recyclerViewForTaCompleteTracker);
        assertTrue(waitFor(() -> find(list, "Submit details") != null));
        assertNotNull(find(list, "Refund of 3x the fare: Rs 11100"));
        find(list, "Submit details").performClick();

        Intent form = shadowOf(tracking.get()).getNextStartedActivity();
        assertEquals(SubmitRefundDetailsActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("submit", form.getStringExtra("status"));
        SubmitRefundDetailsActivity details = Robolectric.buildActivity(SubmitRefundDetailsActivity.class, form).setup().get();
        details.binding.tvUpiOption.performClick();
        details.binding.etUpiId.setText("asha.verma@okbank");
        details.binding.etPhone.setText("9876543210");
        details.binding.btnSubmit.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("Detail Submitted", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        // Back on the tracking screen, the claim now offers the details for review, read back locked.
        tracking.pause().resume();
        assertTrue(waitFor(() -> find(list, "Review details") != null));
        find(list, "Review details").performClick();
        Intent review = shadowOf(tracking.get()).getNextStartedActivity();
        assertEquals("review", review.getStringExtra("status"));
        SubmitRefundDetailsActivity reviewed = Robolectric.buildActivity(SubmitRefundDetailsActivity.class, review).setup().get();
        assertTrue(waitFor(() -> "asha.verma@okbank".equals(reviewed.binding.etUpiId.getText().toString())));
        assertEquals("Okay, Got it", reviewed.binding.btnSubmit.getText().toString());
        assertFalse(reviewed.binding.etUpiId.isEnabled());
    }

    /** Before the chart the screen shows the confirmed case; asking for the waitlisted one shows the claim's steps, whose form is not open yet. */
    @Test
    public void beforeTheChartTheWaitlistedCaseShowsButTakesNoDetails() throws Exception {
        signIn();
        ActivityController<TATrackStatusActivity> tracking = openTracking("7419265830", "TM60032");
        RecyclerView list = tracking.get().findViewById(R.id.recyclerViewForTaCompleteTracker);
        assertTrue(waitFor(() -> find(list, "Ticket confirmed") != null && find(list, "If Ticket WaitListed?") != null));
        find(list, "If Ticket WaitListed?").performClick();

        assertTrue(waitFor(() -> find(list, "Submit details") != null));
        assertNull(find(list, "Ticket confirmed"));
        find(list, "Submit details").performClick();
        assertEquals("Submit details will be available after Chart preperation", ShadowToast.getTextOfLatestToast());
        for (Intent i; (i = shadowOf(tracking.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(SubmitRefundDetailsActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
