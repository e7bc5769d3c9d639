/*
 * Owns a StationAdapter bound to the given RecyclerView and switches it between a loading state
 * and a station list. The expected order is onChangeStationRequested, which shows the list and
 * asks the view model for stations, then onStationsLoaded, which reads the view model's current
 * boarding-station value and ends loading. Picking a row passes that station's code to the view
 * model.
 */
package pnrviews

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pnr.viewmodel.BridaVioViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse.BoardingStationObject

/**
 * The list of stations a booked ticket's boarding point can be moved to. The stations come from
 * the view model; picking one asks the view model to change the boarding station.
 */
class BoardingStationViewController(
    activity: Activity,
    private val recyclerView: RecyclerView,
    private val viewModel: BridaVioViewModel
) {

    private val adapter = StationAdapter()

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    fun getAdapter(): StationAdapter = adapter

    fun onChangeStationRequested() {
        showStations()
        adapter.refresh()
    }

    fun onStationsLoaded() {
        // A null value or a null list shows an empty list, since setStations replaces null with
        // emptyList.
        adapter.setStations(viewModel.boardingStations().value?.boardingStationList)
    }

    fun showStations() {
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * One row per station and, while the stations load, a single progress row instead.
     */
    inner class StationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var stations: List<BoardingStationObject> = emptyList()
        private var loading = false

        /**
         * notifyDataSetChanged, because the whole list swaps between one progress row and the
         * station rows.
         */
        fun setLoading(loading: Boolean) {
            this.loading = loading
            notifyDataSetChanged()
        }

        /**
         * Asks the view model for the stations again; onStationsLoaded shows them.
         */
        fun refresh() {
            setLoading(true)
            viewModel.showBoardingStations()
        }

        fun setStations(list: List<BoardingStationObject>?) {
            stations = list ?: emptyList()
            setLoading(false)
        }

        /**
         * While loading, the count is 1 whatever the stations hold, so 12 loaded stations still
         * show a single progress row until setStations runs.
         */
        override fun getItemCount(): Int = if (loading) 1 else stations.size

        override fun getItemViewType(position: Int): Int = if (loading) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 1) R.layout.item_boarding_station_loading else R.layout.item_boarding_station
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The progress row has nothing to bind.
            if (loading) return
            val station = stations[position]
            holder.itemView.findViewById<TextView>(R.id.boardingStationName).text = station.stnNameCode
            holder.itemView.findViewById<TextView>(R.id.boardingStationTime).text = station.depart
            // The listener captures the station this row was bound with.
            holder.itemView.setOnClickListener {
                // The label is cut down to its code first: a label with no dash passes whole, and
                // a null name gives null.
                viewModel.setBoardingStation(stationCode(station.stnNameCode))
            }
        }
    }

    /**
     * Station labels read "NAME - CODE"; the code is the part after the dash.
     */
    private fun stationCode(label: String?): String? =
        label?.substringAfterLast('-', label)?.trim()
}
