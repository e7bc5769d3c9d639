/*
 * Opens the city picker, waits for its grid, checks that Mumbai is first and taps it. The picker
 * must finish with RESULT_OK and a stations parcel whose first entry is Churchgate. Those stations
 * then fill the extras of a local-train list from 07:00, and the test checks how many trains match
 * and the first row's name.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.alroBex.alroBexList.AlroBexListActivity;
import in.braneren.trainmanandroidapp.alroBex.models.StationsModel;
import in.braneren.trainmanandroidapp.alroBex.selectCity.SelectCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local trains: the user picks a city (its stations come back), then sees the local trains from a chosen time. */
@RunWith(RobolectricTestRunner.class)
public class LocalTrainsJobTest extends AppTestSupport {

    @Test
    public void pickCityThenSeeLocalTrains() {
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView grid = cities.findViewById(R.id.citiesRecyclerView);
        // Rows appear only after the city list loads, so the child count is polled.
        assertTrue(waitFor(() -> grid.getChildCount() > 0));
        assertEquals("Mumbai", ((TextView) grid.getChildAt(0).findViewById(R.id.cityName)).getText().toString());
        grid.getChildAt(0).performClick();
        // Tapping a city ends the picker, and its stations come back in the result intent under
        // stations.
        assertTrue(waitFor(cities::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        StationsModel stations = shadowOf(cities).getResultIntent().getParcelableExtra("stations");
        assertEquals("Churchgate - CCG", stations.getStations().get(0));

        // The extras AlroBexListActivity reads: stations as "Name - CODE", the earliest time, the city.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), AlroBexListActivity.class)
                .putExtra("from_station", stations.getStations().get(0))
                .putExtra("to_station", stations.getStations().get(3))
                .putExtra("selected_time", "07:00")
                .putExtra("whichCityLocal", "Mumbai")
                .putExtra("city", "mumbai");
        AlroBexListActivity list = Robolectric.buildActivity(AlroBexListActivity.class, search).setup().get();
        RecyclerView rows = list.findViewById(R.id.localTrainListRecyclerView);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        // Only trains leaving Churchgate at 07:00 or later that reach Andheri, earliest first.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("90103 - Churchgate Borivali Fast",
                ((TextView) rows.getChildAt(0).findViewById(R.id.localTrainNameTv)).getText().toString());
    }
}
