/*
 * Holds the styling for one piece of offer text, read from JSON by Gson, with every field
 * nullable. The same object can be passed in a Parcel.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferTextConfig(
    @SerializedName("text")
    var text: String? = null,

    @SerializedName("font_weight")
    var fontWeight: Int? = null,

    @SerializedName("font_size")
    var fontSize: Int? = null,

    @SerializedName("color")
    var color: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. readValue brings back
     * null for a missing font weight or size.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // writeValue is used instead of writeInt so that null values survive the parcel round
        // trip.
        parcel.writeValue(fontWeight)
        parcel.writeValue(fontSize)
        parcel.writeString(color)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferTextConfig> {
        override fun createFromParcel(parcel: Parcel): OfferTextConfig = OfferTextConfig(parcel)

        override fun newArray(size: Int): Array<OfferTextConfig?> = arrayOfNulls(size)
    }
}
