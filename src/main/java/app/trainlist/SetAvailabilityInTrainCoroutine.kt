package app.trainlist

import app.availability.SearchRequestData
import app.support.NoOpUtils
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train
import org.json.JSONObject

/**
 * Applies the fetched availability [jsonObject] to [train].
 *
 * - No `message`: shows the `status` toast, if present, then passes [message] on.
 * - `message` is OK: passes [message] on.
 * - Any other `message`: shows it and resets the loader of the searched availability entry.
 *
 * Nothing is shown or passed on unless [showResponseMessage] is set.
 */
internal suspend fun setAvailabilityInTrainCoroutine(
    jsonObject: JSONObject,
    showResponseMessage: Boolean,
    train: Train,
    searchedData: SearchRequestData?,
    message: String,
    viewModel: TrainListV2ViewModel,
) {
    when {
        // Checking for the key first keeps the later get("message") from throwing on a missing
        // key.
        !jsonObject.has("message") -> {
            if (jsonObject.has("status") && showResponseMessage) {
                ToastHelper.showToastOnClick(jsonObject.getString("status"), null)
            }
            if (showResponseMessage) NoOpUtils.noOp(message)
        }
        // Only the string "OK" matches; a non-string message value falls through to the else
        // branch.
        jsonObject.get("message") == "OK" -> {
            if (showResponseMessage) NoOpUtils.noOp(message)
        }
        else -> {
            if (showResponseMessage) {
                ToastHelper.showToastOnClick(jsonObject.getString("message"), null)
            }
            // Availability is keyed by quota, then class, then the formatted date.
            val item = train.avlData
                ?.get(searchedData?.searchedQuotaCode)
                ?.get(searchedData?.searchedClassCode)
                ?.get(BranerenUtils.formatDayMonthYearDash(searchedData?.searchedDate))
            // The loader is reset only when quota, class and date all lead to an entry; otherwise
            // nothing changes.
            if (item != null) {
                viewModel.setAvailabilityLoader(item, false, false)
            }
        }
    }
}
