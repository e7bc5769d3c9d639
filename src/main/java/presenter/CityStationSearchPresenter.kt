/*
 * Declares one method with no default, so every implementer must handle the event itself.
 */
package presenter

import `in`.braneren.trainmanandroidapp.analytics.model.PnrEvent

/**
 * Where a finished PNR search event is sent for logging (PnrEvent.analytics).
 */
interface CityStationSearchPresenter {
    fun logPnrEvent(event: PnrEvent)
}
