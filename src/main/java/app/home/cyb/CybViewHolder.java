/*
 * Turns a CYBModelForDisplay into two lines of text on a resume-booking card. It exposes the title
 * and remove button so the adapter can attach click handling. bind only sets text and keeps no
 * state, so a recycled holder shows just the last item bound to it.
 */
package app.home.cyb;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay;

/**
 * One resume-booking card: the route as title, the train, date and status below it, and a remove
 * button. The adapter sets the click listeners.
 */
public final class CybViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView removeButton;

    public CybViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        this.titleView = view.findViewById(R.id.cybTitle);
        this.subtitleView = view.findViewById(R.id.cybSubtitle);
        this.removeButton = view.findViewById(R.id.cybRemoveButton);
    }

    public final void bind(CYBModelForDisplay item) {
        // A blank station name falls back to its code. For example, an empty from-name with code
        // NDLS and a to-name BCT gives the title "NDLS → BCT".
        String from = BranerenUtils.hasValue(item.getFromStnName()) ? item.getFromStnName() : item.getFromStnCode();
        String to = BranerenUtils.hasValue(item.getToStnName()) ? item.getToStnName() : item.getToStnCode();
        titleView.setText(from + " → " + to);

        StringBuilder details = new StringBuilder();
        // Each part goes through String.valueOf and is skipped when null or blank. Train 12951, no
        // date, quota GN and status CNF give "12951 · GN · CNF".
        for (Object part : new Object[]{item.getTrainNumber(), item.getJourneyDate(), item.getQuota(), item.getBookingStatus()}) {
            if (part != null && BranerenUtils.hasValue(String.valueOf(part))) {
                // The separator goes only between parts, never before the first one. A single part
                // shows alone, and no parts give an empty line.
                if (details.length() > 0) {
                    details.append(" · ");
                }
                details.append(part);
            }
        }
        subtitleView.setText(details.toString());
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final ImageView getRemoveButton() {
        return removeButton;
    }
}
