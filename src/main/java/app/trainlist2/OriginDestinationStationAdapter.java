/*
 * Shows origin and destination stations as rows, each with a station name, a station code and a
 * checkbox icon. The checkbox shows as checked when the item's selected flag is set. The adapter
 * renders straight from the caller's list, and a tap toggles the tapped item's flag in that list
 * and redraws just that row. The selection therefore lives in the list objects, which the caller
 * reads back through getStations. Rows toggle independently, so several stations can be checked at
 * once.
 */
package app.trainlist2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.OriginDestinationStationFilterData;

import java.util.List;

public final class OriginDestinationStationAdapter extends RecyclerView.Adapter<OriginDestinationStationAdapter.StationViewHolder> {
    public final Context context;
    /**
     * The caller's list is held by reference, not copied, so selections made here are seen by the
     * caller.
     */
    public final List<OriginDestinationStationFilterData> stations;

    public OriginDestinationStationAdapter(Context context, List<OriginDestinationStationFilterData> list) {
        this.context = context;
        this.stations = list;
    }

    public final List<OriginDestinationStationFilterData> getStations() {
        return this.stations;
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches it.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.origin_destination_station_item_layout, viewGroup, false);
        return new StationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(StationViewHolder stationViewHolder, int i) {
        StationViewHolder stationViewHolder2 = stationViewHolder;
        stationViewHolder2.getStationNameView().setText(this.stations.get(i).getStationName());
        stationViewHolder2.getStationCodeView().setText(this.stations.get(i).getStationCode());
        // Both states set the icon explicitly so that a recycled holder never shows the checkbox
        // state of the item it displayed before.
        if (this.stations.get(i).isSelected()) {
            // The checked and unchecked checkbox drawables come from the payment SDK's resource
            // class rather than the app's own R.
            stationViewHolder2.getCheckboxIcon().setImageDrawable(ContextCompat.getDrawable(this.context, com.paytm.pgsdk.R.drawable.ic_checkbox_selected));
        } else {
            stationViewHolder2.getCheckboxIcon().setImageDrawable(ContextCompat.getDrawable(this.context, com.paytm.pgsdk.R.drawable.ic_checkbox_unselected));
        }
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }

    public final class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView checkboxIcon;
        public TextView stationCodeView;
        public TextView stationNameView;

        public StationViewHolder(View view) {
            super(view);
            // Registering the holder as the row's click listener makes the whole row, not only the
            // checkbox, toggle the station.
            view.setOnClickListener(this);
            View findViewById = view.findViewById(R.id.originDestinationItemCheckboxIV);
            this.checkboxIcon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.originDestinationItemStationCodeTV);
            this.stationCodeView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.originDestinationItemStationNameTV);
            this.stationNameView = (TextView) findViewById3;
        }

        public final ImageView getCheckboxIcon() {
            return this.checkboxIcon;
        }

        public final TextView getStationCodeView() {
            return this.stationCodeView;
        }

        public final TextView getStationNameView() {
            return this.stationNameView;
        }

        // Toggles the tapped station's selection and redraws its row.
        @Override
        public void onClick(View view) {
            // For example, tapping the station at position 1 while it is unchecked sets
            // stations.get(1) to selected; the position is looked up at click time so it matches
            // the row's current item.
            OriginDestinationStationAdapter.this.getStations().get(this.getAdapterPosition()).setSelected(!OriginDestinationStationAdapter.this.getStations().get(this.getAdapterPosition()).isSelected());
            // Rebinding only this row redraws its checkbox from the updated flag without
            // refreshing the rest of the list.
            OriginDestinationStationAdapter.this.notifyItemChanged(this.getAdapterPosition());
        }
    }
}
