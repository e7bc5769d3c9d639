/*
 * Binds the caller's list of local trains to rows inflated from local_train_list_item, one per
 * train, in list order. Each bind writes the code and name as one label, copies the depart, arrive
 * and duration strings as they are, and hands that same label to the TrainClickListener on tap.
 * The adapter never notifies, so a caller that changes the list must refresh it.
 */
package app.trains

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

/**
 * The local trains between two stations, one row each: number and name, departure, arrival and
 * run time.
 */
class TrainListAdapter(
    private val context: Context,
    private val trains: ArrayList<TrainListBranerenResponse.Train>,
    private val listener: TrainClickListener
) : RecyclerView.Adapter<TrainListAdapter.TrainViewHolder>() {

    class TrainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val trainName: TextView = view.findViewById(R.id.localTrainNameTv)
        val departTime: TextView = view.findViewById(R.id.localTrainDepartTv)
        val arriveTime: TextView = view.findViewById(R.id.localTrainArriveTv)
        val duration: TextView = view.findViewById(R.id.localTrainDurationTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainViewHolder =
        TrainViewHolder(LayoutInflater.from(context).inflate(R.layout.local_train_list_item, parent, false))

    override fun onBindViewHolder(holder: TrainViewHolder, position: Int) {
        val train = trains[position]
        // Built once per bind so the shown text and the tapped value are the same string; for
        // example, code 12345 and name X give "12345 - X".
        val name = "${train.tcode} - ${train.tname}"
        holder.trainName.text = name
        holder.departTime.text = train.depart
        holder.arriveTime.text = train.arrive
        holder.duration.text = train.duration
        // Set on every bind so that a recycled row reports the train it now shows, not the one it
        // showed before.
        holder.itemView.setOnClickListener { listener.onTrainSelected(name) }
    }

    override fun getItemCount(): Int = trains.size
}
