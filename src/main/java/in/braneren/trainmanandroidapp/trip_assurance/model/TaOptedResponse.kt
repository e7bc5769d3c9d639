package `in`.braneren.trainmanandroidapp.trip_assurance.model

import og.upSjVUx8xoBZkN32Z002

data class TaOptedResponse(@upSjVUx8xoBZkN32Z002("data")
                           var data: Data? = null,
                           @upSjVUx8xoBZkN32Z002("error")
                           var error: String? = "",
                           @upSjVUx8xoBZkN32Z002("success")
                           var success: Boolean? = false) {
    /**
     * isTripCancelled is the only non-nullable flag and defaults to false. taOpted and the text
     * fields may be null, so callers must handle null.
     */
    data class Data(
        @upSjVUx8xoBZkN32Z002("ta_opted")
        var taOpted: Boolean? = false,
        @upSjVUx8xoBZkN32Z002("trip_cancelled")
        var isTripCancelled:Boolean = false,
        @upSjVUx8xoBZkN32Z002("cs_contact")
        var csSupportNum:String? = null,
        @upSjVUx8xoBZkN32Z002("pb_id")
        var pbId: String? = null,
        @upSjVUx8xoBZkN32Z002("mode")
        var mode: String? = null,
        @upSjVUx8xoBZkN32Z002("refund_details_text_status")
        var refundDetailsTextStatus: String? = null
    )
}
