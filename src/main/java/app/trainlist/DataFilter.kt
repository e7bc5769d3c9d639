/*
 * Narrows the view model's train response to the filters the user picked, then splits the
 * survivors into departed and not-yet-departed lists. applySelectedFilters first keeps trains by
 * run day, then passes the list through the class, arrival-time, departure-time, origin and
 * destination filters in that order, each working only on the previous one's output. A filter
 * whose options are all unselected hands its input back untouched, and each selected option logs
 * an analytics event. The final split writes into the shared view model and asks dataProcessor to
 * refresh, so it runs last.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainFilterData
import java.util.Calendar

/**
 * dataProcessor supplies the view model that is read and written here, plus the per-train
 * availability list builder and the list refresh.
 */
class DataFilter(var dataProcessor: BookingFormItem) {
    /**
     * Class codes treated as AC; the AC train check matches against them, and isAllowedClass
     * decides from them which availability entries each class filter prunes.
     */
    private val allowedClasses: ArrayList<String> = arrayListOf("1A", "EC", "EA", "2A", "3A", "3E", "CC")

    /**
     * Builds the departure instant from the train's selected date and its HH:mm departure with
     * seconds appended, e.g. depart "14:30" gives "<date> 14:30:00", and compares it with the
     * current time.
     */
    private suspend fun divideDepartedAndNonDepartedTrains(trainList: List<TrainListBranerenResponse.Train>,
                                                           isSilentRefresh: Boolean) {
        val departedTrainList: MutableList<TrainListBranerenResponse.Train> = ArrayList()
        val nonDepartedTrainList: MutableList<TrainListBranerenResponse.Train> = ArrayList()
        for (train in trainList) {
            var isDeparted = false
            // A train with no departure time is never counted as departed.
            if (train.depart != null) {
                val departure = BranerenUtils.parseDateTime(train.currentSelectedDate + " " + train.depart + ":00")
                val now = Calendar.getInstance().time
                // Departed when millisBetween from departure to now returns zero or less.
                isDeparted = BranerenUtils.millisBetween(departure, now) <= 0
            }
            if (isDeparted) {
                departedTrainList.add(train)
            } else {
                nonDepartedTrainList.add(train)
            }
        }
        // Departed trains are stored in filteredTrains and the rest in trains, each replacing the
        // previous contents.
        val viewModel: TrainListV2ViewModel = dataProcessor.viewModel
        viewModel.filteredTrains = departedTrainList
        viewModel.trains = nonDepartedTrainList
        // Availability lists are rebuilt for every train in both lists before the refresh reads
        // them.
        for (train in viewModel.filteredTrains + viewModel.trains) {
            dataProcessor.populateAvlDisplayList(train)
        }
        val hasResults = viewModel.hasResults.value
        // Only a true value triggers updateFlags; null or false leaves the flags as they are.
        if (hasResults != null && hasResults) {
            viewModel.updateFlags(hasResults, false)
        }
        dataProcessor.refreshTrainLists(isSilentRefresh)
    }

    /**
     * Keeps trains whose dcode equals any selected destination; a train has one dcode, so it is
     * added at most once.
     */
    private fun filterByDestinationStation(filterData: TrainFilterData, trainList: MutableList<TrainListBranerenResponse.Train>): MutableList<TrainListBranerenResponse.Train> {
        val filteredList: MutableList<TrainListBranerenResponse.Train> = ArrayList()
        var isDestinationFilterApplied = false
        for (destinationStation in filterData.listOfDestinationStation) {
            if (destinationStation.isSelected) {
                isDestinationFilterApplied = true
                for (train in trainList) {
                    if (train.dcode.equals(destinationStation.stationCode)) {
                        filteredList.add(train)
                    }
                }
            }
        }
        // The return below yields the filtered list whenever any destination is selected, even if
        // it is empty, so later stages and the caller can receive no trains.
        if (isDestinationFilterApplied) {
            trackEvent("DEST_STA_CHANGED")
        }
        // Return original list if no destination filter is applied
        return if (filteredList.size != 0 || (isDestinationFilterApplied == true)) filteredList else trainList
    }

    /**
     * Times are zero-padded "HH:mm" strings compared as text, which orders them like clock times.
     * Both bounds are inclusive, so "06:00" falls in early morning and morning; with both
     * selected, a train arriving at 06:00 is added twice.
     */
    private fun filterByArrivalTime(filterData: TrainFilterData, trainList: MutableList<TrainListBranerenResponse.Train>): MutableList<TrainListBranerenResponse.Train> {
        val filteredList: MutableList<TrainListBranerenResponse.Train> = ArrayList()
        var isTimeFilterApplied = false
        for (trainTime in filterData.listOfArrivalTime) {
            if (trainTime.isSelected) {
                isTimeFilterApplied = true
                if (trainTime.titleText == DepartureTimeFilters.earlyMorning) {
                    trackEvent("ARR_T_EM")
                    for (train in trainList) {
                        // Example: "05:45" is at least "00:00" and at most "06:00", so it lands in
                        // early morning.
                        if ((train.arrive >= "00:00") && (train.arrive <= "06:00")) {
                            filteredList.add(train)
                        }
                    }
                } else if (trainTime.titleText == DepartureTimeFilters.morning) {
                    trackEvent("ARR_T_M")
                    for (train in trainList) {
                        if ((train.arrive >= "06:00") && (train.arrive <= "12:00")) {
                            filteredList.add(train)
                        }
                    }
                } else if (trainTime.titleText == DepartureTimeFilters.afternoon) {
                    trackEvent("ARR_T_A")
                    for (train in trainList) {
                        if ((train.arrive >= "12:00") && (train.arrive <= "18:00")) {
                            filteredList.add(train)
                        }
                    }
                } else if (trainTime.titleText == DepartureTimeFilters.night) {
                    trackEvent("ARR_T_N")
                    for (train in trainList) {
                        // "24:00" as the upper bound admits every time from "18:00" through
                        // "23:59".
                        if ((train.arrive >= "18:00") && (train.arrive <= "24:00")) {
                            filteredList.add(train)
                        }
                    }
                }
            }
        }
        // Return original list if no arrival time filter is applied
        return if (filteredList.size != 0 || (isTimeFilterApplied == true)) filteredList else trainList
    }

    /**
     * Same shape as the destination filter, matching on ocode; an applied filter with no match
     * returns an empty list.
     */
    private fun filterByOriginStation(filterData: TrainFilterData,
                                      trainList: MutableList<TrainListBranerenResponse.Train>
    ): MutableList<TrainListBranerenResponse.Train> {
        val filteredList: MutableList<TrainListBranerenResponse.Train> = ArrayList()
        var isOriginFilterApplied = false
        for (originStation in filterData.listOfOriginStation) {
            if (originStation.isSelected) {
                isOriginFilterApplied = true
                for (train in trainList) {
                    if (train.ocode.equals(originStation.stationCode)) {
                        filteredList.add(train)
                    }
                }
            }
        }
        if (isOriginFilterApplied) {
            trackEvent("ORIGIN_STA_CHANGED")
        }
        // Return original list if no origin filter is applied
        return if (!filteredList.isEmpty() || isOriginFilterApplied) filteredList else trainList
    }

    /**
     * A missing classData counts as neither box ticked.
     */
    private fun filterByClass(filterData: TrainFilterData, trainList: MutableList<TrainListBranerenResponse.Train>): MutableList<TrainListBranerenResponse.Train> {
        val isACFilterApplied = filterData.classData?.acClassSelected ?: false
        val isNonAcFilterApplied = filterData.classData?.nonAcClassSelected ?: false
        if (isACFilterApplied) {
            trackEvent("AC_CHECKBOX_FILTER")
        }
        if (isNonAcFilterApplied) {
            trackEvent("NON_AC_CHECKBOX_FILTER")
        }
        // With neither or both boxes ticked the list passes through unchanged, though every train
        // still gets its availability list built.
        if (!isACFilterApplied && !isNonAcFilterApplied || (isACFilterApplied && isNonAcFilterApplied)) { // selection of class filter does not apply filter or apply AC and non ac both filter we will return original list
            for (train in trainList) {
                dataProcessor.populateAvlDisplayList(train)
            }
            return trainList
        }
        val filteredTrains: MutableList<TrainListBranerenResponse.Train> = ArrayList()
        // For each train the availability list is built, entries for classes outside
        // allowedClasses are removed, and the train is kept if its tclass contains any allowed
        // code, stopping at the first match.
        if (isACFilterApplied) {
            for (train in trainList) {
                dataProcessor.populateAvlDisplayList(train)
                removeDisallowedAvailability(train)
                for (allowedClass in allowedClasses) {
                    if (train.tclass.contains(allowedClass)) {
                        filteredTrains.add(train)
                        break
                    }
                }
            }
            return filteredTrains
        } else if (isNonAcFilterApplied) {
            // Non-AC trains are matched on these codes, while retainAllowedAvailability removes
            // the availability entries whose class is in allowedClasses.
            val classList = arrayListOf("FC", "SL", "2S")
            for (train in trainList) {
                dataProcessor.populateAvlDisplayList(train)
                retainAllowedAvailability(train)
                for (clas in classList) {
                    if (train.tclass.contains(clas)) {
                        filteredTrains.add(train)
                        break
                    }
                }
            }
            return filteredTrains
        }
        return ArrayList()
    }

    /**
     * Does nothing when the response has no trains or no filter data exists.
     */
    suspend fun applySelectedFilters(isSilentRefresh: Boolean) {
        val viewModel: TrainListV2ViewModel = dataProcessor.viewModel
        val trainsResponse = viewModel.trainListResponse
        if (trainsResponse.trains != null) {
            val filterData = viewModel.filterData.value
            val trains: MutableList<TrainListBranerenResponse.Train> = ArrayList()
            val filteredTrains: MutableList<TrainListBranerenResponse.Train> = ArrayList()
            if (filterData != null) {
                val actualTrains = trainsResponse.trains
                val originalTrains: MutableList<TrainListBranerenResponse.Train> = ArrayList()
                // With the all-day filter on, only trains running every day survive; otherwise
                // doesTrainRunOn decides.
                if (filterData.isAllDayTrainFilterApplied()) { // removes all those trains which is not running on everyday
                    for (train in actualTrains) {
                        if (train.doesTrainRunOnAllDay()) originalTrains.add(train)
                    }
                } else {
                    for (train in actualTrains) {
                        if (train.doesTrainRunOn()) originalTrains.add(train)
                    }
                }
                trains.addAll(originalTrains)
            }
            if (filterData != null) {
                // Order matters only for tracking and the class stage's side effects on
                // availability lists; each stage shrinks the list the next one sees.
                val filteredTrainsByClass = filterByClass(filterData, trains)
                val filteredTrainsByArrivalTime = filterByArrivalTime(filterData, filteredTrainsByClass)
                val filteredTrainsByDepartureTime = filterByDepartureTime(filterData, filteredTrainsByArrivalTime)
                val filteredTrainsByOrigin = filterByOriginStation(filterData, filteredTrainsByDepartureTime)
                val filteredTrainsByDestination = filterByDestinationStation(filterData, filteredTrainsByOrigin)
                filteredTrains.addAll(filteredTrainsByDestination)
                // When filterData reports itself empty and the chain produced nothing, the run-day
                // list is used instead.
                if (filterData.isEmpty() && filteredTrains.isEmpty()) { // filter has not applied
                    filteredTrains.addAll(trains)
                }

                // Runs even if filteredTrains is empty, so the view model lists are cleared in
                // that case.
                divideDepartedAndNonDepartedTrains(filteredTrains, isSilentRefresh)
            }
        }
    }

    /**
     * Mirrors the arrival filter on depart with inclusive bounds, so a train leaving at "12:00"
     * falls in both morning and afternoon and is added once per matching selected slot.
     */
    private fun filterByDepartureTime(filterData: TrainFilterData, trainList: MutableList<TrainListBranerenResponse.Train>): MutableList<TrainListBranerenResponse.Train> {
        val filteredList: MutableList<TrainListBranerenResponse.Train> = ArrayList()
        var isTimeFilterApplied = false
        for (trainTime in filterData.listOfDepartureTime) {
            if (trainTime.isSelected) {
                isTimeFilterApplied = true
                if (trainTime.titleText == DepartureTimeFilters.earlyMorning) {
                    trackEvent("DEP_T_EM")
                    for (train in trainList) {
                        if ((train.depart >= "00:00") && (train.depart <= "06:00")) {
                            filteredList.add(train)
                        }
                    }
                } else if (trainTime.titleText == DepartureTimeFilters.morning) {
                    trackEvent("DEP_T_M")
                    for (train in trainList) {
                        if ((train.depart >= "06:00") && (train.depart <= "12:00")) {
                            filteredList.add(train)
                        }
                    }
                } else if (trainTime.titleText == DepartureTimeFilters.afternoon) {
                    trackEvent("DEP_T_A")
                    for (train in trainList) {
                        if ((train.depart >= "12:00") && (train.depart <= "18:00")) {
                            filteredList.add(train)
                        }
                    }
                } else if (trainTime.titleText == DepartureTimeFilters.night) {
                    trackEvent("DEP_T_N")
                    for (train in trainList) {
                        if ((train.depart >= "18:00") && (train.depart <= "24:00")) {
                            filteredList.add(train)
                        }
                    }
                }
            }
        }
        // Return original list if no departure time filter is applied
        return if (filteredList.size != 0 || (isTimeFilterApplied == true)) filteredList else trainList
    }

    /**
     * Every filter event goes through here with the application context.
     */
    private fun trackEvent(eventName: String) {
        BranerenUtils.logEventWithContext(eventName, Braneren.getAppContext())
    }

    /**
     * Removes availability entries whose class is in allowedClasses, keeping the rest in place on
     * the train.
     */
    private fun retainAllowedAvailability(train: TrainListBranerenResponse.Train) {
        train.avlDisplayList.removeAll { avl -> isAllowedClass(avl.trainClass) }
    }

    /**
     * Exact match against allowedClasses, so case or spacing differences count as not allowed.
     */
    fun isAllowedClass(cls: String): Boolean {
        return allowedClasses.contains(cls)
    }

    /**
     * Keeps only availability entries whose class is in allowedClasses, changing the train object
     * in place.
     */
    private fun removeDisallowedAvailability(train: TrainListBranerenResponse.Train) {
        train.avlDisplayList.removeAll { avl -> !isAllowedClass(avl.trainClass) }
    }
}
