package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 16, its last step: the booking summary's payment, which only a payment the server can capture completes. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest extends AppTestSupport {

    @Test
    public void payingOpensGatewayWhoseFailureIsShown() throws Exception {
        signIn();
        JsonObject reply = BookingStatusJobTest.openBookingReply();
        TrainListAvailabilityIrctcResponseWithPassenger response = new Gson().fromJson(reply, TrainListAvailabilityIrctcResponseWithPassenger.class);
        IrctcBookingWithPassengersObject request = new IrctcBookingWithPassengersObject();
        request.wsUserLogin = "ashaverma";
        request.passengerList = new ArrayList<>();
        // As the booking form opens the summary (BookingDetailFormActivity.openPayment).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", response)
                .putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", request);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> true));
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // The screens started before this one (sign-in's home) are not this step's.
        }
        activity.findViewById(R.id.btn_get_my_ticket).performClick();
        // The server takes the choice and makes an order; the outside gateway's checkout opens.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The gateway is never reported paid here: it hands back its failure, which the summary shows; nothing is booked.
        activity.onPaymentError(0, "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment failed\"}}");
        waitFor(() -> true);
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void summaryOpenedWithoutItsBookingSaysSoAndCloses() {
        // As a booking notification's route opens the summary (IrctcBookingRoutes), but with no fare reply to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IrctcBookingSummaryActivity.class)
                .putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", new IrctcBookingWithPassengersObject())
                .putExtra("SOURCE", true);
        IrctcBookingSummaryActivity activity = Robolectric.buildActivity(IrctcBookingSummaryActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.unable_initate_booking), ShadowToast.getTextOfLatestToast());
    }
}
