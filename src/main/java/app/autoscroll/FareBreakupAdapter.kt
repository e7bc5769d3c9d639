/*
 * Renders the payment screen's fare lines in a RecyclerView, with one inflated row for each
 * TMFareBreakupDM. Each bind fills in the price, the original pre-discount price and the label.
 * The original price is shown only when it differs from the charged value, and highlighted lines
 * are coloured green in a semi-bold font. The activity is used only as a Context for loading
 * colours and fonts.
 */
package app.autoscroll

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TMFareBreakupDM
import `in`.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity
import androidx.core.content.res.ResourcesCompat

class FareBreakupAdapter(
    private val fares: List<TMFareBreakupDM>,
    private val activity: PaymentActivity
) : RecyclerView.Adapter<FareBreakupAdapter.FareBreakupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareBreakupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_fare_breakup, parent, false)
        return FareBreakupViewHolder(view)
    }

    override fun onBindViewHolder(holder: FareBreakupViewHolder, position: Int) {
        // For example, value 450 with withoutDiscountValue 500 keeps the original-price row
        // visible, while withoutDiscountValue 0 (below 1) or 450 hides it.
        val model: TMFareBreakupDM = fares[position]
        // Hide the struck-through original price when there is no discount to show
        if (model.withoutDiscountValue < 1 || model.value == model.withoutDiscountValue) {
            holder.waveOffLayout.visibility = View.GONE
        } else {
            holder.waveOffLayout.visibility = View.VISIBLE
        }
        // The original price text is set even when its layout is GONE, so a recycled row never
        // keeps another fare's number.
        holder.priceText.setText(BranerenUtils.formatDoubleTrimmed(model.value))
        holder.waveOffPriceText.setText(BranerenUtils.formatDoubleTrimmed(model.withoutDiscountValue))
        holder.fareNameText.setText(model.text)

        // Rows are recycled, so both branches set the colour and typeface of the label, price and
        // rupee icon; without the else branch, a highlighted row's green styling would carry over
        // into plain rows.
        if (model.isHighlighted) {
            holder.fareNameText.setTextColor(ContextCompat.getColor(activity, R.color.proper_green))
            val poppinsTypeFace = ResourcesCompat.getFont(activity, R.font.poppins_semi_bold)
            holder.fareNameText.setTypeface(poppinsTypeFace)
            holder.priceText.setTypeface(poppinsTypeFace)
            holder.priceText.setTextColor(ContextCompat.getColor(activity, R.color.proper_green))
            // SRC_IN replaces the icon's pixel colours with the tint while keeping its shape.
            holder.rupeeIcon.setColorFilter(ContextCompat.getColor(activity,R.color.proper_green), PorterDuff.Mode.SRC_IN);
        } else {
            holder.fareNameText.setTextColor(ContextCompat.getColor(activity, R.color.payment_fare_break_up))
            val popPinRegularTypeface = ResourcesCompat.getFont(activity, R.font.poppins_regular)
            holder.fareNameText.setTypeface(popPinRegularTypeface)
            holder.priceText.setTypeface(popPinRegularTypeface)
            holder.priceText.setTextColor(ContextCompat.getColor(activity, R.color.payment_fare_break_up))
            holder.rupeeIcon.setColorFilter(ContextCompat.getColor(activity,R.color.payment_fare_break_up), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun getItemCount(): Int {
        return fares.size
    }

    /**
     * Looks up the row's views once per inflated row, so binding does no repeated findViewById;
     * the casts throw if the layout's view types change.
     */
    class FareBreakupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceText: AppCompatTextView = itemView.findViewById<View>(R.id.txt_price) as AppCompatTextView
        val waveOffPriceText: AppCompatTextView = itemView.findViewById<View>(R.id.txt_wave_off_price) as AppCompatTextView
        val fareNameText: AppCompatTextView = itemView.findViewById<View>(R.id.fare_name_lbl) as AppCompatTextView
        val waveOffLayout: RelativeLayout = itemView.findViewById<View>(R.id.rel_wave_off) as RelativeLayout
        val rupeeIcon: AppCompatImageView = itemView.findViewById<View>(R.id.img_rupee) as AppCompatImageView
    }
}
