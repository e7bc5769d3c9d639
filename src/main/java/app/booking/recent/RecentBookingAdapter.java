/*
 * Shows a list of booking shortcuts in a RecyclerView and reports a tapped row to a
 * SelectionListener. The adapter keeps the caller's list by reference, so getItemCount and
 * onBindViewHolder read whatever that list holds at the time. Each ViewHolder wires its click
 * handler once, when it is created, and looks up the row's shortcut by its current adapter
 * position instead of storing a shortcut in the holder.
 */
package app.booking.recent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.shortcuts.BookingShortCutDM;

import java.util.ArrayList;

public final class RecentBookingAdapter extends RecyclerView.Adapter<RecentBookingAdapter.ViewHolder>{
    /**
     * Held by reference, not copied: after the caller changes this list, it must call one of this
     * adapter's notify methods for the rows to update.
     */
    public final ArrayList<BookingShortCutDM> shortcuts;
    public final SelectionListener selectionListener;

    public final class ViewHolder extends RecyclerView.ViewHolder{
        public TextView fromStationName;
        public TextView toStationName;
        public TextView fromStationCode;
        public TextView toStationCode;
        public TextView dateText;
        public ViewHolder(View view) {
            super(view);

            fromStationName = itemView.findViewById(R.id.fromStationNameRecentCard);
            toStationName = itemView.findViewById(R.id.toStationNameRecentCard);
            fromStationCode = itemView.findViewById(R.id.tv_from_station_code);
            toStationCode = itemView.findViewById(R.id.tv_to_station_code);
            dateText = itemView.findViewById(R.id.tv_date);

            // The listener is set once per holder, not on every bind, so it reads the position at
            // tap time and a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(v -> {
                ViewHolder holder = this;
                int position = holder.getAdapterPosition();
                // NO_POSITION comes back when the row was removed or the data changed before the
                // next layout; the tap is dropped instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return;
                getSelectionListener().onShortcutSelected(getShortcuts().get(position));
            });
        }

        public final TextView getDateText() {
            return dateText;
        }

        public final TextView getFromStationName() {
            return fromStationName;
        }

        public final TextView getFromStationCode() {
            return fromStationCode;
        }

        public final TextView getToStationCode() {
            return toStationCode;
        }

        public final TextView getToStationName() {
            return toStationName;
        }
    }

    public RecentBookingAdapter(ArrayList<BookingShortCutDM> shortcuts, SelectionListener recentSearchSelectedinterface) {
        this.shortcuts = shortcuts;
        selectionListener = recentSearchSelectedinterface;
    }

    @NonNull
    @Override
    public RecentBookingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recent_booking_item_layout, null, false);
        return new RecentBookingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentBookingAdapter.ViewHolder holder, int position) {
        // ostation and ocode fill the from side; dstation and dcode fill the to side. The date
        // goes through BranerenUtils.formatDayMonthWeekday.
        holder.getFromStationName().setText(shortcuts.get(position).getTrain().ostation);
        holder.getToStationName().setText(shortcuts.get(position).getTrain().dstation);
        // Every call reads the shortcut again through shortcuts.get(position), so the row shows
        // what the list holds at bind time.
        holder.getDateText().setText(BranerenUtils.formatDayMonthWeekday(shortcuts.get(position).getDate()));
        holder.getFromStationCode().setText(shortcuts.get(position).getTrain().ocode);
        holder.getToStationCode().setText(shortcuts.get(position).getTrain().dcode);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows and leaves every holder without a tap to handle.
        return shortcuts.size();
    }

    public final ArrayList<BookingShortCutDM> getShortcuts() {
        return this.shortcuts;
    }

    public final SelectionListener getSelectionListener() {
        return this.selectionListener;
    }
}
