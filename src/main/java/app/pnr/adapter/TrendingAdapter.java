/*
 * Binds a list of CL_Trend records to two text views per row. setItems replaces the adapter's own
 * list and redraws every row, and onBindViewHolder builds the date and status strings from each
 * record's fields.
 */
package app.pnr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.CL_Trend;
import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the waiting-list trends of a train: for each earlier journey date, the status at booking
 * and the final status, with any festival note.
 */
public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: setItems copies the entries in, so later changes to the caller's list
     * are not seen here.
     */
    private final List<CL_Trend> items = new ArrayList<>();

    public TrendingAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<CL_Trend> trends) {
        items.clear();
        // A null list leaves the adapter empty.
        if (trends != null) items.addAll(trends);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrendViewHolder(inflater.inflate(R.layout.pnr_train_trends_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrendViewHolder holder, int position) {
        CL_Trend trend = items.get(position);
        String date = trend.travelDate == null ? "" : trend.travelDate;
        // Only a positive count adds the suffix. travelDate D with daysBeforeJourney 5 shows "D (5
        // days before)", while 0 shows just D.
        if (trend.daysBeforeJourney > 0) date += " (" + trend.daysBeforeJourney + " days before)";
        holder.dateText.setText(date);
        // Null statuses become empty text around the arrow, so an initial "WL 20" with a null
        // final status shows "WL 20 → ".
        String status = (trend.initialStatus == null ? "" : trend.initialStatus) + " \u2192 " + (trend.finalStatus == null ? "" : trend.finalStatus);
        // A non-empty festival note goes on its own line under the status.
        if (trend.festivalMessage != null && !trend.festivalMessage.isEmpty()) status += "\n" + trend.festivalMessage;
        holder.statusText.setText(status);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class TrendViewHolder extends RecyclerView.ViewHolder {
        final TextView dateText;
        final TextView statusText;

        TrendViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.trendDateText);
            statusText = itemView.findViewById(R.id.trendStatusText);
        }
    }
}
