/*
 * Fills a LazyListScope with the booking detail sections in a fixed order. A header comes first,
 * then an optional pair of items, then the action, details, FCS check and traveller sections, each
 * preceded by a fixed item from BookingDetailsComposables, and three fixed items at the end. The
 * constructor's view model, sheet callback, action index and popup state are passed unchanged into
 * the composables that take them. Every section that receives the view model therefore shares that
 * instance's state.
 */
package app.booking.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.booking.injection.Refreshable
import booking.viewmodel.BookingDetailFormViewModel
import androidx.compose.foundation.lazy.LazyListState

class BookingListContent(
    private val viewModel: BookingDetailFormViewModel,
    private val onSheetAction: (SheetType, Any) -> Unit,
    private val actionIndex: Int,
    private val popupVisible: MutableState<Boolean>,
    private val context: Context,
    private val detailsState: LazyListState,
    private val refreshable: Refreshable,
    private val fcsEnabled: Boolean
) : (LazyListScope) -> Unit {

    /**
     * Items appear on screen in the order they are added here, so moving a call moves its section.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        val nc = BookingDetailsComposables
        lazyColumn.item {
            TrainListHeader(
                onSheetAction = onSheetAction,
                actionIndex = actionIndex,
                viewModel = viewModel,
                popupVisible = popupVisible
            )
        }
        // The offer check is evaluated each time invoke runs; when it is false, both the fixed
        // item and BookingDetailsItem are left out together.
        if (viewModel.hasZenleVioOffer()) {
            lazyColumn.item(content = nc.Lambda1)
            lazyColumn.item {
                BookingDetailsItem(
                    viewModel = viewModel,
                    context = context
                )
            }
        }
        lazyColumn.item(content = nc.Lambda2)
        lazyColumn.item { BookingActionItem(viewModel, onSheetAction, actionIndex) }
        lazyColumn.item(content = nc.Lambda3)
        lazyColumn.item {
            BookingDetailsItemContent(
                viewModel = viewModel,
                detailsState = detailsState
            )
        }
        lazyColumn.item(content = nc.Lambda4)
        lazyColumn.item {
            FcsBookingCheckItem(
                viewModel = viewModel,
                refreshable = refreshable,
                fcs = fcsEnabled,
                onSheetAction = onSheetAction,
                actionIndex = actionIndex
            )
        }
        lazyColumn.item(content = nc.Lambda5)
        lazyColumn.item {
            TravellerSectionContent(
                viewModel = viewModel,
                onSheetAction = onSheetAction,
                actionIndex = actionIndex
            )
        }
        // Three fixed items close the list, with no dynamic section between them.
        lazyColumn.item(content = nc.Lambda6)
        lazyColumn.item(content = nc.Lambda7)
        lazyColumn.item(content = nc.Lambda8)
    }

}
