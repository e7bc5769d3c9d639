/*
 * Feeds an auto-complete station field. The adapter's Filter runs match on the worker thread
 * against a station list that is loaded once and cached. publishResults then replaces the
 * adapter's items on the main thread. getView and getDropDownView let ArrayAdapter inflate each
 * row and then overwrite its text with the station's display name. The field receives the display
 * name when a suggestion is picked.
 */
package stationsearch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Station suggestions for a station field: the stations saved on the device whose display name
 * ("NAME - CODE") contains what was typed, those starting with it first.
 */
public class StationSuggestionAdapter extends ArrayAdapter<Station> {

    /**
     * Cap on the suggestions shown, applied after the starts-with matches are put ahead of the
     * contains matches.
     */
    private static final int MAX_SUGGESTIONS = 20;

    /**
     * The application context is kept rather than the screen's, so the cached lookup and database
     * access never hold on to an Activity.
     */
    private final Context appContext;

    /**
     * Read from the database on the first lookup, on the filter's worker thread.
     */
    private List<Station> allStations;

    public StationSuggestionAdapter(Context context, int resource) {
        super(context, resource);
        this.appContext = context.getApplicationContext();
    }

    public void setDropDownResource(int resource) {
        setDropDownViewResource(resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter binds the row with the item's toString; showName then replaces that text
        // with the display name.
        return showName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * A row that is not a TextView, or a position with no item, is returned unchanged.
     */
    private View showName(View view, int position) {
        Station station = getItem(position);
        if (view instanceof TextView && station != null) {
            ((TextView) view).setText(station.getDisplayName());
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint gives no suggestions. Otherwise surrounding spaces are trimmed
                // before matching.
                List<Station> matches = constraint == null ? new ArrayList<>() : match(constraint.toString().trim());
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; the adapter's items are always replaced wholesale with
                // the latest matches.
                clear();
                if (results.values != null) {
                    addAll((List<Station>) results.values);
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The text written into the field when a suggestion is chosen: the display name,
                // not the Station's toString.
                return resultValue instanceof Station ? ((Station) resultValue).getDisplayName() : super.convertResultToString(resultValue);
            }
        };
    }

    /**
     * Example: the query "del" puts "DELHI - DLI" (starts with it) ahead of "NEW DELHI - NDLS"
     * (contains it). Within each group, the order in which the database returned the stations is
     * kept.
     */
    private List<Station> match(String query) {
        List<Station> starts = new ArrayList<>();
        List<Station> contains = new ArrayList<>();
        // An empty query returns no matches without loading the station list.
        if (query.isEmpty()) {
            return starts;
        }
        // Lower-casing with Locale.ROOT keeps the comparison independent of the device language.
        String needle = query.toLowerCase(Locale.ROOT);
        for (Station station : stations()) {
            String name = station.getDisplayName();
            if (name == null) continue;
            String haystack = name.toLowerCase(Locale.ROOT);
            if (haystack.startsWith(needle)) {
                starts.add(station);
            } else if (haystack.contains(needle)) {
                contains.add(station);
            }
        }
        starts.addAll(contains);
        // With more than 20 matches, the first 20 are copied into a new list rather than returned
        // as a view of the full one.
        return starts.size() > MAX_SUGGESTIONS ? new ArrayList<>(starts.subList(0, MAX_SUGGESTIONS)) : starts;
    }

    /**
     * Synchronized, so two overlapping filter runs cannot both load the table. The result is
     * cached for the adapter's lifetime, so stations saved later are not seen.
     */
    private synchronized List<Station> stations() {
        if (allStations == null) {
            List<Station> loaded = BranerenDatabase.instance(appContext).stationDao().getAllStations();
            // A null from the DAO is cached as an empty list, so the table is not queried again.
            allStations = loaded != null ? loaded : new ArrayList<>();
        }
        return allStations;
    }
}
