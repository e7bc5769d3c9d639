/*
 * Backs a RecyclerView of nearest stations, showing each station's code, name and city in rows
 * inflated from a shared layout. updateStations diffs the current list against the new one with
 * StationDiffCallback, copies the new items into the existing list, then dispatches the computed
 * insert, remove and move notifications. Binding a row attaches a click listener that passes that
 * row's station to the NearestStationListener given at construction.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.homePage.model.NearestStation;

import java.util.ArrayList;
import java.util.List;

public final class NearestStationAdapter extends RecyclerView.Adapter<NearestStationAdapter.NearestStationViewHolder> {
    public NearestStationListener listener;
    /**
     * Owned by the adapter and changed in place by updateStations; getItemCount and
     * onBindViewHolder read it by position.
     */
    public List<NearestStation> stations;

    public NearestStationAdapter(NearestStationListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.stations = new ArrayList();
        this.listener = listener;
    }

    public static final class NearestStationViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public NearestStationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.itemView = view;
        }

        /**
         * Looks up the three TextViews on every bind rather than caching them in the holder.
         */
        public final void bind(NearestStation station) {
            Intrinsics.checkNotNullParameter(station, "station");
            TextView textView = (TextView) this.itemView.findViewById(R.id.StationCodeTV);
            textView.setText(station.getCode());
            TextView textView2 = (TextView) this.itemView.findViewById(R.id.stationNameTV);
            textView2.setText(station.getName());
            TextView textView3 = (TextView) this.itemView.findViewById(R.id.cityNameTV);
            textView3.setText(station.getCity_name());
        }

        public final View getItemView() {
            return this.itemView;
        }
    }

    public final void updateStations(List<NearestStation> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The diff must run before the list is cleared, because the callback keeps a reference to
        // this same list as its old side; clearing first would make the old side empty. Example:
        // old [A, B] and new [B, C] yields a removal of A and an insertion of C, with B kept.
        DiffUtil.DiffResult diffUtilsCallback = DiffUtil.calculateDiff(new StationDiffCallback(this.stations, list));
        Intrinsics.checkNotNullExpressionValue(diffUtilsCallback, "calculateDiff(diffUtilsCallback)");
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter.
        this.stations.clear();
        this.stations.addAll(list);
        // Dispatched only after the list holds the new items, so rebinds triggered by the
        // notifications read the new positions.
        diffUtilsCallback.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(NearestStationViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NearestStation currentItem = this.stations.get(i);
        holder.bind(currentItem);
        // A new listener replaces the old one on each bind, so a recycled row reports the station
        // it currently shows.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NearestStationAdapter.onItemClick(NearestStationAdapter.this, currentItem, view);
            }
        });
    }

    /**
     * Static target of the row click listener; forwards the bound station to the listener.
     */
    public static final void onItemClick(NearestStationAdapter this$0, NearestStation currentItem, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
        this$0.listener.onNearestStationSelected(currentItem);
    }

    @Override
    public NearestStationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with a null parent and no attach, so the row's root layout_* attributes from
        // XML are not applied against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_searched_city_station_item_layout, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…n_item_layout,null,false)");
        return new NearestStationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }
}
