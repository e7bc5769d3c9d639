package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import auth.TokenStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import in.braneren.trainmanandroidapp.AppTestSupport;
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

    /** Books 12925 MMCT -> BRC in 2S, paid with TM Cash (topped up with promo codes), and opens its PNR page. */
    private TrainPnrDetailActivityV2 openBookedTicket() throws Exception {
        signIn();
        call("GET", "/services/referral/use-promo-code?promo_code=RAIL50", null);
        call("GET", "/services/referral/use-promo-code?promo_code=WELCOME25", null);
        String date = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        String id = call("POST", "/services/irctc/taenqservices/avlFareenquiry/12925/" + date + "/MMCT/BRC/2S/GN/Y",
                "{\"passengerList\":[{\"passengerName\":\"Asha Verma\",\"passengerAge\":\"30\",\"passengerGender\":\"F\"}]}")
                .get("tm_booking_id").getAsString();
        call("GET", "/services/payment/capture-payment?gateway_id=tm_cash&tm_booking_id=" + id, null);
        String pnr = call("GET", "/services/irctc/get-booking?tm_booking_id=" + id, null).getAsJsonObject("data").get("pnr_number").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPnrDetailActivityV2.class)
                .putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", id).putExtra("in.braneren.key.pnrnum", pnr);
        TrainPnrDetailActivityV2 page = Robolectric.buildActivity(TrainPnrDetailActivityV2.class, intent).setup().get();
        assertTrue(waitFor(() -> page.viewModel.hasBookingDetails()));
        return page;
    }

    private static RecyclerView list(TrainPnrDetailActivityV2 page, int id) {
        return page.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(id);
    }

    @Test
    public void changeBoardingStationPicksAStopOfTheJourney() throws Exception {
        TrainPnrDetailActivityV2 page = openBookedTicket();
        RecyclerView actions = list(page, R.id.ticketActionsRecyclerView);
        assertTrue(waitFor(() -> actions.getChildCount() == 3));
        actions.getChildAt(2).performClick();

        RecyclerView stations = list(page, R.id.boardingStationRecyclerView);
        assertTrue(waitFor(() -> stations.getVisibility() == View.VISIBLE && stations.getChildCount() == 2
                && stations.getChildAt(1).findViewById(R.id.boardingStationName) != null));
        TextView surat = stations.getChildAt(1).findViewById(R.id.boardingStationName);
        assertTrue(surat.getText().toString().endsWith("- ST"));
        stations.getChildAt(1).performClick();
        assertTrue(waitFor(() -> "Boarding point changed to ST".equals(ShadowToast.getTextOfLatestToast())));
    }
}
