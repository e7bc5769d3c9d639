/*
 * Fills the fare calculator form, taps submit and polls for the outcome, which arrives
 * asynchronously. The first test reaches the form through the home entry and looks for a 1A fare
 * in the result list. The second test builds the form directly and checks the no-fare message with
 * the spinner hidden.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.fareCalculator.FareCalculatorFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home more-services -> fare calculator: train and stations in, the fare of each class and quota out. */
@RunWith(RobolectricTestRunner.class)
public class FareCalculatorJobTest extends AppTestSupport {

    @Test
    public void showsFaresOfEachClass() {
        Intent start = tapHomeEntry(homeFromSplash(), "more_services", "Fare Calculator");
        assertEquals(FareCalculatorFormActivity.class.getName(), start.getComponent().getClassName());
        FareCalculatorFormActivity form = Robolectric.buildActivity(FareCalculatorFormActivity.class, start).setup().get();
        ((EditText) form.findViewById(R.id.fareCalculatorTrainNumber)).setText("12951");
        ((EditText) form.findViewById(R.id.fareCalculatorFromStation)).setText("mmct");
        ((EditText) form.findViewById(R.id.fareCalculatorToStation)).setText("NDLS");
        // The from-station is typed in lower case; the expected fare row below shows the form
        // still resolves it.
        form.findViewById(R.id.fareCalculatorSubmit).performClick();
        LinearLayout result = form.findViewById(R.id.fareCalculatorResult);
        assertTrue(waitFor(() -> result.getChildCount() > 0));
        StringBuilder rows = new StringBuilder();
        // Every child of the result layout is a TextView; the lines are joined by newlines and
        // reused as the failure message.
        for (int i = 0; i < result.getChildCount(); i++) rows.append(((TextView) result.getChildAt(i)).getText()).append('\n');
        // A row reads class, quota in brackets, two spaces, then the fare in rupees.
        assertTrue(rows.toString(), rows.toString().contains("1A (GN)  ₹5294"));
    }

    /** A station the train does not serve (12311 does not call at BPL): the spinner stops and the form says so. */
    @Test
    public void stationNotServedShowsNoFare() {
        // The form is built directly rather than through the home entry, with the SOURCE extra set
        // to the home source value.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FareCalculatorFormActivity.class).putExtra("SOURCE", "HOME_TO_FARE_CAL");
        FareCalculatorFormActivity form = Robolectric.buildActivity(FareCalculatorFormActivity.class, start).setup().get();
        ((EditText) form.findViewById(R.id.fareCalculatorTrainNumber)).setText("12311");
        ((EditText) form.findViewById(R.id.fareCalculatorFromStation)).setText("HWH");
        ((EditText) form.findViewById(R.id.fareCalculatorToStation)).setText("BPL");
        form.findViewById(R.id.fareCalculatorSubmit).performClick();
        TextView message = form.findViewById(R.id.fareCalculatorMessage);
        // The message becomes visible only once the lookup has failed, so this polls for it.
        assertTrue(waitFor(() -> message.getVisibility() == View.VISIBLE));
        assertEquals(form.getString(R.string.fare_calculator_no_fare), message.getText().toString());
        // The progress spinner must be GONE after the failure, not left running.
        assertEquals(View.GONE, form.findViewById(R.id.fareCalculatorProgress).getVisibility());
    }
}
