/*
 * Lists recent train searches in a RecyclerView and reports taps to a RecentSearchListener.
 * updateItems diffs the current list against the new one with RecentSearchDiffCallback, then
 * replaces the contents and refreshes the view. Each row shows both station codes and names.
 * Depending on the journey date, a row also shows either a weekday and day-month label or no date
 * at all.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder> {
  
  @NonNull
  public RecentSearchListener listener;
  @NonNull
  public List<TrainRecentSearchIrctcQuery> items;
  
  public RecentSearchAdapter(@NonNull RecentSearchListener listener) {
    this.listener = listener;
    // updateItems fills this same list in place rather than replacing it.
    this.items = new ArrayList<>();
  }
  
  @NonNull
  @Override
  public RecentSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflate the layout for the RecyclerView item
    View view =
			    LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_searched_route_item_layout, null, false);
    return new RecentSearchViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(@NonNull RecentSearchViewHolder holder, int position) {
    // Bind the data to the view
    TrainRecentSearchIrctcQuery currentItem = items.get(position);
    holder.bind(currentItem);
    // The listener is set on every bind and captures that position's item, so a recycled row
    // reports the search it currently shows.
    holder.getRootView().setOnClickListener(view -> {
      listener.onSearchSelected(currentItem);
    });
  }
  
  @Override
  public int getItemCount() {
    return items.size();
  }
  
  // Method to update the list of items
  public void updateItems(@NonNull List<TrainRecentSearchIrctcQuery> list) {
    // The diff must run before items is cleared, because the callback holds this same items list
    // as its old list; clearing first would leave nothing to compare against.
    final DiffUtil.DiffResult diffResult =
			    DiffUtil.calculateDiff(new RecentSearchDiffCallback(items, list));
    
    items.clear();
    items.addAll(list);
    
    diffResult.dispatchUpdatesTo(this);
    notifyDataSetChanged();
  }
  
  public static final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    
    public RecentSearchViewHolder(@NonNull View view) {
      super(view);
      rootView = view;
    }
    
    public void bind(@NonNull TrainRecentSearchIrctcQuery query) {
      // Bind the data to the views using query.fromCode, query.toCode, query.fromStation, query.toStation, and query.journeyDate
      ((TextView) rootView.findViewById(R.id.tv_from_station_code)).setText(query.fromCode);
      ((TextView) rootView.findViewById(R.id.tv_to_station_code)).setText(query.toCode);
      ((TextView) rootView.findViewById(R.id.tv_from_station_name)).setText(query.fromStation);
      ((TextView) rootView.findViewById(R.id.tv_to_station_name)).setText(query.toStation);
      // When daysBetweenDates gives a negative count for the stored journey date against the
      // current time, changeDate moves the query's date to now. That alters the item held in
      // items, and the calendar icon and date are then hidden.
      if (BranerenUtils.daysBetweenDates(query.getJourneyDateInDateFormat(),
			    Calendar.getInstance().getTime()) < 0) {
        query.changeDate(Calendar.getInstance().getTime());
        ((ImageView) rootView.findViewById(R.id.iv_calender)).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tv_date)).setVisibility(View.GONE);
      } else {
        ((ImageView) rootView.findViewById(R.id.iv_calender)).setVisibility(View.VISIBLE);
		    ((TextView) rootView.findViewById(R.id.tv_date)).setVisibility(View.VISIBLE);
		    ((TextView) rootView.findViewById(R.id.tv_date)).setText(BranerenUtils.formatWeekdayShort(
				    query.getJourneyDateInDateFormat()) + "," + BranerenUtils.formatDayMonth(query.getJourneyDateInDateFormat()));
      }
    }
    
    @NonNull
    public View getRootView() {
      return rootView;
    }
  }
}
