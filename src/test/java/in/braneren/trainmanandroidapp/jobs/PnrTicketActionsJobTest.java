/*
 * Exercises the action grid of a ticket booked in the app. A one-time setup books a ticket through
 * direct HTTPS calls to the test server, carrying the signed-in user's bearer token, and each test
 * then opens the PNR page with that booking id and PNR as extras. The booking id and PNR sit in
 * static fields, so the first test to run books and later tests in the class reuse the booking.
 * Views are looked up inside the fragment tagged "f0", and actions are chosen by their position in
 * the grid, so reordering the grid changes what each test taps.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import auth.TokenStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The action grid of a ticket booked in the app, on its PNR page (opened as My Trips opens a booked trip). */
@RunWith(RobolectricTestRunner.class)
public class PnrTicketActionsJobTest extends AppTestSupport {

    /**
     * Sends one request to the test server with the token store's bearer token, so signIn must
     * have run first. A non-null body turns on output and goes as UTF-8 JSON; the reply must parse
     * as a JSON object, and a non-2xx status makes getInputStream throw an IOException, which
     * fails the test.
     */
    private static JsonObject call(String method, String path, String body) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + StubServer.get().host() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + TokenStore.getToken().access_token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The booked ticket, on the stand-in server that the class's tests share. */
    private static String bookingId, pnr;

    /** Books 12925 MMCT -> BRC in 2S, paid with TM Cash (topped up with promo codes), and opens its PNR page. */
    private TrainPnrDetailActivityV2 openBookedTicket() throws Exception {
        // Sign-in comes first on every call, since call reads the token and the page needs a
        // session.
        signIn();
        // Books only while bookingId is still null, so one booking serves every test of this
        // class.
        if (bookingId == null) {
            call("GET", "/services/referral/use-promo-code?promo_code=RAIL50", null);
            call("GET", "/services/referral/use-promo-code?promo_code=WELCOME25", null);
            // A date five days ahead keeps the journey in the future; the pattern gives eight
            // digits, year then month then day.
            String date = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
            // The path carries train, date, from, to, class, quota and "Y"; the reply's
            // tm_booking_id names the booking that payment and the later calls refer to.
            String id = call("POST", "/services/irctc/taenqservices/avlFareenquiry/12925/" + date + "/MMCT/BRC/2S/GN/Y",
                    "{\"wsUserLogin\":\"ashaverma\",\"passengerList\":[{\"passengerName\":\"Asha Verma\",\"passengerAge\":\"30\",\"passengerGender\":\"F\"}]}")
                    .get("tm_booking_id").getAsString();
            // Pays for that booking through the tm_cash gateway, whose balance the two promo codes
            // above fill.
            call("GET", "/services/payment/capture-payment?gateway_id=tm_cash&tm_booking_id=" + id, null);
            // Paid, it is booked once IRCTC returns from its sign-in.
            BookTicketJobTest.passIrctc("wsloginId=ashaverma&wsTxnId=" + id + "&wsReturnUrl=" + BranerenUtils.apiHost + "/" + id);
            // The PNR exists only after the sign-in pass completes the booking; bookingId is set
            // last, so a failure on the way leaves it null and the next test books afresh.
            pnr = call("GET", "/services/irctc/get-booking?tm_booking_id=" + id, null).getAsJsonObject("data").get("pnr_number").getAsString();
            bookingId = id;
        }
        // Both extras go in, the booking id and the PNR; hasBookingDetails turning true shows the
        // booking itself was fetched, not only the PNR status.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPnrDetailActivityV2.class)
                .putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", bookingId).putExtra("in.braneren.key.pnrnum", pnr);
        TrainPnrDetailActivityV2 page = Robolectric.buildActivity(TrainPnrDetailActivityV2.class, intent).setup().get();
        assertTrue(waitFor(() -> page.viewModel.hasBookingDetails()));
        return page;
    }

    /**
     * Searches the details fragment's view rather than the activity's, and needs that view to
     * exist, or getView() returns null and this throws.
     */
    private static RecyclerView list(TrainPnrDetailActivityV2 page, int id) {
        return page.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(id);
    }

    private static String text(TrainPnrDetailActivityV2 page, int id) {
        return ((TextView) page.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(id)).getText().toString();
    }

    @Test
    public void changeBoardingStationPicksAStopOfTheJourney() throws Exception {
        TrainPnrDetailActivityV2 page = openBookedTicket();
        // The journey as booked: MMCT 11:25 to BRC 17:20, general quota.
        assertTrue(waitFor(() -> "Mumbai Central".equals(text(page, R.id.boardingStationText))));
        assertEquals("Vadodara Jn", text(page, R.id.reservationUptoText));
        assertEquals("11:25 AM", text(page, R.id.departTimeText));
        assertEquals("05:20 PM", text(page, R.id.arriveTimeText));
        assertEquals("GN", text(page, R.id.quotaText));
        RecyclerView actions = list(page, R.id.ticketActionsRecyclerView);
        // The grid holds three actions once loaded; the third, at index 2, changes the boarding
        // station.
        assertTrue(waitFor(() -> actions.getChildCount() == 3));
        actions.getChildAt(2).performClick();

        RecyclerView stations = list(page, R.id.boardingStationRecyclerView);
        // The list counts as ready once it is visible, has two rows and the second row is bound;
        // that second row is the stop after the origin, whose label ends "- ST".
        assertTrue(waitFor(() -> stations.getVisibility() == View.VISIBLE && stations.getChildCount() == 2
                && stations.getChildAt(1).findViewById(R.id.boardingStationName) != null));
        TextView surat = stations.getChildAt(1).findViewById(R.id.boardingStationName);
        assertTrue(surat.getText().toString().endsWith("- ST"));
        stations.getChildAt(1).performClick();
        // The new code appears in the toast and the new station name in the header, showing the
        // change went through.
        assertTrue(waitFor(() -> "Boarding point changed to ST".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> "Surat".equals(text(page, R.id.boardingStationText))));
    }

    @Test
    public void downloadTicketOpensItsPdf() throws Exception {
        // A PDF viewer on the device.
        ComponentName viewer = new ComponentName("com.example.pdfviewer", "com.example.pdfviewer.View");
        // Registers an activity that handles ACTION_VIEW for application/pdf in the default
        // category, so a request to view a PDF resolves to an activity under test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, pdf);

        TrainPnrDetailActivityV2 page = openBookedTicket();
        RecyclerView actions = list(page, R.id.ticketActionsRecyclerView);
        assertTrue(waitFor(() -> actions.getChildCount() == 3));
        // The second action, at index 1, downloads the ticket.
        actions.getChildAt(1).performClick();

        // A one-element array lets the lambda store the found intent; the loop drains every
        // started intent and keeps the last ACTION_VIEW one, skipping any others the page starts.
        Intent[] opened = new Intent[1];
        assertTrue(waitFor(() -> {
            for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) if (Intent.ACTION_VIEW.equals(i.getAction())) opened[0] = i;
            return opened[0] != null;
        }));
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/pdf", opened[0].getType());
        assertTrue(opened[0].getData().toString().endsWith("/ticket_" + pnr + ".pdf"));
        // The file is read as ISO-8859-1 so every byte maps to exactly one character and the PDF's
        // header and text can be searched as a string.
        String text = new String(java.nio.file.Files.readAllBytes(new java.io.File(page.getFilesDir(), "ticket_" + pnr + ".pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF") && text.contains("Reservation slip PNR " + pnr));
    }
}
