/*
 * Adapts a train callback into a function object, so it can be passed anywhere a one-train
 * function is expected.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

/**
 * Lambda representation for train callback.
 */
class TrainCallbackLambda(
  private val callback: (TrainListBranerenResponse.Train) -> Unit,
) : (TrainListBranerenResponse.Train) -> Unit {
  /**
   * Forwards the train unchanged and returns the callback's Unit result.
   */
  override operator fun invoke(train: TrainListBranerenResponse.Train) = callback(train)
}
