/*
 * Pairs one train with a callback so the hand-off can later run from a coroutine.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

/**
 * Delivers train data to the callback.
 */
class TrainDeliveryCoroutine(
  private val callback: (TrainListBranerenResponse.Train) -> Unit,
  private val train: TrainListBranerenResponse.Train,
) {
  /**
   * Has no suspension point of its own; each run calls the callback with the stored train.
   */
  suspend fun run() = callback(train)
}
