/*
 * Holds dark-mode and light-mode image URL strings, which Gson reads from "dark" and "light". It
 * implements Parcelable by hand so it can be passed in a Parcel.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GenericImageUrlDataModel(
    @SerializedName("dark") val darkMode: String?,
    @SerializedName("light") val lightMode: String?
):Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Writes dark, then light. createFromParcel reads in the same order, so if the two orders
     * differ the values swap.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(darkMode)
        out.writeString(lightMode)
    }
    companion object CREATOR : Parcelable.Creator<GenericImageUrlDataModel> {
        override fun createFromParcel(parcel: Parcel): GenericImageUrlDataModel {
            return GenericImageUrlDataModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GenericImageUrlDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
