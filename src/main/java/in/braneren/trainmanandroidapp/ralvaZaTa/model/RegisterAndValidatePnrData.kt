/*
 * Holds PNR data that Gson maps from the SerializedName keys, and moves it across Android Parcels
 * by hand. writeToParcel and CREATOR.createFromParcel must go through the fields in the same
 * order, because the Parcel stores no field names. Adding or reordering a field means changing
 * both methods together.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterAndValidatePnrData(
    @SerializedName("gateway_id")
    val gatewayId: Int? = null,
    val id: String? = null,
    @SerializedName("fare_breakup")
    val fareBreakup: ArrayList<FareBreakupData?>,
    @SerializedName("total_amount")
    val amount: AmountDataModel? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("ta_fee_changed")
    var taFeeChanged: Boolean? = false,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("is_ta_avl_on_pnr")
    var isTaAvlOnPnr: Boolean? = null,
    @SerializedName("booking_limit_exceeded")
    var bookingLimitExceeded: Boolean? = false
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then the value, so null takes one int
        // (0) and 5 takes two (1, 5).
        gatewayId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Parcel.writeString accepts null, and readString gives null back, so no flag is needed
        // here.
        parcel.writeString(id)

        // The count comes first so the reader knows how many entries follow. Each element then
        // gets its own flag, so a list [a, null] writes 2, 1, a's fields, 0.
        parcel.writeInt(fareBreakup.size)
        fareBreakup.forEach {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The nested object writes its fields inline, and FareBreakupData.CREATOR reads
                // them back from the same position.
                it.writeToParcel(parcel, flags)
            }
        }

        amount?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(message)

        // A Boolean? becomes a flag plus 1 or 0, which keeps three states: null writes 0, false
        // writes 1,0 and true writes 1,1.
        taFeeChanged?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(status)

        isTaAvlOnPnr?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        bookingLimitExceeded?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<RegisterAndValidatePnrData> {
        override fun createFromParcel(parcel: Parcel): RegisterAndValidatePnrData {
            // Nullable values are preceded by a presence flag (0 = null)
            return RegisterAndValidatePnrData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                arrayListOf<FareBreakupData?>().apply {
                    // This reads the count written first; a size of 0 leaves the list empty.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            if (parcel.readInt() != 0) FareBreakupData.CREATOR.createFromParcel(parcel) else null
                        )
                    }
                },
                if (parcel.readInt() != 0) AmountDataModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
            )
        }

        override fun newArray(size: Int): Array<RegisterAndValidatePnrData?> {
            return arrayOfNulls(size)
        }
    }
}
