package `in`.braneren.trainmanandroidapp._3xRefund.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every field defaults to null, so neither identifier is required by this class.
 */
data class GetRefundDetailsRequest(
    @upSjVUx8xoBZkN32Z002("pnr_number")
    var pnrNumber: String? = null,
    @upSjVUx8xoBZkN32Z002("tm_booking_id")
    var tmBookingId: String? = null
)
