package `in`.braneren.trainmanandroidapp._3xRefund.models

import og.upSjVUx8xoBZkN32Z002

/**
 * All fields default to null, so account and UPI fields can be set together; nothing here ties
 * either set to refundMode.
 */
data class RefundBankDetailsRequest(
    @upSjVUx8xoBZkN32Z002("tm_booking_id")
    var tmBookingId: String? = null,
    @upSjVUx8xoBZkN32Z002("refund_mode")
    var refundMode: String? = null,
    @upSjVUx8xoBZkN32Z002("ac_number")
    var acNumber: String? = null,
    @upSjVUx8xoBZkN32Z002("ifsc_code")
    var ifscCode: String? = null,
    @upSjVUx8xoBZkN32Z002("ac_holder_name")
    var acHolderName: String? = null,
    @upSjVUx8xoBZkN32Z002("phone")
    var phone: String? = null,
    @upSjVUx8xoBZkN32Z002("upi_id")
    var upiId: String? = null,
    @upSjVUx8xoBZkN32Z002("pnr_number")
    var pnrNumber: String? = null
)
