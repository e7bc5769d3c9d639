package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cancelling a ticket from its PNR page: the app first asks the server whether the ticket was booked in the app. */
@RunWith(RobolectricTestRunner.class)
public class PnrCancelJobTest extends AppTestSupport {

    @Test
    public void ticketNotBookedInAppCannotBeCancelledHere() throws Exception {
        TrainPnrDetailActivityV2 page = PnrStatusJobTest.openPnrPage("2341567890");
        page.findViewById(R.id.layoutCancelTicket).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("You have not booked this ticket"));
    }
}
