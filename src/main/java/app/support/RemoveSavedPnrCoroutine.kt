/*
 * Deletes a saved PNR through PnrSaveUtils and from the local journeys in PrisaNoData; a null
 * number does nothing.
 */
package app.support

import `in`.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData

class RemoveSavedPnrCoroutine(val pnrNumber: String?) {
    suspend fun run() {
        val safePnrNumber = pnrNumber
        if (safePnrNumber != null) {
            PnrSaveUtils.deleteSavedPNR(safePnrNumber)
            PrisaNoData.deleteSavedJourneyFromLocal(safePnrNumber)
        }
    }
}
