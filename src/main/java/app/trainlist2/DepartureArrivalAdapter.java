/*
 * Shows a list of departure or arrival time slots as tappable rows. Each row has an icon, a title
 * and a time text, with an orange rounded background when the slot is selected and a grey-bordered
 * one when it is not. The adapter reads the caller's list on every bind. A tap flips that item's
 * selected flag in the same list and asks RecyclerView to redraw only that row, so the list itself
 * carries the selection that the caller reads back through getDepartures. Each row toggles on its
 * own, so any number of slots can be selected together.
 */
package app.trainlist2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.DepartureArrivalFilterData;

import java.util.List;

public final class DepartureArrivalAdapter extends RecyclerView.Adapter<DepartureArrivalAdapter.TimeViewHolder> {
    public final Context context;
    /**
     * The constructor stores the caller's list reference, so selection changes made on tap are
     * visible to whoever else holds the list.
     */
    public final List<DepartureArrivalFilterData> departures;

    public DepartureArrivalAdapter(Context context2, List<DepartureArrivalFilterData> list) {
        this.context = context2;
        this.departures = list;
    }

    public final List<DepartureArrivalFilterData> getDepartures() {
        return this.departures;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.departure_arrival_time_item_layout, viewGroup, false);
        return new TimeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder timeViewHolder, int i) {
        TimeViewHolder timeViewHolder2 = timeViewHolder;
        // getImageId holds a drawable resource id, which is resolved against this adapter's
        // context.
        timeViewHolder2.getTimeIcon().setImageDrawable(ContextCompat.getDrawable(this.context, this.departures.get(i).getImageId()));
        timeViewHolder2.getTitleView().setText(this.departures.get(i).getTitleText());
        timeViewHolder2.getTimingView().setText(this.departures.get(i).getTimeText());
        // Both branches set a background because holders are recycled, and a reused row would
        // otherwise keep the previous item's highlight.
        if (this.departures.get(i).isSelected()) {
            timeViewHolder2.getItemLayout().setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_corners_orange_bg));
        } else {
            timeViewHolder2.getItemLayout().setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_corners_grey_border_bg));
        }
    }

    @Override
    public int getItemCount() {
        return this.departures.size();
    }

    public final class TimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout itemLayout;
        public TextView timingView;
        public ImageView timeIcon;
        public TextView titleView;

        public TimeViewHolder(View view) {
            super(view);
            // The holder is the listener for the whole row view, so a tap anywhere on the row
            // toggles it.
            view.setOnClickListener(this);
            View findViewById = view.findViewById(R.id.timeIV);
            this.timeIcon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.titleTV);
            this.titleView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.timingTextView);
            this.timingView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.departureArrivalItemLayout);
            this.itemLayout = (ConstraintLayout) findViewById4;
        }

        public final ImageView getTimeIcon() {
            return this.timeIcon;
        }

        public final ConstraintLayout getItemLayout() {
            return this.itemLayout;
        }

        public final TextView getTimingView() {
            return this.timingView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        // Toggles the tapped time slot's selection and redraws its row.
        @Override
        public void onClick(View view) {
            // The position is read at click time rather than captured at bind time, so it points
            // at the item the row shows now; for example, tapping row 2 flips departures.get(2)
            // from false to true.
            DepartureArrivalAdapter.this.getDepartures().get(this.getAdapterPosition()).setSelected(!DepartureArrivalAdapter.this.getDepartures().get(this.getAdapterPosition()).isSelected());
            // This rebinds only that row, so onBindViewHolder runs for it again and swaps in the
            // background that matches the new flag.
            DepartureArrivalAdapter.this.notifyItemChanged(this.getAdapterPosition());
        }
    }
}
