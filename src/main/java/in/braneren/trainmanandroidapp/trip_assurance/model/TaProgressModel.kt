/*
 * Holds one progress step, a status text and a done flag, and lets Android pass it between
 * components by writing both fields into a Parcel.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.model

import android.os.Parcel
import android.os.Parcelable

data class TaProgressModel(var currentStatus: String? = "",
                           var isCompleted:Boolean = false): Parcelable {
    /**
     * Reads in the same order as writeToParcel, string first, then one byte where any nonzero
     * value means completed.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentStatus)
        parcel.writeByte(if (isCompleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaProgressModel> {
        override fun createFromParcel(parcel: Parcel): TaProgressModel {
            return TaProgressModel(parcel)
        }

        override fun newArray(size: Int): Array<TaProgressModel?> {
            return arrayOfNulls(size)
        }
    }
}
