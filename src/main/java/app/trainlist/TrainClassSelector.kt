/*
 * Sets a train's selectedClassIndex to the last position of the given code among its ':'-separated
 * classes, or 0 when absent.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

fun TrainListBranerenResponse.Train.selectClassIndex(currentSelectedClassCode: String) {
    var selectedIndex = 0
    for ((index, stringVal) in classStringWithoutGeneral.split(":").toTypedArray().withIndex()) {
        if (currentSelectedClassCode == stringVal) {
            selectedIndex = index
        }
    }
    selectedClassIndex = selectedIndex
}
