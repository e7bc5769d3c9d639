package bookings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import bookings.ui.BookingEmptyContent
import bookings.ui.BookingItemCallback
import bookings.ui.BookingItemContent
import bookings.ui.CancellationBadgeContent
import bookings.ui.JourneyActionsContent
import bookings.ui.JourneyInfoContent
import bookings.ui.MyBookingsV2FragmentUi
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData
import io.AppTypography

/**
 * The my-bookings pieces that the screen's decompiled parts call but do not hold: the screen
 * frame, the tab content, one list row, a card's footer and the trip assurance strip.
 */
object MyBookingsComposables {

    /**
     * The screen frame: remembers the selected tab (0 upcoming, 1 past) and date filter, and lays
     * out the app bar and the tab content through the screen's layout block.
     */
    @JvmStatic
    @Composable
    fun fragmentUi(
        ui: MyBookingsV2FragmentUi,
        backPressed: Function0<Unit>,
        onBookingSelected: Function1<MyBookingItemData, Unit>,
        bookAgain: Function1<MyBookingItemData?, Unit>
    ) {
        val tabState = remember { mutableStateOf(0) }
        val filterState = remember { mutableStateOf(RequestManagerModule.DateRangeFilter.SHOW_ALL) }
        val scope = remember { b2.ConstraintLayoutScope() }
        Box(modifier = Modifier.fillMaxSize()) {
            JourneyInfoContent(
                scope, 0,
                object : gu.Function0<Unit> {
                    override fun invoke() {}
                },
                ui,
                object : gu.Function0<Unit> {
                    override fun invoke() = backPressed.invoke()
                },
                0, filterState,
                object : gu.Function1<MyBookingItemData, Unit> {
                    override fun invoke(item: MyBookingItemData) = onBookingSelected.invoke(item)
                },
                tabState,
                object : gu.Function1<MyBookingItemData?, Unit> {
                    override fun invoke(item: MyBookingItemData?) = bookAgain.invoke(item)
                }
            ).renderJourneyInfo(currentComposer, 0)
        }
    }

    /**
     * Below the app bar: the upcoming and past tabs, then the bookings of the selected tab (and,
     * for past bookings, of the chosen date range), or the empty state when there are none.
     */
    @JvmStatic
    @Composable
    fun mainLayout(
        ui: MyBookingsV2FragmentUi,
        modifier: Modifier,
        selectedTab: Int,
        selectedFilter: RequestManagerModule.DateRangeFilter?,
        onBookingClick: Function1<Any?, Any?>,
        onTabSelected: Function1<Any?, Any?>,
        onBookAgain: Function1<Any?, Any?>
    ) {
        val bookings = ui.filterBookings(selectedTab, selectedFilter ?: RequestManagerModule.DateRangeFilter.SHOW_ALL)
        Column(modifier = modifier) {
            ui.tabSelector(listOf("Upcoming", "Past"), selectedTab, { index: Int -> onTabSelected.invoke(index); Unit }, currentComposer, 0)
            if (bookings.isEmpty()) {
                val scope = remember { ConstraintLayoutScope() }
                BookingEmptyContent(
                    scope, 0, {}, onBookAgain, 0, ui, selectedTab, ui.viewModel.upcomingBookings.size
                ).Content(currentComposer, 0)
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(bookings.size) { index ->
                        BookingItemContent(ui, bookings[index], onBookingClick, onBookAgain, index, 0)
                            .t(this, currentComposer, 0)
                    }
                }
            }
        }
    }

    /** One row of the list: the badge strip over the booking card; a tap opens the booking. */
    @JvmStatic
    @Composable
    fun bookingListItem(
        module: bookings.ui.RequestManagerModule,
        item: MyBookingItemData,
        onClick: Function1<Any?, Any?>,
        onBookAgain: Function1<Any?, Any?>,
        index: Int
    ) {
        val scope = remember { b2.ehxz8DtE1h8kfhK6ql40() }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(onClick = { BookingItemCallback(onClick, item).invoke() })
        ) {
            CancellationBadgeContent(scope, 0, {}, item, module, onBookAgain, index, 0).Content(currentComposer, 0)
        }
    }

    /** A card's footer: the PNR, and "Book Again", which books the same route again. */
    @JvmStatic
    @Composable
    fun journeyActionsAndInfo(modifier: Modifier, item: MyBookingItemData, onBookAgain: Function1<Any?, Any?>) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "PNR: " + (item.pnrNumber ?: "-"),
                color = colorResource(R.color.text_dark_grey),
                fontSize = 12.sp,
                fontFamily = AppTypography.getFontFamily()
            )
            Text(
                text = "Book Again",
                modifier = JourneyActionsContent(onBookAgain, item).invoke(Modifier, currentComposer, 0) as Modifier,
                color = colorResource(R.color.orange_primary),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.getFontFamily()
            )
        }
    }

    /** A strip like the free cancellation one: a shield icon and "Trip Assurance Included". */
    @JvmStatic
    @Composable
    fun taStrip(modifier: Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(colorResource(R.color.fcs_gradient_color_1))
                .padding(start = 20.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_trip_assurance_shield),
                contentDescription = "",
                modifier = Modifier.size(14.dp)
            )
            Text(
                text = "Trip Assurance Included",
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(R.color.avl_golden),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.getFontFamily()
            )
        }
    }
}
