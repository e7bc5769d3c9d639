/*
 * Tells the differ which rows match: classCode, date and position identify a row, and a matched
 * row is redrawn only when one of the compared display fields differs.
 */
package app.booking.availability

import androidx.recyclerview.widget.DiffUtil
import availability.rows.AvailabilityRowModel

class AvailabilityDiffCallback : DiffUtil.ItemCallback<AvailabilityRowModel>() {

    override fun areItemsTheSame(oldItem: AvailabilityRowModel, newItem: AvailabilityRowModel): Boolean {
        // Because position is part of identity, a row whose type changes counts as a removal plus
        // an insertion, not a change.
        return oldItem.classCode == newItem.classCode && oldItem.date == newItem.date && oldItem.position == newItem.position
    }

    override fun areContentsTheSame(oldItem: AvailabilityRowModel, newItem: AvailabilityRowModel): Boolean {
        return oldItem.trainName == newItem.trainName && oldItem.fareText == newItem.fareText && oldItem.fareArray == newItem.fareArray && oldItem.classCode == newItem.classCode && oldItem.date == newItem.date && oldItem.position == newItem.position && oldItem.isLoading == newItem.isLoading && oldItem.itemView == newItem.itemView && oldItem.dayBasis == newItem.dayBasis
    }
}
