package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainList.PNRRefuntFareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On a PNR's page the user sees the refund a cancellation would give and opens its schedule. */
@RunWith(RobolectricTestRunner.class)
public class PnrRefundJobTest extends AppTestSupport {

    @Test
    public void refundEstimateAndScheduleShown() throws Exception {
        TrainPnrDetailActivityV2 page = PnrStatusJobTest.openPnrPage("2341567890");
        TextView amount = page.findViewById(R.id.refundAmountText);
        assertTrue(waitFor(() -> amount.getText().toString().startsWith("₹")));

        page.findViewById(R.id.refundScheduleText).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PNRRefuntFareActivity.class.getName(), next.getComponent().getClassName());
        PNRRefuntFareActivity schedule = Robolectric.buildActivity(PNRRefuntFareActivity.class, next).setup().get();
        ListView rows = schedule.refundListView;
        assertTrue(rows.getAdapter().getCount() > 0);
        TextView firstCharge = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.textAmountRefundItem);
        assertEquals("Rs. " + amount.getText().toString().substring(1), firstCharge.getText().toString());
    }

    /** Once the chart is prepared there is no refund, and the greyed schedule link opens nothing. */
    @Test
    public void noRefundAfterTheChart() throws Exception {
        TrainPnrDetailActivityV2 page = PnrStatusJobTest.openPnrPage("6203948571");
        TextView amount = page.findViewById(R.id.refundAmountText);
        assertTrue(waitFor(() -> "No Refund".equals(amount.getText().toString())));
        page.findViewById(R.id.refundScheduleText).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
