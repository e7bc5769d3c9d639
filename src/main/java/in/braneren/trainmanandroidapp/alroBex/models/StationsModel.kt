/*
 * Wraps a nullable list of station strings as a Parcelable so it can be passed as an Intent extra,
 * as SelectCityActivity does with the stations of the chosen city.
 */
package `in`.braneren.trainmanandroidapp.alroBex.models

import android.os.Parcel
import android.os.Parcelable

data class StationsModel(
    var stations: List<String>?
) : Parcelable {
    /**
     * createStringArrayList returns null when writeStringList wrote a null list, so a null
     * stations value survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(stations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationsModel> {
        override fun createFromParcel(parcel: Parcel): StationsModel {
            return StationsModel(parcel)
        }

        override fun newArray(size: Int): Array<StationsModel?> {
            return arrayOfNulls(size)
        }
    }

}
