/*
 * Stores one saved PNR through PnrSaveUtils.saveData, keyed by its PNR number, skipping null
 * objects, missing numbers and responses that hasValue rejects.
 */
package app.support

import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject

suspend fun saveSinglePnr(savedPnr: SavedPNRObject?) {
    if (savedPnr == null || savedPnr.pnrNumber == null || !BranerenUtils.hasValue(savedPnr.pnrResponseString))
        return

    if (savedPnr.pnrNumber != null) {
        PnrSaveUtils.saveData(savedPnr, savedPnr.pnrNumber)
    }
}
