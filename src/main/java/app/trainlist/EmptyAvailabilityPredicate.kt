package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train

/**
 * Predicate for [MutableList.removeAll] that reports whether a train has no availability.
 */
internal object EmptyAvailabilityPredicate: (Train) -> Boolean {
    private fun onRemovingEmptyAvailability7Coroutine(train: Train): Boolean {
        // A null display list counts as empty, so such trains are removed too.
        return train.avlDisplayList.isNullOrEmpty()
    }

    override fun invoke(p1: Train): Boolean = onRemovingEmptyAvailability7Coroutine(p1)
}
