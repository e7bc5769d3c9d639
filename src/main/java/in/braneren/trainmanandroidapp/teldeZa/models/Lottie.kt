/*
 * Holds an active flag and an optional URL, filled by Gson from JSON and Parcelable so it can pass
 * through Android Intents and Bundles.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Lottie(
    @SerializedName("is_active") var isActive: Boolean = false,
    @SerializedName("url") var url: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR companion lets Android rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Lottie> {
        override fun createFromParcel(parcel: Parcel): Lottie {
            return Lottie(parcel)
        }

        override fun newArray(size: Int): Array<Lottie?> {
            return arrayOfNulls(size)
        }
    }
}
