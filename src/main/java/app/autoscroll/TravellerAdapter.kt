/*
 * Shows one row per passenger from a list of booking passenger details in a RecyclerView. Each
 * holder looks up its two text views once when the row is created, so binding only sets text.
 * Binding reads the passenger at the given position, shows the name, and passes age, gender, berth
 * choice and nationality to a shared formatter. The item count comes straight from the list size.
 */
package app.autoscroll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.payment2.TrainFormatUtils

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestPassengerDetailObject
import `in`.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity

/**
 * RecyclerView adapter that displays one row per passenger. Each row shows:
 *  - Passenger name
 *  - Summary of age, gender, berth choice and nationality
 */
class TravellerAdapter(
    val list: List<IrctcBookingRequestPassengerDetailObject>,
    val mContext: PaymentActivity
) : RecyclerView.Adapter<TravellerAdapter.TravellerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravellerViewHolder {
        // Passing the parent applies the row layout's params, while false leaves attaching the
        // view to RecyclerView.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_inflate_traveller, parent, false)
        return TravellerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TravellerViewHolder, position: Int) {
        val passenger = list[position]
        holder.nameView.text = passenger.passengerName
        // Each null field becomes an empty string, so the formatter always gets four non-null
        // arguments.
        holder.seatPreferenceView.text = TrainFormatUtils.formatPassengerSummary(
            passenger.passengerAge ?: "",
            passenger.passengerGender ?: "",
            passenger.passengerBerthChoice ?: "",
            passenger.passengerNationality ?: ""
        )
    }

    override fun getItemCount(): Int = list.size

    class TravellerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast throws when the row is created if the view with this id is not an
         * AppCompatTextView.
         */
        val nameView: AppCompatTextView =
            itemView.findViewById<View>(R.id.txt_traveller_name) as AppCompatTextView
        val seatPreferenceView: AppCompatTextView =
            itemView.findViewById<View>(R.id.txt_traveller_seat_preference) as AppCompatTextView
    }
}
