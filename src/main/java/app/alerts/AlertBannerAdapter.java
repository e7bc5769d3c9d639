/*
 * Turns a list of alert configs into RecyclerView rows. setItems stores the list, picks one item
 * layout for the whole list and refreshes the view. Each row is then inflated from that layout
 * into a RequestManagerModule holder and bound to its item and to the listener that all rows
 * share.
 */
package app.alerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ads.SpeedListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.homePage.alerts.model.AlertRemoteConfigData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AlertBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SpeedListener listener;
    public int layoutId;

    public ArrayList<AlertRemoteConfigData> items;

    public final void setItems(ArrayList<AlertRemoteConfigData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        // Two or more alerts use the multi-item layout, and one or zero use the single-item
        // layout. For example, a list of 3 gives every row the multi layout.
        if (this.items.size() > 1) {
            this.layoutId = R.layout.alert_banner_multi_item_layout;
        } else {
            this.layoutId = R.layout.alert_banner_single_item_layout;
        }

        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RequestManagerModule itemHolder = (RequestManagerModule)holder;
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        // The same listener goes to every row, so each row's tap reports through one callback.
        itemHolder.bind((AlertRemoteConfigData)item, this.listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row is inflated from the layout chosen in setItems, and viewType is not consulted,
        // so setItems has to run before rows are created.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n   \u2026(layoutId, parent, false)");
        return new RequestManagerModule(itemView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
