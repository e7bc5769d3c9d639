/*
 * Carries flight-related ZenleVio settings (an enable flag plus amount, percentage and per-person
 * cap strings) and makes them Parcelable so they can pass between Android components. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

import android.os.Parcel
import android.os.Parcelable

data class ZenleVioFlightsModel(
    var isZenleVioEnable: Boolean? = false,
    var taAmountPerHead:String? ="",
    var tmPercentage:String? ="",
    var taPercentage: String? ="",
    var taMaxChargePerPerson:String?=""
):Parcelable {
    /**
     * Reads run in exactly the order writeToParcel writes, so reordering either side would put
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null isZenleVioEnable as null across the parcel round trip
        // instead of forcing a value.
        parcel.writeValue(isZenleVioEnable)

        parcel.writeString(taAmountPerHead)
        parcel.writeString(tmPercentage)
        parcel.writeString(taPercentage)
        parcel.writeString(taMaxChargePerPerson)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<ZenleVioFlightsModel> {
        override fun createFromParcel(parcel: Parcel): ZenleVioFlightsModel {
            return ZenleVioFlightsModel(parcel)
        }

        override fun newArray(size: Int): Array<ZenleVioFlightsModel?> {
            return arrayOfNulls(size)
        }
    }
}
