/*
 * Holds one recent local-train search as six nullable strings and makes it Parcelable; the Parcel
 * constructor rebuilds it by reading the strings back in the order writeToParcel wrote them.
 */
package `in`.braneren.trainmanandroidapp.alroBex.models

import android.os.Parcel
import android.os.Parcelable

data class LocalTrainRecentSearchQuery(
    var fromStation: String?,
    var toStation: String?,
    var fromCode: String?,
    var toCode: String?,
    var whichCityLocal: String?,
    var city: String?
) : Parcelable {
    /**
     * Reads by position: the six readString calls fill fromStation, toStation, fromCode, toCode,
     * whichCityLocal and city in turn, so adding or reordering a field needs the same change in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromStation)
        parcel.writeString(toStation)
        parcel.writeString(fromCode)
        parcel.writeString(toCode)
        parcel.writeString(whichCityLocal)
        parcel.writeString(city)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalTrainRecentSearchQuery> {
        override fun createFromParcel(parcel: Parcel): LocalTrainRecentSearchQuery {
            return LocalTrainRecentSearchQuery(parcel)
        }

        override fun newArray(size: Int): Array<LocalTrainRecentSearchQuery?> {
            return arrayOfNulls(size)
        }
    }

}
