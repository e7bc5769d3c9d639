/*
 * Shows a fare breakup as a scrolling list, one inflated row per TMFareBreakupDM item. Each row's
 * label shows the item's text and its amount field shows the item's value as formatted by
 * BranerenUtils.formatDoubleTrimmed. The adapter only reads the list it was given, so the row
 * count is always the list's size.
 */
package app.autoscroll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TMFareBreakupDM
import `in`.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity

class FareBreakupAdapter2(val list : List<TMFareBreakupDM>, val mContext : PaymentActivity): RecyclerView.Adapter<FareBreakupAdapter2.FareBreakupViewHolder>() {

    class FareBreakupViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder and reused on every rebind; the casts throw if
         * the row layout lacks these ids or uses another view type.
         */
        val txtChanges = itemView.findViewById<View>(R.id.txt_changes) as AppCompatTextView
        val nameLbl = itemView.findViewById<View>(R.id.name_lbl) as AppCompatTextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareBreakupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_ticket_fare_breakup, parent, false)
        return FareBreakupViewHolder(view)
    }

    override fun onBindViewHolder(holder: FareBreakupViewHolder, position: Int) {
        val fareBreakup = list[position]

        holder.txtChanges.text = BranerenUtils.formatDoubleTrimmed(fareBreakup.value)
        holder.nameLbl.text = fareBreakup.text
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
