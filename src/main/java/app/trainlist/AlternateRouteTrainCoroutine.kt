/*
 * Works out a source and destination from the route options, fetches the full train list between
 * them for the journey date, and passes each train whose code equals trainCode to isNoTrainFound.
 * The callback gets null when either station is missing, when the response is null, idle or
 * loading, and once more at the end.
 */
package app.trainlist

import app.support.Result
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel

/**
 * Fetches the train list for the alternate route's stations and passes every train
 * matching [trainCode] on; [callback] is invoked with null on failure and at the end.
 */
suspend fun TrainListV2ViewModel.alternateRouteTrain(
    routeOptions: AlternateRouteTrainDetailOptionsModel,
    callback: (trainListConfig: TrainListBranerenResponse.Train?) -> Unit,
    journeyDate: String,
    trainCode: String,
) {

    val model =routeOptions
                // Both from and to set keeps them. Only to set swaps in boarding as the source, so
                // from=null, to="X", boarding="Y" gives Y to X. Any other case keeps from and
                // takes resvUpto as the destination.
                val source: String? = if (model.from!= null && model.to!= null) {
                    model.from
                } else if (model.from == null && model.to != null) {
                    model.boarding
                } else {
                    model.from
                }
                val destination: String? = if (model.from!= null && model.to!= null) {
                    model.to
                } else if (model.from == null && model.to != null) {
                    model.to
                } else {
                    model.resvUpto
                }
                if (source == null) {
                    callback(null)
                    return
                }
                if (destination == null) {
                    callback(null)
                    return
                }

            val uuid = "YOUR_CLIENT_ID"
    val result = repository.fetchTrainListComplete(source,destination,uuid,journeyDate,"10.1.5.6")

    when (result) {
        is Result.Success -> {
            val listResponse  = result.value
            if (listResponse  != null) {
                for (train in listResponse.trains) {
                    if (train.tcode == trainCode) {
                        // There is no break, so a train code listed twice is handled twice.
                        isNoTrainFound(train,journeyDate,model,callback)
                    }
                }

            } else {
                callback(null)
            }
        }
        is Result.Idle -> callback(null)
        is Result.Loading -> callback(null)
        else -> {}
    }

    // This runs after every branch, success included.
    callback(null)
}
