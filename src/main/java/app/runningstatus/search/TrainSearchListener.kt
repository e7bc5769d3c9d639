/*
 * FormValidationUiState calls it with the tapped row's train, once per tap.
 */
package app.runningstatus.search

import app.reminder.model.TrainInfo

/**
 * Told when the user picks one of the trains found for the typed name or number.
 */
interface TrainSearchListener {
    fun onSearchedTrainClick(trainInfo: TrainInfo)
}
