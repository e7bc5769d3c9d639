package app.booking4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.b_2;

import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;

public final class StationCodeAdapter
        extends RecyclerView.Adapter<StationCodeAdapter.StationViewHolder> {
    public Context context;
    public ArrayList<GardaNixStation> stations;
    public StationSelectionListener listener;

    public StationCodeAdapter(Context parentContext, ArrayList<GardaNixStation> stationsArray, StationSelectionListener listener) {
        b_2.FA951qTbjCXvEAJ7JpTV(parentContext, "parentContext");
        b_2.FA951qTbjCXvEAJ7JpTV(stationsArray, "stationsArray");
        b_2.FA951qTbjCXvEAJ7JpTV(listener, "listener");
        this.context = parentContext;
        this.stations = stationsArray;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public final void setStations(ArrayList<GardaNixStation> list) {
        b_2.FA951qTbjCXvEAJ7JpTV(list, "list");
        this.stations = list;
        notifyDataSetChanged();
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b_2.FA951qTbjCXvEAJ7JpTV(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_station_code_name, parent, false);
        b_2.cwKx34ZsrV2tSMUV0KxI(itemView, "itemView");
        return new StationViewHolder(itemView);
    }
    /**
     * Only forwards to the listener; no check state changes here.
     */
    public final void notifyStationSelected(GardaNixStation stsn, int position) {
        listener.onStationSelected(stsn, position);
    }

    @Override
    public void onBindViewHolder(final StationViewHolder holder, final int position) {
        b_2.FA951qTbjCXvEAJ7JpTV(holder, "holder");
        Object item = stations.get(position);

        b_2.cwKx34ZsrV2tSMUV0KxI(item, "this.stationsArray[position]");
        // The radio state is set on every bind because a recycled row would otherwise keep the
        // previous station's check. The label is code, a dash, then name, e.g. "ABC-Abc Junction".
        final GardaNixStation stsn = (GardaNixStation) item;
        ((TextView) holder.itemView.findViewById(R.id.station_code_name_text_view)).setText((CharSequence) (stsn.getCode() + "-" + stsn.getName()));
        ((RadioButton) holder.itemView.findViewById(R.id.station_code_name_radio_button)).setChecked(stsn.isChecked());
        ((RadioButton) holder.itemView.findViewById(R.id.station_code_name_radio_button)).setOnClickListener((new View.OnClickListener() {
            // Radio and row clicks both report the station and the position this row had when it
            // was bound; the position is not read again at click time.
            public final void onClick(View it) {
                notifyStationSelected(stsn, position);
            }
        }));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                notifyStationSelected(stsn, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }

    public static final class StationViewHolder extends RecyclerView.ViewHolder {
        public StationViewHolder(View view) {
            super(view);
            b_2.FA951qTbjCXvEAJ7JpTV(view, "view");
        }
    }
}
