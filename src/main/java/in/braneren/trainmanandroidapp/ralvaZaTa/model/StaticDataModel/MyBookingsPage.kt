package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import og.upSjVUx8xoBZkN32Z002

/**
 * Defaults to an empty strip rather than null, yet still accepts null.
 */
data class MyBookingsPage (
    @upSjVUx8xoBZkN32Z002("booking_card_bottom_strip")
    var bookingCardBottomStrip : BookingCardBottomStrip? = BookingCardBottomStrip()
)
