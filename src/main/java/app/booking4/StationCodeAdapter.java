/*
 * Lists stations as rows of code-name text with a radio button, and reports a tap on either the
 * row or its radio button to a StationSelectionListener. The checked state shown comes only from
 * each station's isChecked flag. The adapter never changes that flag, so the listener must update
 * the stations and rebind for a new selection to appear. setStations swaps the whole list and
 * redraws every row.
 */
package app.booking4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;

public final class StationCodeAdapter
        extends RecyclerView.Adapter<StationCodeAdapter.StationViewHolder> {
    public Context context;
    public ArrayList<GardaNixStation> stations;
    public StationSelectionListener listener;

    public StationCodeAdapter(Context parentContext, ArrayList<GardaNixStation> stationsArray, StationSelectionListener listener) {
        Intrinsics.checkNotNullParameter(parentContext, "parentContext");
        Intrinsics.checkNotNullParameter(stationsArray, "stationsArray");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = parentContext;
        this.stations = stationsArray;
        this.listener = listener;
    }

    /**
     * Keeps the given list reference rather than copying it. notifyDataSetChanged then rebinds
     * every row, since no per-item change is worked out.
     */
    public final void setStations(ArrayList<GardaNixStation> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.stations = list;
        notifyDataSetChanged();
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_station_code_name, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new StationViewHolder(itemView);
    }
    /**
     * Both click handlers route through here, so the row and its radio button behave the same.
     */
    public final void notifyStationSelected(GardaNixStation stsn, int position) {
        listener.onStationSelected(stsn, position);
    }

    @Override
    public void onBindViewHolder(final StationViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = stations.get(position);

        Intrinsics.checkNotNullExpressionValue(item, "this.stationsArray[position]");
        // The label joins code and name with a hyphen, so code "ABC" and name "Central" give
        // "ABC-Central".
        final GardaNixStation stsn = (GardaNixStation) item;
        ((TextView) holder.itemView.findViewById(R.id.station_code_name_text_view)).setText((CharSequence) (stsn.getCode() + "-" + stsn.getName()));
        ((RadioButton) holder.itemView.findViewById(R.id.station_code_name_radio_button)).setChecked(stsn.isChecked());
        ((RadioButton) holder.itemView.findViewById(R.id.station_code_name_radio_button)).setOnClickListener((new View.OnClickListener() {
            // RadioButton checks itself when clicked, before this runs; the next bind sets it back
            // to whatever isChecked returns.
            public final void onClick(View it) {
                // position is the bind-time index and reaches the listener unchanged.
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
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
