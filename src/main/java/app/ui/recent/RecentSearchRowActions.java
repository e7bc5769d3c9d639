/*
 * Connects one recent-search row to the search form fragment. Tapping the row re-runs that saved
 * query with availability checking. Tapping its icon passes the query to saveRecentSearch, which
 * deletes it and redraws the list.
 */
package app.ui.recent;

import android.content.Context;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;

class RecentSearchRowActions extends RecentSearchViewHolder {

    private final TrainSearchFormIrctcFragment fragment;

    public RecentSearchRowActions(TrainSearchFormIrctcFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(TrainRecentSearchIrctcQuery q) {
        fragment.runSearch(q, true);
    }

    @Override
    public void onIconClicked(TrainRecentSearchIrctcQuery q) {
        fragment.saveRecentSearch(q);
    }

}
