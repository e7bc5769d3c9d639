/*
 * Carries a list of refund entries and a refund status string, read from JSON and passed as a
 * Parcelable. Both the list and each entry in it may be null, so writeToParcel marks both levels
 * with 0/1 flags and hands each present entry to RefundInfo's own parcel code. CREATOR rebuilds
 * the list by reading those flags in the same order.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

import android.os.Parcel
import android.os.Parcelable
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RefundInfo
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RalvaZaRefundData(
    @SerializedName(value = "refund")
    var refundInfo: ArrayList<RefundInfo?>? = null,
    @SerializedName(value = "refund_status")
    var refundStatus: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (refundInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the list flag and tells the reader how many entry records come
            // next. An empty list writes 1 then 0.
            parcel.writeInt(refundInfo?.size!!)
            refundInfo?.forEach { data ->
                if (data == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    data.writeToParcel(parcel, flags)
                }
            }
        }
        // The status comes after the whole list, so it can be read only once every entry has been
        // consumed.
        parcel.writeString(refundStatus)
    }

    companion object CREATOR : Parcelable.Creator<RalvaZaRefundData> {
        override fun createFromParcel(parcel: Parcel): RalvaZaRefundData {
            var refundInfo: ArrayList<RefundInfo?>? = null
            if (parcel.readInt() != 0) {
                val counter = parcel.readInt()
                refundInfo = ArrayList(counter)
                for (iCounter in 0 until  counter) {
                    if (parcel.readInt() == 0) {
                        refundInfo.add(null)
                    } else {
                        refundInfo.add(RefundInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return RalvaZaRefundData(
                refundInfo = refundInfo,
                refundStatus = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RalvaZaRefundData?> {
            return arrayOfNulls(size)
        }
    }
}
