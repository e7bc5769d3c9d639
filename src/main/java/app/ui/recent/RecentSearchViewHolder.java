/*
 * Wraps one inflated recent-search row. The constructor inflates the layout, and bindViews caches
 * the child views and sends clicks on both the remove icon and the whole row to onClick. bind
 * stores the query and fills in the texts. onClick then passes that stored query to onIconClicked
 * or onItemClicked, so bind must run before a click carries a query.
 */
package app.ui.recent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;

public class RecentSearchViewHolder implements View.OnClickListener {

    public View rootView;
    public ImageView searchIcon;
    public TextView dateText;
    public TextView fromStationText;
    public TextView toStationText;

    public TrainRecentSearchIrctcQuery query;

    public RecentSearchViewHolder(Context context) {
        // Inflating with no parent means no layout params from a container are applied, and the
        // caller must attach getRootView itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.irctc_train_recent_search_layout, null, false);
        bindViews();
    }

    @Override
    public void onClick(View v) {
        // The icon check runs first and returns, so an icon click never also fires onItemClicked.
        // Unlike the row path, it passes the query even when bind has not yet set it.
        if (v.getId() == R.id.irctcRecentSearchRemoveIcon) {
            onIconClicked(query);
            return;
        }
        if (query != null)
            onItemClicked(query);
    }

    public final void bindViews() {
        searchIcon = rootView.findViewById(R.id.irctcRecentSearchRemoveIcon);
        dateText = rootView.findViewById(R.id.irctcRecentSearchDateText);
        toStationText = rootView.findViewById(R.id.irctcRecentSearchToStation);
        fromStationText = rootView.findViewById(R.id.irctcRecentSearchFromStation);
        searchIcon.setOnClickListener(this);
        rootView.setOnClickListener(this);
    }

    public void bind(TrainRecentSearchIrctcQuery query) {
        this.query = query;
        fromStationText.setText(query.fromStation);
        toStationText.setText(query.toStation);
        // If parsing or formatting the date fails, the row shows the raw journeyDate string
        // instead, without the class and quota parts.
        try {
            String text = BranerenUtils.formatDayMonthWeekdayLong2(BranerenUtils.parseDayMonthYearDashed(query.journeyDate)) + " | " + BranerenUtils.quotaCodeToName(query.classCode);
            text += " | " + BranerenUtils.quotaCodeToName(query.quotaCode);
            dateText.setText(text);
        } catch (Exception e) {
            dateText.setText(query.journeyDate);
        }
    }

    // Always throws here; subclasses override this.
    public void onIconClicked(TrainRecentSearchIrctcQuery query) {
        throw null;
    }

    // Always throws here; subclasses override this.
    public void onItemClicked(TrainRecentSearchIrctcQuery query) {
        throw null;
    }

    public View getRootView() {
        return rootView;
    }

}
