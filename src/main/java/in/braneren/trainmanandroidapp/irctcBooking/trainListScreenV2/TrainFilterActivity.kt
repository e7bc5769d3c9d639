/*
 * Edits one TrainFilterData object in place and returns it. onCreate takes the state from the
 * saved bundle first, then from the starting intent, then a blank object, and fills in class data
 * and the time slots where they are missing. bindViews wires every view to that same object: the
 * checkboxes write into its classData and the adapters receive its lists. Reset clears the
 * selections and rebinds the views. Apply returns the object as the result, and close finishes
 * without a result.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trainlist.DepartureTimeFilters
import app.trainlist2.DepartureArrivalAdapter
import app.trainlist2.OriginDestinationStationAdapter
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainClassData
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainFilterData

/**
 * Filters of the train list: AC / non-AC classes, trains running every day, departure and arrival
 * time slots and origin / destination stations. It opens on the filter state passed under
 * getFilterStateKey() and hands the edited state back under filterDataKey when applied.
 */
class TrainFilterActivity : AppCompatActivity() {

    companion object {
        /**
         * Key of the result extra that the caller reads after RESULT_OK.
         */
        const val filterDataKey = "TRAIN_FILTER_DATA"
        private const val filterStateKey = "TRAIN_FILTER_STATE"

        @JvmStatic
        fun getFilterStateKey(): String = filterStateKey
    }

    private lateinit var filterData: TrainFilterData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.train_filter_layout)

        // A saved state takes priority over the intent, so unapplied edits survive rotation
        // instead of reverting to the caller's starting state.
        filterData = savedInstanceState?.getParcelable(filterStateKey)
            ?: intent.getParcelableExtra(filterStateKey)
            ?: TrainFilterData()
        // Filled here so that the classData!! in bindViews cannot throw.
        if (filterData.classData == null) {
            filterData.classData = TrainClassData()
        }
        // The time slots are always the four of DepartureTimeFilters; a state without them gets
        // them unticked.
        if (filterData.listOfDepartureTime.isEmpty()) {
            filterData.listOfDepartureTime = DepartureTimeFilters.filters.buildFilters().toMutableList()
        }
        if (filterData.listOfArrivalTime.isEmpty()) {
            // A second buildFilters call builds the arrival slots, so the departure and arrival
            // lists are separate list objects.
            filterData.listOfArrivalTime = DepartureTimeFilters.filters.buildFilters().toMutableList()
        }

        // Runs after the defaults above, so no view is bound to a missing list.
        bindViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The whole object is saved so that onCreate can restore edits that have not been applied
        // yet.
        outState.putParcelable(filterStateKey, filterData)
    }

    private fun bindViews() {
        // The checkbox lambdas capture this classData instance. resetFilters replaces that
        // instance, which is why it calls bindViews again: the checkboxes must write to the new
        // object.
        val classData = filterData.classData!!
        bindCheckBox(R.id.trainFilterAcClassCB, classData.acClassSelected) { classData.acClassSelected = it }
        bindCheckBox(R.id.trainFilterNonAcClassCB, classData.nonAcClassSelected) { classData.nonAcClassSelected = it }
        bindCheckBox(R.id.trainFilterAllDayRunningCB, classData.allDayRunningSelected) { classData.allDayRunningSelected = it }

        findViewById<RecyclerView>(R.id.trainFilterDepartureRV).apply {
            layoutManager = GridLayoutManager(this@TrainFilterActivity, 2)
            // The adapter receives the list itself, not a copy.
            adapter = DepartureArrivalAdapter(this@TrainFilterActivity, filterData.listOfDepartureTime)
        }
        findViewById<RecyclerView>(R.id.trainFilterArrivalRV).apply {
            layoutManager = GridLayoutManager(this@TrainFilterActivity, 2)
            adapter = DepartureArrivalAdapter(this@TrainFilterActivity, filterData.listOfArrivalTime)
        }
        // The adapter lambda runs only when the list has stations.
        bindStations(R.id.trainFilterOriginTitleTV, R.id.trainFilterOriginRV, filterData.listOfOriginStation.isEmpty()) {
            OriginDestinationStationAdapter(this, filterData.listOfOriginStation)
        }
        bindStations(R.id.trainFilterDestinationTitleTV, R.id.trainFilterDestinationRV, filterData.listOfDestinationStation.isEmpty()) {
            OriginDestinationStationAdapter(this, filterData.listOfDestinationStation)
        }

        // Closing finishes without setResult, so the caller gets RESULT_CANCELED and no data.
        findViewById<View>(R.id.trainFilterCloseIV).setOnClickListener { finish() }
        findViewById<View>(R.id.trainFilterResetButton).setOnClickListener { resetFilters() }
        findViewById<View>(R.id.trainFilterApplyButton).setOnClickListener { applyFilters() }
    }

    private fun bindCheckBox(id: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
        findViewById<CheckBox>(id).apply {
            // The new onChange is attached after isChecked is set, so the starting value is not
            // reported to it.
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
        }
    }

    // A list without stations hides its title and list.
    private fun bindStations(titleId: Int, listId: Int, empty: Boolean, adapter: () -> RecyclerView.Adapter<*>) {
        val visibility = if (empty) View.GONE else View.VISIBLE
        findViewById<View>(titleId).visibility = visibility
        findViewById<RecyclerView>(listId).apply {
            this.visibility = visibility
            // An empty list gets neither a layout manager nor an adapter.
            if (!empty) {
                layoutManager = LinearLayoutManager(this@TrainFilterActivity)
                this.adapter = adapter()
            }
        }
    }

    private fun resetFilters() {
        filterData.classData = TrainClassData()
        // The station lists come only from the incoming state and cannot be rebuilt here, so every
        // list is cleared in place instead.
        filterData.listOfDepartureTime.forEach { it.isSelected = false }
        filterData.listOfArrivalTime.forEach { it.isSelected = false }
        filterData.listOfOriginStation.forEach { it.isSelected = false }
        filterData.listOfDestinationStation.forEach { it.isSelected = false }
        // Rebinding sets fresh adapters and rewires the checkboxes to the new classData.
        bindViews()
    }

    private fun applyFilters() {
        // filterData goes into the result through putExtra, so it must be Parcelable. The caller
        // reads it under filterDataKey.
        setResult(Activity.RESULT_OK, Intent().putExtra(filterDataKey, filterData))
        finish()
    }
}
