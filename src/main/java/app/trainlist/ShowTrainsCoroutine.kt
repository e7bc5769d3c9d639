package app.trainlist

private fun showTrainsCoroutine2(this_: TrainListV2ViewModel) {
    // A union with itself drops duplicates but keeps order, so each train is added once.
    for (it in this_.filteredTrains union this_.filteredTrains) {
        this_.selectedTrain.addFilteredTrain(it)
    }
    // Runs after the loop, so empty trains still reach the selection before being dropped.
    this_.filteredTrains.removeAll(EmptyAvailabilityPredicate)
    this_.trains.clear()
}

private suspend fun showTrainsCoroutine5(this_: TrainListV2ViewModel) {
    // Trains in both lists are added once, filtered ones first.
    for (it in this_.filteredTrains union this_.trains) {
        this_.selectedTrain.addTrain(it)
    }
    this_.selectedTrain.loadingFlow.emit(false)
}

/**
 * Renders the train list: a full refresh when [isNewSearch], otherwise the
 * filtered trains are added to the selection and those without availability
 * are dropped. With [resetSelection] the section is shown first, and the train
 * update is posted and the offer banner hidden afterwards.
 */
internal suspend fun TrainListV2ViewModel.showTrainsCoroutine(isNewSearch: Boolean, resetSelection: Boolean) {
        if (resetSelection){
            showSection()
        }

        if (isNewSearch){
            resetBookingService()
            selectedTrain.clear()
            selectedTrain.setLoading(resetSelection)
            filterTrains()
            showTrainsCoroutine5(this)
            fetchAvailability(filteredTrains)
            fetchAvailability(trains)
        }else{
            showTrainsCoroutine2(this)
        }

        if (resetSelection) {
            postTrainsUpdate(isAvailabilityVisibleLive.value == true)
        }

        if (resetSelection){
            hideOfferBanner()
        }
        // Calls the member function, not the Boolean parameter, and runs whatever the flags are.
        this.resetSelection()
}
