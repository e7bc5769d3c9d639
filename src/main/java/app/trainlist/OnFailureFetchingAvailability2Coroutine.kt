/*
 * Hands the train unchanged to the onSuccess callback, calling it synchronously exactly once.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train

/**
 * Invokes [onSuccess] with [train].
 */
internal fun onFailureFetchingAvailability2Coroutine(onSuccess: (Train) -> Unit, train: Train) {
    onSuccess(train)
}
