/*
 * Inflates item_ticket_action_grid through the given activity for every cell and reads icon and
 * label from actions at bind time. The list's order therefore fixes both what each cell shows and
 * the id its tap reports.
 */
package pnradapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.Pair2
import `in`.braneren.trainmanandroidapp.R

/**
 * The grid of ticket actions on the PNR page: one cell per (icon, label) pair. A tap reports the
 * cell's position as the action id.
 */
class ActionGridAdapter(
    private val activity: Activity,
    private val actions: List<Pair2<Int, String>>,
    private val callback: StatusCallback
) : RecyclerView.Adapter<ActionGridAdapter.ActionViewHolder>() {

    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.actionGridIcon)
        val title: TextView = view.findViewById(R.id.actionGridTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
        ActionViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_ticket_action_grid, parent, false))

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        // first is an image resource id, second the label text.
        val iconRes = actions[position].first
        val label = actions[position].second
        holder.icon.setImageResource(iconRes)
        holder.title.text = label
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not at bind time, so a click reports the cell's
            // current index; NO_POSITION drops the tap.
            val actionId = holder.bindingAdapterPosition
            if (actionId != RecyclerView.NO_POSITION) callback.onActionClick(actionId)
        }
    }

    override fun getItemCount(): Int = actions.size
}
