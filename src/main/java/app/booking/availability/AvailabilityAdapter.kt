/*
 * Shows availability rows in a RecyclerView, handing each submitted list to an AsyncListDiffer
 * that computes the changes off the main thread using AvailabilityDiffCallback. Each row model's
 * position field chooses both the layout and the holder class. TrainRowHolder rows are filled from
 * their model and get a click listener that routes through bindItemAt to the overridable bindItem,
 * which subclasses supply.
 */
package app.booking.availability

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import availability.rows.AvailabilityCellHolder
import availability.rows.AvailabilityRowModel
import availability.rows.ContainerRowHolder
import availability.rows.DayHeaderHolder
import availability.rows.SimpleViewHolder
import availability.rows.TopHeaderHolder
import availability.rows.TrainRowHolder
import `in`.braneren.trainmanandroidapp.R

open class AvailabilityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Count, view type and binding all read currentList, so they reflect the last list whose diff
     * has been applied.
     */
    var differ: AsyncListDiffer<AvailabilityRowModel>

    val context: Context
    var diffCallback: DiffUtil.ItemCallback<AvailabilityRowModel> = AvailabilityDiffCallback()

    constructor(parentcontext: Context) : super() {
        this.context = parentcontext
        // The diffCallback initializer has already run when this body executes, so the differ gets
        // a ready callback.
        differ = AsyncListDiffer<AvailabilityRowModel>(this, diffCallback)
    }

    /**
     * Pass a new list instance each time, because the differ ignores a list that is the same
     * instance as its current one, even if it was mutated.
     */
    fun submitItems(dataArray: ArrayList<AvailabilityRowModel>) {
        differ.submitList(dataArray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the row's position field: 0 container, 1 availability cell, 3 day
        // header and 4 empty cell; any other value, including 2, gets a top header.
        when (viewType) {
            0 -> {
                val viewg = LayoutInflater.from(context).inflate(R.layout.train_detail_availability_custom_cell,parent,false)
                // The layout root must be a ViewGroup, or this cast throws ClassCastException.
                val  vg = viewg as ViewGroup
                return ContainerRowHolder(vg)
            }
            1 -> {
                val viewg = LayoutInflater.from(context).inflate(R.layout.train_detail_availability_cell,parent,false)
                val  vg = viewg as ViewGroup
                return AvailabilityCellHolder(vg)
            }
            3 ->
                {
                    val viewg = LayoutInflater.from(context).inflate(R.layout.train_detail_availability_header_left_cell,parent,false)
                    val vg = viewg as ViewGroup
                    return DayHeaderHolder(vg)
                }
            4 ->
                {
                    val viewg = LayoutInflater.from(context).inflate(R.layout.train_detail_availability_empty_cell,parent,false)
                    val vg = viewg as ViewGroup
                    return SimpleViewHolder(vg)
                }
            else -> {
                val viewg = LayoutInflater.from(context).inflate(R.layout.train_detail_availability_header_top_cell,parent,false)
                val vg = viewg as ViewGroup
                val holder = TopHeaderHolder(vg)
                return holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: AvailabilityRowModel = differ.currentList[position]
        // Only TrainRowHolder instances are bound here; the other holders keep their inflated
        // content.
        when (holder) {
            is TrainRowHolder -> {
                val rowHolder = holder
                rowHolder.bind(item)
                // The listener is set only when the holder exposes a container, and it uses the
                // position captured at bind time.
                rowHolder.container?.setOnClickListener {
                    bindItemAt(position)
                }
            }
        }
    }

    // Subclasses must override this to handle a clicked row.
    open fun bindItem(date: AvailabilityRowModel) {
        // bindItemAt catches this, so without an override a tap has no effect.
        throw NullPointerException()
    }

    fun bindItemAt(position:Int)
    {
        // Any exception from bindItem, including an out-of-range index, is swallowed here.
        try {
            bindItem(differ.currentList[position])
        } catch (exc: Exception) {

        }
    }

    override fun getItemViewType(pos: Int): Int {
        // For example, a model whose position is 3 is inflated as a DayHeaderHolder.
        return differ.currentList[pos].position
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
