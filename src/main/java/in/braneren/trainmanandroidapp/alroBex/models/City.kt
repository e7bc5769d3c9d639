/*
 * Carries a city as three nullable strings and makes it Parcelable so it can be passed as an
 * Intent extra, as SelectCityActivity does with its result.
 */
package `in`.braneren.trainmanandroidapp.alroBex.models

import android.os.Parcel
import android.os.Parcelable

data class City(
    var city: String?,
    var name: String?,
    var img: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString()
    )

    /**
     * The write order city, name, img must match the read order in the Parcel constructor, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(name)
        parcel.writeString(img)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

}
