/*
 * Holds an offer's active flag and its list of text configurations, filled by Gson and Parcelable
 * so it can be sent between Android components.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferText(
    @SerializedName("is_active") var isActive: Boolean = false,
    @SerializedName("text_config") var textConfig: List<OfferTextConfig>
    ) : Parcelable {
    /**
     * Mirrors the writeToParcel order: a flag byte, then a typed list rebuilt through
     * OfferTextConfig.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(OfferTextConfig.CREATOR) as List<OfferTextConfig>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isActive) 1 else 0)
        // Writing a typed list requires OfferTextConfig to be Parcelable itself.
        parcel.writeTypedList(textConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferText> {
        override fun createFromParcel(parcel: Parcel): OfferText {
            return OfferText(parcel)
        }

        override fun newArray(size: Int): Array<OfferText?> {
            return arrayOfNulls(size)
        }
    }
}
