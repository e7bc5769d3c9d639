/*
 * Binds a list of Station objects to rows built from recently_searched_city_station_item_layout,
 * handing each row's tap to onStationClick with that row's station. updateStations swaps in a new
 * list and refreshes every row.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.homePage.StationSelectHomeWidgetListItemHolder;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;

import java.util.ArrayList;

public class StationSelectAdapter extends RecyclerView.Adapter<StationSelectHomeWidgetListItemHolder> {

    public ArrayList<Station> stations;
    public Context context;

    public StationSelectAdapter(Context ctx, ArrayList<Station> stations){
        // The list is held as given, not copied.
        this.stations = stations;
        this.context = ctx;
    }

    @Override
    public StationSelectHomeWidgetListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recently_searched_city_station_item_layout,parent, false);
        return new StationSelectHomeWidgetListItemHolder(view);
    }

    /**
     * Update stations
     * @param stations Updated ArrayList of Stations
     */
    public void updateStations(ArrayList<Station> stations){
        // The given list is used by reference and every row is redrawn, with no diffing; stations
        // must not be null, since getItemCount reads its size.
        this.stations = stations;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StationSelectHomeWidgetListItemHolder holder, int position) {
        Station station = this.stations.get(position);

        // Set on each bind so a recycled holder reports the station at its current position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStationClick(station);
            }
        });

        holder.bind(station);
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    public void onStationClick(Station s){
        throw null;
    }
}
