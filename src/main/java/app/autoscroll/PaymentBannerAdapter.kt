/*
 * Shows payment banners as a list, one inflated row per GenericIconTextModel. Each row renders the
 * model's text as a Spanned through toSpanned and loads its icon string, parsed as a Uri, into the
 * row's image with Glide. Glide is bound to the PaymentActivity passed in, so image loads follow
 * that activity's lifecycle.
 */
package app.autoscroll

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.toSpanned
import com.bumptech.glide.Glide
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.GenericIconTextModel
import `in`.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity

class PaymentBannerAdapter(val list : List<GenericIconTextModel>, val mContext : PaymentActivity): RecyclerView.Adapter<PaymentBannerAdapter.PaymentBannerViewHolder>() {

    class PaymentBannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val txtBanner = itemView.findViewById<View>(R.id.txt_banner) as AppCompatTextView
        val imgHighSell = itemView.findViewById<View>(R.id.img_high_sell) as AppCompatImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_payment_banner_text, parent, false)
        return PaymentBannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentBannerViewHolder, position: Int) {
        val payBanner = list[position]
        holder.txtBanner.text = payBanner.text.toSpanned()

        // Each bind starts a new load into the same image view, and Glide replaces any earlier
        // request on that view, so a recycled row does not keep the previous banner's icon.
        Glide.with(mContext)
            .load(Uri.parse(payBanner.icon))
            .into(holder.imgHighSell)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
