/*
 * Handles actions raised by a home widget item: it first records the widget position on the
 * fragment, then dispatches on the action code. Code 1 opens the item, code 2 deletes it by its
 * unique id, and code 3 removes the sticky view, but only when no item or id is present.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import booking.BookingAvailability
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay

internal class BookingActionHandler(private val fragment: HomeFragmentV2) : (CYBModelForDisplay?, Int, Int) -> Unit {
    override fun invoke(dataModel: CYBModelForDisplay?, actionType: Int, widgetPosition: Int) {
        with(fragment) {
            // This is set before any branch, so even an unmatched action code updates the stored
            // position.
            widgetPositionForUpdate = widgetPosition
            val primaryKey = dataModel?.uniqueId
            if (primaryKey != null) {
                when(actionType) {
                    // click Action
                    1 -> {
                        // The loading flag turns on only when opening actually proceeds; otherwise
                        // it is reset to false and nothing opens.
                        if (BookingAvailability.isBookingAllowed(requireContext())) {
                            homeViewModel?.loadingLiveData2?.value = true
                            onCybDisplayAction(dataModel, activity, homeViewModel, widgetPosition)
                        } else {
                            homeViewModel?.loadingLiveData2?.value = false
                        }
                    }
                    // discard action
                    2 -> {
                        homeViewModel?.deleteFieldBasedOnPrimaryKey(primaryKey)
                    }
                }
            } else {
                when(actionType) {
                    // remove the sticky widget
                    3 -> {
                        cybController?.removeStickyView()
                    }
                }
            }
        }
    }
}
