/*
 * Checks the status screen of an unpaid booking against the HTTPS server at
 * StubServer.get().host(). Helpers open a booking with the same fare-enquiry POST the booking form
 * sends, authorized by the bearer token that signIn leaves in TokenStore, so each test calls
 * signIn first. openStatus builds IrctcBookingPendingActivityV2 from an Intent and waits for its
 * status line. serverStatus reads the booking's status back from get-booking, so each test can
 * compare what the screen shows with what the server recorded.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;


import auth.TokenStore;
import bookings.ui.MyBookingsV2Fragment;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.StubServer;

/** Job 18: the status of a booking that is not paid yet (pending, with its window to complete it), its refund and retry. */
@RunWith(RobolectricTestRunner.class)
public class BookingStatusJobTest extends AppTestSupport {

    /** A booking opened earlier on the server (the booking form's request), not yet paid: its tm_booking_id. */
    static String openBooking() throws Exception {
        // A reply without tm_booking_id makes get return null, so getAsString throws
        // NullPointerException and the test fails here.
        return openBookingReply().get("tm_booking_id").getAsString();
    }

    /** The server's answer to the booking form's request (fare, availability, TM Cash, tm_booking_id). */
    static JsonObject openBookingReply() throws Exception {
        // The journey date is kept five days after today in yyyyMMdd, the format the enquiry path
        // expects.
        String date = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        // Path segments carry train, date, from, to, class 3A and quota GN; the body lists a
        // single passenger.
        return post("/services/irctc/taenqservices/avlFareenquiry/12951/" + date + "/MMCT/NDLS/3A/GN/Y",
                "{\"passengerList\":[{\"passengerName\":\"Asha Verma\",\"passengerAge\":\"30\",\"passengerGender\":\"F\"}]}");
    }

    /** A signed-in request to the stand-in server, as the app makes it. */
    static JsonObject post(String path, String body) throws Exception {
        URL url = new URL("https://" + StubServer.get().host() + path);
        HttpsURLConnection c = (HttpsURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Uses the access token stored by signIn, so calling this before signing in has no token
        // to send.
        c.setRequestProperty("Authorization", "Bearer " + TokenStore.getToken().access_token);
        c.setRequestProperty("Content-Type", "application/json");
        // The try-with-resources closes the output stream, ending the body before the reply is
        // read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply as UTF-8; getInputStream throws on an error status, and
        // getAsJsonObject throws IllegalStateException if the reply is not a JSON object.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Opens the status screen as My Bookings does and waits for its status line. */
    static IrctcBookingPendingActivityV2 openStatus(String bookingId) {
        // The "from" extra is set to "myBooking", the value used when My Bookings opens this
        // screen.
        return openStatus(new Intent(RuntimeEnvironment.getApplication(), IrctcBookingPendingActivityV2.class)
                .putExtra("INTENT_KEY_TM_BOOKING_ID", bookingId).putExtra("from", "myBooking"));
    }

    static IrctcBookingPendingActivityV2 openStatus(Intent intent) {
        IrctcBookingPendingActivityV2 activity = Robolectric.buildActivity(IrctcBookingPendingActivityV2.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tv_booking_status);
        // The status line stays empty until the booking loads; if it never fills, waitFor returns
        // false and the assert fails.
        assertTrue(waitFor(() -> status.getText().length() > 0));
        return activity;
    }

    /**
     * A plain GET carrying the bearer token; returns data.status from the reply.
     */
    static String serverStatus(String bookingId) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + StubServer.get().host()
                + "/services/irctc/get-booking?tm_booking_id=" + bookingId).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + TokenStore.getToken().access_token);
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("status").getAsString();
    }

    @Test
    public void pendingBookingShowsItsStatus() throws Exception {
        signIn();
        String bookingId = openBooking();
        IrctcBookingPendingActivityV2 activity = openStatus(bookingId);
        assertEquals(activity.getString(R.string.booking_pending), ((TextView) activity.findViewById(R.id.tv_booking_status)).getText().toString());
        assertEquals("12951", ((TextView) activity.findViewById(R.id.pendingTrainDetails).findViewById(R.id.train_number)).getText().toString());
        // The window to complete the booking counts down from ten minutes.
        RecyclerView rows = activity.findViewById(R.id.rv_booking_status);
        // A one-element array lets the lambda keep the timer text between polls, since captured
        // locals must be effectively final.
        String[] timer = {""};
        assertTrue(waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView t = rows.getChildAt(i).findViewById(R.id.tv_timer);
                // Scans every laid-out row, so the last row holding a tv_timer supplies the text.
                if (t != null) timer[0] = t.getText().toString();
            }
            // Matches minutes 00 to 09, for example "09:58", so the poll passes once the countdown
            // from ten minutes has started.
            return timer[0].matches("0\\d:\\d\\d");
        }));
    }

    @Test
    public void failedPaymentShowsBookingFailed() throws Exception {
        signIn();
        String bookingId = openBooking();
        // The gateway's failure, as the payment step reports it to the server.
        post("/services/irctc/payment/failed-order", "{\"tm_booking_id\":\"" + bookingId + "\"}");
        // My Trips opens the failed booking on the status screen.
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.mBottomNavigationView)).setSelectedItemId(R.id.my_trips);
        // Selecting my_trips swaps the main container's fragment asynchronously, so this waits
        // until MyBookingsV2Fragment is there.
        assertTrue(waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeMainActivityMainFragmentLayout) instanceof MyBookingsV2Fragment));
        // The trips list is Compose UI, so it is searched through MyBookingsJobTest.node on this
        // ComposeView rather than through views.
        ComposeView trips = home.getSupportFragmentManager().findFragmentById(R.id.homeMainActivityMainFragmentLayout).getView().findViewById(R.id.compose_view);
        assertTrue(waitFor(() -> MyBookingsJobTest.node(trips, "12951") != null));
        MyBookingsJobTest.tap(MyBookingsJobTest.node(trips, "12951"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(IrctcBookingPendingActivityV2.class.getName(), next.getComponent().getClassName());
        // The started Intent is reused as is, carrying whatever extras My Trips put on it.
        IrctcBookingPendingActivityV2 activity = openStatus(next);
        assertEquals(activity.getString(R.string.booking_failed), ((TextView) activity.findViewById(R.id.tv_booking_status)).getText().toString());
    }

    /** "Get a full refund" gives up the unpaid booking: it shows as failed, with the refund of what was paid (nothing). */
    @Test
    public void fullRefundCancelsThePendingBooking() throws Exception {
        signIn();
        String bookingId = openBooking();
        IrctcBookingPendingActivityV2 activity = openStatus(bookingId);
        activity.findViewById(R.id.btn_cancel_get_refund).performClick();
        TextView status = activity.findViewById(R.id.tv_booking_status);
        View refund = activity.findViewById(R.id.pendingRefundBreakup);
        // Waits for the failed status and the shown refund breakup together; isShown needs the
        // view and all its ancestors visible.
        assertTrue(waitFor(() -> activity.getString(R.string.booking_failed).equals(status.getText().toString()) && refund.isShown()));
        // The refund is ₹0.0 because nothing was paid on this booking.
        assertEquals("Refund Amount ₹0.0", ((TextView) refund.findViewById(R.id.secondaryText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cancel_get_refund).getVisibility());
        // The server must record the give-up as MANUALLY_CANCELLED.
        assertEquals("MANUALLY_CANCELLED", serverStatus(bookingId));
    }

    /** Past its ten minutes a pending booking whose class still has seats (12925 in 2S, 40 days ahead) is retried as a new booking on the IRCTC page. */
    @Test
    public void retryAfterTheWindowOpensANewBooking() throws Exception {
        signIn();
        String date = LocalDate.now().plusDays(40).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        // Uses train 12925 in 2S, 40 days ahead, the case the test's description says still has
        // seats.
        String bookingId = post("/services/irctc/taenqservices/avlFareenquiry/12925/" + date + "/MMCT/BRC/2S/GN/Y",
                "{\"passengerList\":[{\"passengerName\":\"Asha Verma\",\"passengerAge\":\"30\",\"passengerGender\":\"F\"}]}")
                .get("tm_booking_id").getAsString();
        // As the IRCTC page hands over: the booking started eleven minutes ago.
        IrctcBookingPendingActivityV2 activity = openStatus(new Intent(RuntimeEnvironment.getApplication(), IrctcBookingPendingActivityV2.class)
                .putExtra("INTENT_KEY_TM_BOOKING_ID", bookingId)
                .putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", new Date(System.currentTimeMillis() - 11 * 60_000L)));
        // btn_submit is the retry button; it appears only once the window is judged over.
        View retry = activity.findViewById(R.id.btn_submit);
        assertTrue(waitFor(retry::isShown));
        retry.performClick();
        Intent[] next = {null};
        assertTrue(waitFor(() -> {
            // Drains every started Intent on each poll and keeps the last one aimed at
            // IrctcBookingWebActivityV2, skipping any other screen.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (IrctcBookingWebActivityV2.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        }));
        // The retry must carry a new booking id that is PENDING while the old one is EXPIRED.
        String retried = next[0].getStringExtra("INTENT_KEY_TM_BOOKING_ID");
        assertNotEquals(bookingId, retried);
        assertEquals("PENDING", serverStatus(retried));
        assertEquals("EXPIRED", serverStatus(bookingId));
    }
}
