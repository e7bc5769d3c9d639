/*
 * Shows a list of station strings in a RecyclerView, one inflated row per entry. A tap on a row
 * passes that row's string to a StationListener. setStations swaps in a whole new list and rebinds
 * every row.
 */
package station;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref.ObjectRef;

import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;

public final class StationAdapter
        extends RecyclerView.Adapter<StationAdapter.StationViewHolder> {
    public Context context;
    public ArrayList<String> stations;
    public StationListener listener;

    @Override
    public void onBindViewHolder(StationViewHolder holder, int position)
    {
        // The string is held in an ObjectRef so the click listener, created on each bind, reports
        // the value bound at this position; a recycled row gets a new listener on its next bind.
        final ObjectRef<String> station = new ObjectRef<>();
        String stationName = this.stations.get(position);
        station.element = stationName;
        TextView stationTextView = holder.itemView.findViewById(R.id.station_code_name_text_view);
        stationTextView.setText((CharSequence)station.element);
        holder.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                StationAdapter.this.listener.onStationSelected(station.element);
            }
        }));
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * from the new list.
     */
    public final void setStations(ArrayList<String> list) {
        this.stations = list;
        this.notifyDataSetChanged();
    }

    public StationAdapter(Context context, ArrayList<String> stations, StationListener listener) {
        super();
        this.context = context;
        this.stations = stations;
        this.listener = listener;
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_station_item_layout, parent, false);
        return new StationViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        // Reads the current list reference, so changes made elsewhere to that same list appear
        // only after a notify call.
        return this.stations.size();
    }

    public final static class StationViewHolder extends RecyclerView.ViewHolder {


        public StationViewHolder(View view) {
            super(view);
        }

    }
}
