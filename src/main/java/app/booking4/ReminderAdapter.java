/*
 * Shows saved reminders in a RecyclerView, one inflated row per Reminder, and passes every tap on
 * a row to a StationChangeListener. The reminders list is shared with the caller. It is read on
 * each bind and count, and the adapter changes it only on delete. Toggling and editing are left to
 * the listener. Rows are filled anew on every bind, so holders cache nothing.
 */
package app.booking4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;

import java.util.List;

import app.reminder.model.Reminder;

public final class ReminderAdapter
        extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly, so whoever changes it must notify
     * the adapter afterwards.
     */
    public List<Reminder> reminders;
    public Context context;
    public StationChangeListener listener;

    public ReminderAdapter(List<Reminder> reminders, Context context,
                           StationChangeListener listener) {
        Intrinsics.checkNotNullParameter(reminders, "reminders");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.reminders = reminders;
        this.context = context;
        this.listener = listener;
    }
    public final List<Reminder> getReminders() {
        return this.reminders;
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_booking_remainder_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…nder_layout,parent,false)");
        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReminderViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Reminder reminder = this.reminders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.train_number_text_view)).setText((CharSequence) reminder.getTrainNo());
        ((TextView) holder.itemView.findViewById(R.id.train_name_text_view)).setText((CharSequence) reminder.getTrainName());
        ((TextView) holder.itemView.findViewById(R.id.station_name_text_view)).setText((CharSequence) reminder.getStationName());
        ((TextView) holder.itemView.findViewById(R.id.booking_date_text_view)).setText((CharSequence) reminder.getBookingDate());
        ((TextView) holder.itemView.findViewById(R.id.set_remainder_text_view)).setText((CharSequence) ("Reminder set for " + reminder.getReminderDate()));
        // Both icons are set on every bind because holders are recycled; setting only one would
        // leave the previous row's icon state showing.
        if (reminder.getRing()) {
            ((ImageView) holder.itemView.findViewById(R.id.alert_tone_on_image_view)).setVisibility(View.VISIBLE);
            ((ImageView) holder.itemView.findViewById(R.id.alert_tone_off_image_view)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.alert_tone_on_image_view)).setVisibility(View.GONE);
            ((ImageView) holder.itemView.findViewById(R.id.alert_tone_off_image_view)).setVisibility(View.VISIBLE);
        }

        ((RelativeLayout) holder.itemView.findViewById(R.id.toggleContainer)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // This is the position captured at bind time, which can be stale if rows moved
                // without a rebind.
                listener.onStationChanged(position, reminder);
            }
        });
        ((ImageView) holder.itemView.findViewById(R.id.delete_image_view)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Uses the holder's position at click time, not the bind-time one. After the
                // removal that position is read again and passed to onStationInserted with the
                // reminder. No notify call is made here, so any refresh is up to the listener.
                reminders.remove(holder.getAdapterPosition());
                listener.onStationInserted(holder.getAdapterPosition(), reminder);
            }
        });
        ((ImageView) holder.itemView.findViewById(R.id.edit_image_view)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The edit icon reports only the reminder, with no position.
                listener.onStationRemoved(reminder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.reminders.size();
    }

    /**
     * Binding looks each child up through findViewById on itemView.
     */
    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public ReminderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
