package `in`.braneren.trainmanandroidapp._3xRefund.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every property has a default, so this can be built with no arguments. Data starts as an empty
 * RefundBankDetailsData rather than null, but it is still nullable and may be set to null.
 */
data class RefundBankDetailsResponse(
    @upSjVUx8xoBZkN32Z002("data") var refundBankDetailsData: RefundBankDetailsData? = RefundBankDetailsData(),
    @upSjVUx8xoBZkN32Z002("success") var success: Boolean? = null,
    @upSjVUx8xoBZkN32Z002("error") var error:String?=null
){
    /**
     * Every field is nullable except retry, which defaults to false.
     */
    data class RefundBankDetailsData(
            @upSjVUx8xoBZkN32Z002("user_id") var userId : String? = null,
            @upSjVUx8xoBZkN32Z002("tm_booking_id") var tmBookingId: String?=null,
            @upSjVUx8xoBZkN32Z002("refund_mode") var refundMode: String?=null,
            @upSjVUx8xoBZkN32Z002("ac_number") var acNumber: String?=null,
            @upSjVUx8xoBZkN32Z002("ifsc_code") var ifscCode: String?=null,
            @upSjVUx8xoBZkN32Z002("ac_holder_name") var acHolderName: String?=null,
            @upSjVUx8xoBZkN32Z002("phone")  var phone: String?=null,
            @upSjVUx8xoBZkN32Z002("upi_id") var upiId: String?=null,
            @upSjVUx8xoBZkN32Z002("pnr_number") var pnrNumber : String? = null,
            @upSjVUx8xoBZkN32Z002("retry") var retry: Boolean = false,
            @upSjVUx8xoBZkN32Z002("note") var note: ArrayList<String>?=null,
            @upSjVUx8xoBZkN32Z002("sub_note") var subNote : String? = null,
            @upSjVUx8xoBZkN32Z002("created_at") var createdAt: String?=null,
            @upSjVUx8xoBZkN32Z002("updated_at") var updatedAt: String?=null

    )
}
