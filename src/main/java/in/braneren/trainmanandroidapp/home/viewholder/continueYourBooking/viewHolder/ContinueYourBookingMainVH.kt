/*
 * Fills the home page's horizontal continue-your-booking list from stored entries. The shared
 * mapper turns each CYBMainModel into a display model, the list goes to the adapter's differ, and
 * the row's visibility and height follow whether any entry is left. Construction wires the layout
 * manager and adapter once; later binds only submit lists.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.viewHolder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.continuebooking.ContinueBookingAdapter
import app.home.cyb.CybDisplayMapper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay

/**
 * The home page's "continue your booking" row: a horizontal list of the searches and bookings the
 * user left part way. A card's taps go to onCybAction with the card, the action code and its
 * position. The row hides itself while the list is empty; a bind shows the list its widget holds.
 */
class ContinueYourBookingMainVH(
    view: View,
    activity: Activity,
    onCybAction: (CYBModelForDisplay, Int, Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val recyclerView: RecyclerView = view.findViewById(R.id.cybRecyclerView)
    private val adapter = ContinueBookingAdapter(onCybAction, recyclerView, activity)

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // Hidden at construction, so the row takes no space until a bind brings entries.
        showRow(false)
    }

    fun setCybList(list: List<CYBMainModel>?) {
        // A null list counts as empty and so hides the row.
        val models = list.orEmpty().map { CybDisplayMapper.getDisplayMapper().toDisplayModel(it) }
        adapter.differ.submitList(models)
        showRow(models.isNotEmpty())
    }

    private fun showRow(show: Boolean) {
        itemView.visibility = if (show) View.VISIBLE else View.GONE
        itemView.layoutParams = itemView.layoutParams?.apply {
            // Height 0 together with GONE collapses the row; WRAP_CONTENT sizes it to its cards
            // again.
            height = if (show) RecyclerView.LayoutParams.WRAP_CONTENT else 0
        }
    }
}
