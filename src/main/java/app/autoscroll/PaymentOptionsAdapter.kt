/*
 * Lists the payment methods as radio rows and keeps one of them chosen, sharing that choice with
 * PaymentActivity. The choice lives in each option's isIs_selected flag. Before any tap, the
 * activity's payment index decides which row is checked; after a tap, the secondary index set by
 * the click handlers decides it. A bound row that is selected is passed to bindPaymentOption, and
 * a tap clears the other flags and calls notifyDataSetChanged so every row rebinds.
 */
package app.autoscroll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPaymentOptions
import `in`.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity

class PaymentOptionsAdapter(
    private val options: List<IrctcBookingPaymentOptions>,
    private val activity: PaymentActivity
) : RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionViewHolder>() {

    private var selectedPosition: Int = 0
    private var selectedRadio: AppCompatRadioButton? = null
    // Set once the user has picked an option; until then the activity's default index is used
    private var userSelected: Boolean = false

    class PaymentOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: AppCompatTextView = itemView.findViewById<View>(R.id.txt_payment_option_name) as AppCompatTextView
        val radioButton: AppCompatRadioButton = itemView.findViewById<View>(R.id.radio_payment) as AppCompatRadioButton
        val imageView: AppCompatImageView = itemView.findViewById<View>(R.id.img_upi) as AppCompatImageView
        val instantRefundLayout: LinearLayout = itemView.findViewById<View>(R.id.lin_instant_refund) as LinearLayout
    }

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        val paymentOption = options[position]
        holder.nameText.text = paymentOption.name
        // Icons are matched on the lowercased name, so "UPI" and "upi" both match; a name outside
        // these cases leaves the image view unchanged.
        when (paymentOption.name.lowercase()) {
            "upi" -> {
                holder.imageView.setImageResource(R.drawable.upi_bhim)
            }
            "netbanking" -> {
                holder.imageView.setImageResource(R.drawable.netbanking_icon)
            }
            "wallets" -> {
                holder.imageView.setImageResource(R.drawable.circum_wallet)
            }
            "credit card", "debit card", "rupay debit card" -> {
                holder.imageView.setImageResource(R.drawable.card_icon)
            }
            "paytm wallet" -> {
                holder.imageView.setImageResource(R.drawable.paytm_wallet)
            }
        }

        // Binding only ever sets flags to true, and clearing them is left to the click handlers.
        // For example, with getPaymentIndex() 2 and no tap yet, row 2 is checked; once row 0 is
        // tapped, userSelected makes row 0 the checked row through getSecondaryIndex().
        if (userSelected && position == activity.getSecondaryIndex())
            paymentOption.isIs_selected = true

        if (position == activity.getPaymentIndex() && !userSelected)
            paymentOption.isIs_selected = true

        // The position is stored in the tag so the click handlers read the row that this view
        // currently shows.
        holder.itemView.tag = position
        holder.radioButton.isChecked = paymentOption.isIs_selected
        holder.radioButton.tag = position

        // Each bind of a selected row reports the option to the activity again, so the activity
        // receives it on first display as well as after taps.
        if (position == 0 && paymentOption.isIs_selected && holder.radioButton.isChecked) {
            selectedRadio = holder.radioButton
            selectedPosition = 0
            activity.bindPaymentOption(paymentOption)
        } else if (position != 0 && paymentOption.isIs_selected && holder.radioButton.isChecked) {
            selectedRadio = holder.radioButton
            selectedPosition = 0
            activity.bindPaymentOption(paymentOption)
        }

        // Tapping the row runs these steps: mark only the tapped option, record it as the
        // activity's secondary index, pass it to bindPaymentOption, and redraw all rows so the
        // previous radio button unchecks.
        holder.itemView.setOnClickListener {
            val pos: Int = holder.itemView.tag as Int
            options[pos].isIs_selected = true
            userSelected = true
            for (i in options.indices) {
                if (i != pos)
                    options[i].isIs_selected = false
            }
            activity.setSecondaryIndex(pos)
            activity.bindPaymentOption(paymentOption)
            notifyDataSetChanged()
        }

        // Repeats the row handler, because a tap on the radio button itself is handled by the
        // button rather than by the row.
        holder.radioButton.setOnClickListener {
            val pos: Int = holder.itemView.tag as Int
            options[pos].isIs_selected = true
            userSelected = true
            for (i in options.indices) {
                if (i != pos)
                    options[i].isIs_selected = false
            }
            activity.setSecondaryIndex(pos)
            activity.bindPaymentOption(paymentOption)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_inflate_payment_options, parent, false)
        return PaymentOptionViewHolder(view)
    }

    override fun getItemCount() = options.size
}
