/*
 * Drives the running-status feedback form under Robolectric. It starts the form with a meta_data
 * bundle holding a train number and station code, then picks the slow-running reason and fills the
 * contact field with the shared PHONE. After submitting, the form must finish with RESULT_OK, and
 * the finish is polled, so the submit may complete after the click returns.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.feedback.RSFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Running-status tab -> feedback form (the extras the tab builds): the user picks a reason and submits it. */
@RunWith(RobolectricTestRunner.class)
public class RunningStatusFeedbackJobTest extends AppTestSupport {

    @Test
    public void submittedFeedbackReturnsOk() {
        Bundle meta = new Bundle();
        meta.putString("train_number", "12951");
        meta.putString("station_code", "ST");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RSFeedbackActivity.class).putExtra("meta_data", meta);
        Activity form = Robolectric.buildActivity(RSFeedbackActivity.class, start).setup().get();
        form.findViewById(R.id.rsFeedbackFormRSStatuSlow).performClick();
        ((EditText) form.findViewById(R.id.rsFeedbackFormContactInfoET)).setText(PHONE);
        form.findViewById(R.id.rsFeedbackFormSubmitContainer).performClick();
        // waitFor's boolean goes straight into assertTrue, so a form that never finishes fails
        // here before the result code is read.
        assertTrue(waitFor(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
