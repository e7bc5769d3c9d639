/*
 * Stores a callback and one train; each run hands that same train to the callback.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

/**
 * Delivers train data to the callback.
 */
class TrainDeliveryRetryCoroutine(
  private val callback: (TrainListBranerenResponse.Train) -> Unit,
  private val train: TrainListBranerenResponse.Train,
) {
  suspend fun run() {
    // The callback is called once per run, and any exception it throws reaches the caller.
    callback(train)
  }
}
