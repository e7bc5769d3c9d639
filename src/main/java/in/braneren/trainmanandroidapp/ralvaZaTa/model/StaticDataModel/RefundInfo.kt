/*
 * Carries a refund entry of three nullable strings across Android components through Parcelable.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import android.os.Parcel
import android.os.Parcelable

data class RefundInfo(
        val text: String? = null,
        val value: String? = null,
        val key: String? = null) : Parcelable {
    override fun describeContents(): Int { return 0 }
    /**
     * Writes text, value, then key; createFromParcel must read back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(value)
        out.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<RefundInfo> {
        override fun createFromParcel(parcel: Parcel): RefundInfo {
            // Reads three strings in write order, so reordering either side silently swaps fields.
            return RefundInfo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RefundInfo?> {
            return arrayOfNulls(size)
        }
    }
}
