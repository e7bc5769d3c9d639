/*
 * Selects saved PNRs whose journey is near or in progress, and offers small lookups over saved
 * journey data. getAllEligiblePnrs loads all saved PNRs, moves to the main queue, parses each
 * stored response into CL_PNRDetailed and keeps only those that pass isPnrEligible before handing
 * the list to the callback. isPnrEligible measures the departure and arrival times in minutes
 * relative to now.
 */
package app.prisano

import app.booking6.DispatchQueue
import app.support.PnrSaveUtils
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import java.util.Calendar

object PnrEligibilityUtils {

    fun isLoggedOut() : Boolean{
        // Only the exact string "-1" counts as logged out; any other key means logged in.
        if (PrisaNoData.getKeyForJCWhenLogout().equals("-1")) {
            return true
        }
        return false
    }



    fun findSavedJourneyByPnr(pnr : String?) : PrisaNoData? {
        if (pnr == null) {
            return null
        }
        PrisaNoData.getSavedJourneyDataFromLocal()?.let {
            // Matching ignores case and returns the first hit; a null PNR or no locally saved data
            // gives null.
            for (it in it) {
                if (it.pnrNumber.equals(pnr, ignoreCase = true)) {
                    return it
                }
            }
        }
        return null
    }

    fun containsPnr(pnrFromEligibleList : CL_PNRDetailed , removedPnrs : ArrayList<CL_PNRDetailed>) : Boolean{
        removedPnrs.forEach { pnr ->
            if (pnr.pnrNumber.equals(pnrFromEligibleList.pnrNumber)) {
                return true
            }
        }
        return false
    }

        fun isPnrEligible( pnrEligible : CL_PNRDetailed) : Boolean {
        try {
            val date = BranerenUtils.parseIsoDateTime(pnrEligible.pnrJourneyDate)
            val c = Calendar.getInstance()
            c.time = date
            val departTime = pnrEligible.pnrDepartTime.split(":")
            val hours = departTime[0].toInt()
            val minutes = departTime[1].toInt()

            c[Calendar.HOUR_OF_DAY] = hours
            c[Calendar.MINUTE] = minutes

            val dateForHours = Calendar.getInstance()

            // Minutes from now until departure, for example 600 when departure is ten hours ahead,
            // which passes the window check below.
            val hoursDiff =
                (((c.timeInMillis - dateForHours.timeInMillis) / 1000 / 60)) // difference of minute

            if (hoursDiff < 24 * 60 && hoursDiff > -12 * 60) { //less than 24 hours before departure or less than 12 hours after it
                return true
            }
            // Reuses the departure calendar, so arrival keeps the journey date moved by
            // dayOffsetArrive days before the arrival time is set.
            c.add(Calendar.DATE, pnrEligible.dayOffsetArrive)
            val arrivalTime = pnrEligible.pnrArriveTime.split(":")
            val arrivalHours = arrivalTime[0].toInt()
            val arrivalMinutes = arrivalTime[1].toInt()

            c[Calendar.HOUR_OF_DAY] = arrivalHours
            c[Calendar.MINUTE] = arrivalMinutes
            val arrivalHoursDiff =
                (((c.timeInMillis - dateForHours.timeInMillis) / 1000 / 60)) //diff of minute
            // For example, a departure 1200 minutes ago misses the first window, but an arrival
            // 300 minutes ago still returns true.
            if (hoursDiff < 0 && arrivalHoursDiff >= -24 * 60) {  // journey started but not ended
                return true
            }

            return false

        } catch (e: Exception) {


            // A bad date or a time without two numeric colon-separated parts ends here as not
            // eligible.
            return false
        }
    }

     fun getAllEligiblePnrs(callback : (ArrayList<CL_PNRDetailed>) ->  Unit) {
            PnrSaveUtils.getAllSavedPNR { it ->
                DispatchQueue.main {
                    // A null saved list skips the callback entirely, so callers get no empty-list
                    // answer.
                    it?.let {
                        val pnrList =
                            ArrayList<CL_PNRDetailed>()
                        for (i in it.indices) {
                            val currentPNR =
                                CL_PNRDetailed.getPNRDetailedObjectFromJson(it[i]?.pnrResponse)
                            if (isPnrEligible(
                                    currentPNR
                                )
                            ) {
                                pnrList.add(currentPNR)
                            }
                        }
                        callback(pnrList)
                    }
                }
            }
    }
}
