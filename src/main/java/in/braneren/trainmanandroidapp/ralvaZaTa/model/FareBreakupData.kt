/*
 * Describes one line of a fare breakdown: a label, an optional subtitle, current and undiscounted
 * amounts, an event key and two display flags. Gson maps it from JSON and Android carries it as a
 * Parcelable. The parcel holds only values in sequence, so the writer and reader must stay in
 * step.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FareBreakupData(
    val text: String? = null,
    val value: Double? = null,
    @SerializedName(value = "without_discount_value")
    val withoutDiscountValue: Double? = null,
    @SerializedName(value = "event_attr_key")
    val eventAttrKey: String? = null,
    @SerializedName(value = "sub_title")
    val subTitle: String? = null,
    @SerializedName(value = "is_highlighted")
    val isHighlighted: Boolean = false,
    @SerializedName(value = "is_per_person_amount")
    val isPerPersonAmount: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A nullable double gets a 0/1 presence flag first, so a missing amount reads back as
        // null. Strings need no flag because writeString records null itself.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        if (withoutDiscountValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(withoutDiscountValue)
        }
        parcel.writeString(eventAttrKey)
        parcel.writeString(subTitle)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt( if(isHighlighted) 1 else 0)
        parcel.writeInt( if(isPerPersonAmount) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FareBreakupData> {
        override fun createFromParcel(parcel: Parcel): FareBreakupData {
            // Reads the fields in the order they were written: text, value flag and value,
            // undiscounted flag and value, event key, subtitle, then both booleans.
            return FareBreakupData(
                text = parcel.readString(),
                value = if(parcel.readInt() == 0) null else parcel.readDouble(),
                withoutDiscountValue = if(parcel.readInt() == 0) null else parcel.readDouble(),
                eventAttrKey = parcel.readString(),
                subTitle = parcel.readString(),
                isHighlighted = parcel.readInt() != 0,
                isPerPersonAmount = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FareBreakupData?> {
            return arrayOfNulls(size)
        }
    }
}
