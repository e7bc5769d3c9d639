package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import auth.TokenStore;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;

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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.StubServer;

/** Job 18: the status of a booking that is not paid yet (pending, with its window to complete it). */
@RunWith(RobolectricTestRunner.class)
public class BookingStatusJobTest extends AppTestSupport {

    /** A booking opened earlier on the server (the booking form's request), not yet paid: its tm_booking_id. */
    static String openBooking() throws Exception {
        return openBookingReply().get("tm_booking_id").getAsString();
    }

    /** The server's answer to the booking form's request (fare, availability, TM Cash, tm_booking_id). */
    static JsonObject openBookingReply() throws Exception {
        String date = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        return post("/services/irctc/taenqservices/avlFareenquiry/12951/" + date + "/MMCT/NDLS/3A/GN/Y",
                "{\"passengerList\":[{\"passengerName\":\"Asha Verma\",\"passengerAge\":\"30\",\"passengerGender\":\"F\"}]}");
    }

    /** A signed-in request to the stand-in server, as the app makes it. */
    static JsonObject post(String path, String body) throws Exception {
        URL url = new URL("https://" + StubServer.get().host() + path);
        HttpsURLConnection c = (HttpsURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + TokenStore.getToken().access_token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Opens the status screen as My Bookings does and waits for its status line. */
    static IrctcBookingPendingActivityV2 openStatus(String bookingId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IrctcBookingPendingActivityV2.class)
                .putExtra("INTENT_KEY_TM_BOOKING_ID", bookingId).putExtra("from", "myBooking");
        IrctcBookingPendingActivityV2 activity = Robolectric.buildActivity(IrctcBookingPendingActivityV2.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tv_booking_status);
        assertTrue(waitFor(() -> status.getText().length() > 0));
        return activity;
    }

    @Test
    public void pendingBookingShowsItsStatus() throws Exception {
        signIn();
        String bookingId = openBooking();
        IrctcBookingPendingActivityV2 activity = openStatus(bookingId);
        assertEquals(activity.getString(R.string.booking_pending), ((TextView) activity.findViewById(R.id.tv_booking_status)).getText().toString());
        assertEquals("12951", ((TextView) activity.findViewById(R.id.pendingTrainDetails).findViewById(R.id.train_number)).getText().toString());
    }

    @Test
    public void failedPaymentShowsBookingFailed() throws Exception {
        signIn();
        String bookingId = openBooking();
        // The gateway's failure, as the payment step reports it to the server.
        post("/services/irctc/payment/failed-order", "{\"tm_booking_id\":\"" + bookingId + "\"}");
        IrctcBookingPendingActivityV2 activity = openStatus(bookingId);
        assertEquals(activity.getString(R.string.booking_failed), ((TextView) activity.findViewById(R.id.tv_booking_status)).getText().toString());
    }
}
