/*
 * The adapter keeps matches in its own suggestions list, not in ArrayAdapter's storage, and
 * overrides getCount and getItem to read from it. The Filter queries the route table on the worker
 * thread and hands the list to publishResults, which replaces suggestions on the main thread. Both
 * the field row and the drop-down row are bound by bindRow.
 */
package trainsearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.reminder.model.TrainInfo
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase

/**
 * Suggests trains from the local route table while the user types: digits match train numbers,
 * anything else a station. Each row shows "code - name".
 */
class TrainSuggestionAdapter(context: Context, private val layoutRes: Int) :
    ArrayAdapter<TrainInfo>(context, layoutRes) {

    /**
     * Changed only in publishResults, on the main thread; everything the adapter shows comes from
     * here.
     */
    private val suggestions = ArrayList<TrainInfo>()

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): TrainInfo = suggestions[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindRow(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindRow(position, convertView, parent)

    private fun bindRow(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused. A new row must have a TextView as its root, because the cast
        // below assumes it.
        val row = convertView ?: android.view.LayoutInflater.from(context).inflate(layoutRes, parent, false)
        (row as TextView).text = getItem(position).displayName
        return row
    }

    override fun getFilter(): Filter = object : Filter() {
        // Runs on the filter's worker thread, so the database is read off the main thread.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or blank constraint returns empty results with count 0, without touching the
            // database.
            val query = constraint?.toString()?.trim()
            if (!query.isNullOrEmpty()) {
                val dao = BranerenDatabase.instance(context).stationDao()
                // Queries that BranerenUtils.isDigitsOnly accepts, such as "12951", are looked up
                // by train number; others, such as "NDLS", by station.
                val trains = if (BranerenUtils.isDigitsOnly(query)) {
                    dao.getTrainRoutesByNumber(query)
                } else {
                    dao.getTrainRoutesByStation(query)
                }
                results.values = trains
                results.count = trains.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            suggestions.clear()
            @Suppress("UNCHECKED_CAST")
            (results?.values as? List<TrainInfo>)?.let { suggestions.addAll(it) }
            // An empty list is reported as invalidated rather than changed, so observers drop the
            // old rows instead of redrawing them.
            if (suggestions.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // Anything other than a TrainInfo puts an empty string into the field.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? TrainInfo)?.displayName ?: ""
    }
}
