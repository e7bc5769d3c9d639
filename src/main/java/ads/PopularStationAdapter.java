/*
 * Backs a RecyclerView of popular stations, showing each station's code, name and city in rows
 * inflated from the same layout the nearest-station list uses. updateStations computes a diff with
 * StationDiffCallback2 between the held list and the new one, refills the held list and dispatches
 * the result. Each bind sets a click listener that hands the bound PopularStation to the
 * PopularStationListener supplied to the constructor.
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
import in.braneren.trainmanandroidapp.sqlite.entities.PopularStation;

import java.util.ArrayList;
import java.util.List;

public final class PopularStationAdapter extends RecyclerView.Adapter<PopularStationAdapter.PopularStationViewHolder> {
    public PopularStationListener listener;
    /**
     * Mutable list owned by the adapter; updateStations clears and refills it, and binding reads
     * it by adapter position.
     */
    public List<PopularStation> stations;

    public PopularStationAdapter(PopularStationListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.stations = new ArrayList();
        this.listener = listener;
    }

    public static final class PopularStationViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public PopularStationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.itemView = view;
        }

        public final View getItemView() {
            return this.itemView;
        }

        /**
         * Writes code, name and city into the row's TextViews, looking each view up again on every
         * bind.
         */
        public final void bind(PopularStation popularStation) {
            Intrinsics.checkNotNullParameter(popularStation, "popularStation");
            TextView textView = (TextView) this.itemView.findViewById(R.id.StationCodeTV);
            textView.setText(popularStation.getCode());
            TextView textView2 = (TextView) this.itemView.findViewById(R.id.stationNameTV);
            textView2.setText(popularStation.getName());
            TextView textView3 = (TextView) this.itemView.findViewById(R.id.cityNameTV);
            textView3.setText(popularStation.getCity_name());
        }
    }

    public final void updateStations(List<PopularStation> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The diff is calculated while the held list still has its old contents; the callback
        // receives that same list object, so clearing it first would compare against an empty
        // list.
        DiffUtil.DiffResult diffUtilsCallback = DiffUtil.calculateDiff(new StationDiffCallback2(this.stations, list));
        Intrinsics.checkNotNullExpressionValue(diffUtilsCallback, "calculateDiff(diffUtilsCallback)");
        // Copies the new items into the existing list instead of adopting the argument, so the
        // caller keeps control of its own list.
        this.stations.clear();
        this.stations.addAll(list);
        // Notifications are sent only after the list matches the new data, since any rebind they
        // cause reads from it.
        diffUtilsCallback.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(PopularStationViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final PopularStation currentItem = this.stations.get(i);
        holder.bind(currentItem);
        // Set on every bind, replacing the previous listener, so recycled rows always report the
        // station bound to them now.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopularStationAdapter.onItemClick(PopularStationAdapter.this, currentItem, view);
            }
        });
    }

    /**
     * Static target of the click listener; passes the selected station on to the listener.
     */
    public static final void onItemClick(PopularStationAdapter this$0, PopularStation currentItem, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
        this$0.listener.onPopularStationSelected(currentItem);
    }

    @Override
    public PopularStationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // No parent is given to the inflater and the view is not attached, so the root's layout_*
        // attributes from XML are ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_searched_city_station_item_layout, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…n_item_layout,null,false)");
        return new PopularStationViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }
}
