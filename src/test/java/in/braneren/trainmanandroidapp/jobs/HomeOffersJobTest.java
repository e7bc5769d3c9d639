package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.home.SearchViewHolder;
import app.home.ui.HomeWidgetAdapter;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.SplashScreen;
import in.braneren.trainmanandroidapp.home.model.Widget;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home page's widget rows come from the server: the app fetches them at its start, and the home then shows them. */
@RunWith(RobolectricTestRunner.class)
public class HomeOffersJobTest extends AppTestSupport {

    @Test
    public void homeShowsTheServersWidgetRows() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue("widgets saved", waitFor(() -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
                .getString("key_home_page_widgets", null) != null));

        // the home's next start shows the saved rows (the first page, posted while the screen starts)
        ActivityController<TeldeZaMainActivityV2> controller = Robolectric.buildActivity(TeldeZaMainActivityV2.class, next);
        TeldeZaMainActivityV2 home = controller.create().start().get();
        assertTrue(waitFor(() -> {
            RecyclerView rows = home.findViewById(R.id.recyclerViewForHomePageWidget);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        }));
        controller.resume().visible();
        RecyclerView rows = home.findViewById(R.id.recyclerViewForHomePageWidget);
        List<String> types = new ArrayList<>();
        for (Widget w : ((HomeWidgetAdapter) rows.getAdapter()).getWidgetDiffer().getCurrentList()) {
            types.add(w.getWidget_type().getType());
        }
        // data.json's visible widgets, by seq_no
        assertEquals(Arrays.asList("search", "primary_options", "recent_searches", "train_information_services", "more_services", "blog", "news"), types);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(0) instanceof SearchViewHolder));
    }
}
