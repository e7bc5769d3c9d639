/*
 * Opens the special trains screen from the intent DeepLinkRouter builds and waits for the list to
 * lay out rows. It then checks the row count against the server's trains, and the first row's
 * train number and departure text.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DeepLinkRouter;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.ixsaTor.IxsaTorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The special trains list opened from its deep link: the server's special trains are shown, one row each. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTrainsJobTest extends AppTestSupport {

    @Test
    public void deepLinkShowsSpecialTrains() {
        IxsaTorActivity activity = Robolectric.buildActivity(IxsaTorActivity.class,
                DeepLinkRouter.buildIxsaTorIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.ixsaTorRecyclerView);
        // The test needs both an adapter and a laid-out child, because an item count alone does
        // not show that rows were bound.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));

        assertEquals(2, list.getAdapter().getItemCount());
        TextView number = list.getChildAt(0).findViewById(R.id.trainNumberIdIrctcRow);
        TextView depart = list.getChildAt(0).findViewById(R.id.departLabelIdIrctcRow);
        assertEquals("22209", number.getText().toString());
        // Departure reads as the time followed by the station code in parentheses.
        assertEquals("23:00 (MMCT)", depart.getText().toString());
    }
}
