/*
 * Holds a cancellation refund table and base fare, read by Gson from table_data and base_fare, and
 * flattens both into an Android Parcel. writeToParcel and Creator.createFromParcel share one
 * positional layout, so a field added or reordered must change in both together.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FcsCancellationRefundDataModel(
        @field:SerializedName("table_data")
        var tableData: ArrayList<FCSCancellationRefundDetailsRowDataModel>? = null,

        @field:SerializedName("base_fare")
        var baseFare: Double?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FcsCancellationRefundDataModel> = Creator()
    }

    class Creator : Parcelable.Creator<FcsCancellationRefundDataModel> {
        /**
         * Reads in write order: flag, count and rows, then flag and fare. For example, flags 1,
         * count 2, two rows, flag 1 and 120.5 rebuild a two-row table with fare 120.5.
         */
        override fun createFromParcel(parcel: Parcel): FcsCancellationRefundDataModel {
            return FcsCancellationRefundDataModel(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            // Rows are read by the row type's own creator, in the order they were
                            // written.
                            val size = parcel.readInt()
                            ArrayList<FCSCancellationRefundDetailsRowDataModel>(size).apply {
                                (0 until size).forEach { _ -> this.add(FCSCancellationRefundDetailsRowDataModel.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    }
            )
        }

        override fun newArray(size: Int): Array<FcsCancellationRefundDataModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a 0 flag marks null, so an empty list (flag 1, count 0) reads back as empty, not null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        tableData.apply {
            out.writeInt(if(this == null) 0 else 1)
            tableData?.let {
                out.writeInt(it.size)
                it.forEach { each ->
                    each.writeToParcel(out, flags)
                }
            }
        }

        baseFare.apply {
            out.writeInt(if(this == null) 0 else 1)
            baseFare?.let {
                out.writeDouble(it)
            }
        }
    }

}
