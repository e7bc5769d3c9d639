package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DeepLinkRouter;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.InTrainEngagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In-train entertainment opened from its deep link: the news tab lists the server's English news, newest first. */
@RunWith(RobolectricTestRunner.class)
public class InTrainEntertainmentJobTest extends AppTestSupport {

    @Test
    public void newsTabListsNews() {
        InTrainEngagementActivity activity = Robolectric.buildActivity(InTrainEngagementActivity.class,
                DeepLinkRouter.buildEntertainmentIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.melneTroNewsRecyclerView);
            return list != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1;
        }));
        RecyclerView list = activity.findViewById(R.id.melneTroNewsRecyclerView);
        assertEquals("Extra coaches on western routes for the holidays", title(list.getChildAt(0)));
        assertEquals("Fog may delay morning trains into Delhi", title(list.getChildAt(1)));
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.melneTroNewsTitle)).getText().toString();
    }
}
