/*
 * Holds a saved booking shortcut (a selected train, its passengers, a journey day and a creation
 * time) and passes it between Android components as a Parcelable. Both dates are kept only as
 * formatted strings: setDate and setCreatedDate write them through BranerenUtils formatters, and
 * the date and createdDate getters parse them back, so the journey date keeps only what its
 * day-month-year format holds. compareEquality grades how closely another shortcut matches this
 * one. The Parcel constructor and CREATOR rebuild an instance from what writeToParcel wrote.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.shortcuts

import android.os.Parcel
import android.os.Parcelable
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import java.util.Calendar
import java.util.Date

data class BookingShortCutDM(
    val train: TrainListBranerenResponse.Train,
    val passengers: IrctcBookingWithPassengersObject
) : Parcelable {

    /**
     * Null until setDate runs; compareEquality treats two null journey dates as equal, because
     * Kotlin's equals on a nullable String returns true for two nulls.
     */
    private var journeyDateStr: String? = null
    private var createdDateStr: String? = null

    /**
     * Reads the fields in the exact order writeToParcel writes them, so changing one side alone
     * misaligns the read. A null train or passengers object makes the !! checks throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TrainListBranerenResponse.Train::class.java.classLoader)!!,
        parcel.readParcelable(IrctcBookingWithPassengersObject::class.java.classLoader)!!
    ) {
        journeyDateStr = parcel.readString()
        createdDateStr = parcel.readString()
    }

    // Returns 1 when not equal, 2 when exactly equal, 3 when only class or quota differ.
    fun compareEquality(shortCutDM: BookingShortCutDM): Int {
        printLog("compareEquality")

        if (!shortCutDM.train.tcode.equals(train.tcode)
            || !shortCutDM.journeyDateStr.equals(journeyDateStr)
            || !shortCutDM.train.ocode.equals(train.ocode)
            || !shortCutDM.train.dcode.equals(train.dcode)
            || shortCutDM.passengers.passengerList.size != passengers.passengerList.size
        ) {
            printLog("not equal")
            return 1
        }

        // Passengers are compared by position, so the same people in a different order give 1.
        for (i in 0 until passengers.passengerList.size) {
            if (!passengers.passengerList[i].equal(shortCutDM.passengers.passengerList[i])) {
                printLog("not equal")
                return 1
            }
        }

        if (!shortCutDM.train.selectedClassCode.equals(train.selectedClassCode)) {
            printLog("almost equal")
            return 3
        }
        // A result of 2 needs both quota codes to pass BranerenUtils.allNotEmpty and to match;
        // otherwise the result is 3.
        return if (BranerenUtils.allNotEmpty(shortCutDM.train.selectedQuotaCode, train.selectedQuotaCode)
            && shortCutDM.train.selectedQuotaCode.equals(train.selectedQuotaCode)
        ) {
            printLog("exactly equal")
            2
        } else {
            printLog("almost equal")
            3
        }
    }

    internal fun setCreatedDate() {
        createdDateStr = BranerenUtils.formatIsoDateTimeSeconds(Calendar.getInstance().time)
        printLog("set createdAt date $createdDateStr")
    }

    fun setDate(date: Date) {
        journeyDateStr = BranerenUtils.formatDayMonthYearDash(date)
        printLog("set journey date $journeyDateStr")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(train, flags)
        parcel.writeParcelable(passengers, flags)
        parcel.writeString(journeyDateStr)
        parcel.writeString(createdDateStr)
    }

    override fun describeContents(): Int = 0

    val date: Date?
        get() = BranerenUtils.parseDayMonthYearDashed(journeyDateStr)

    val createdDate: Date?
        get() = BranerenUtils.parseIsoDateTime(createdDateStr)

    // Logging is disabled; messages are discarded.
    private fun printLog(msg: String) {
    }

    companion object CREATOR : Parcelable.Creator<BookingShortCutDM> {
        override fun createFromParcel(parcel: Parcel): BookingShortCutDM {
            return BookingShortCutDM(parcel)
        }

        override fun newArray(size: Int): Array<BookingShortCutDM?> {
            return arrayOfNulls(size)
        }
    }
}
