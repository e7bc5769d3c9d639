package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** IRCTC account jobs: link an IRCTC user id to the signed-in account (26). */
@RunWith(RobolectricTestRunner.class)
public class IrctcAccountJobTest extends AppTestSupport {

    @Test
    public void linksVerifiedIrctcId() {
        signIn();
        BriteNorActivity activity = Robolectric.buildActivity(BriteNorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BriteNorActivity.class)).setup().get();
        RecyclerView accounts = activity.findViewById(R.id.accountsList);
        assertTrue(waitFor(() -> accounts.getAdapter().getItemCount() == 1));

        ((EditText) activity.findViewById(R.id.userIdInput)).setText("priya_s");
        activity.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(() -> accounts.getAdapter().getItemCount() == 2));
        assertEquals("priya_s", IrctcJourneyPrefs.getValidIrctcId(activity));
    }
}
