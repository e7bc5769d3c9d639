/*
 * Holds four optional amounts (a total, a per-person figure, and the undiscounted version of each)
 * that Gson maps from JSON and Android passes around as a Parcelable. writeToParcel and CREATOR
 * must handle the fields in the same order, because the parcel stores no field names.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmountDataModel(
    val value: Double? = null,
    @SerializedName(value = "value_per_person")
    val valuePerPerson: Double? = null,
    @SerializedName(value = "without_discount_value")
    val withoutDiscountValue: Double? = null,
    @SerializedName(value = "without_discount_value_per_person")
    val withoutDiscountValuePerPerson: Double? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field is written as a flag followed by its value: 0 means null and no double
        // follows, and 1 means a double follows. This keeps null distinct from 0.0; for example,
        // 120.5 writes 1 then 120.5, while null writes only 0.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        if (valuePerPerson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(valuePerPerson)
        }
        if (withoutDiscountValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(withoutDiscountValue)
        }
        if (withoutDiscountValuePerPerson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(withoutDiscountValuePerPerson)
        }
    }

    companion object CREATOR : Parcelable.Creator<AmountDataModel> {
        /**
         * The named arguments are evaluated in the order written, matching writeToParcel, and each
         * readInt decides whether a readDouble follows. Reordering either side would shift every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): AmountDataModel {
            return AmountDataModel(
                value = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                valuePerPerson = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                withoutDiscountValue = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                withoutDiscountValuePerPerson = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<AmountDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
