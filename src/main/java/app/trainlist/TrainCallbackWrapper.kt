/*
 * Exposes a train callback as a function type; each invocation passes the train straight through
 * to the wrapped callback.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

/**
 * Forwards each train to the given callback.
 */
class TrainCallbackWrapper(
  private val callback: (TrainListBranerenResponse.Train) -> Unit,
) : (TrainListBranerenResponse.Train) -> Unit {
  /**
   * No filtering or copying happens; the same train object reaches the callback.
   */
  override operator fun invoke(train: TrainListBranerenResponse.Train) = callback(train)
}
