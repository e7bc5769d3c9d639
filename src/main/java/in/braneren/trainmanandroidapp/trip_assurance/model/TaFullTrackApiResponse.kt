package `in`.braneren.trainmanandroidapp.trip_assurance.model

import `in`.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse
import json.JsonFieldName

/**
 * success defaults to false, so a response without that flag reads as unsuccessful.
 */
data class TaFullTrackApiResponse(


    @JsonFieldName("data") var data : Data?=null,
    @JsonFieldName("error") var error : String?="",
    @JsonFieldName("success") var success : Boolean?=false

) {

    /**
     * JSON keys differ from property names: "wl" fills wait, "contact-no" fills contactNo,
     * "show_wallet_link" fills canShowWalletLink. Renaming a property is harmless, but changing a
     * key string breaks mapping.
     */
    data class Data (
    @JsonFieldName("cnf") var cnf : ArrayList<Status> = ArrayList(),
    @JsonFieldName("wl") var wait : ArrayList<Status> = ArrayList(),
    @JsonFieldName("final_status") var finalStatus : FinalStatus?=null,
    @JsonFieldName("conclusive") var conclusive : Conclusive?=null,
    @JsonFieldName("contact-no") var contactNo : String?=null,
    @JsonFieldName("flight_booked") var flightBooked: Boolean?=false,
    @JsonFieldName("ta_fee") var taFee: String?="",
    @JsonFieldName("tm_cash_added") var tmCashAdded: String?="",
    @JsonFieldName("tm_fee_processed") var tmFeeProcessed: Boolean?=false,
    @JsonFieldName("show_wallet_link") var canShowWalletLink: Boolean?=false,
    @JsonFieldName("3x_refund_bank_details") var refundDetails: RefundBankDetailsResponse.RefundBankDetailsData?=null

    )
    {

        /**
         * actionId is local state and starts at 1. body reads the "sub-title" key.
         */
        data class Conclusive (

            @JsonFieldName("sub-title") var body : String?=null,
            @JsonFieldName("button_text") var buttonText : String?=null,
            @JsonFieldName("is_return_ticket_flow") var isReturnTicketFlow : Boolean?=false,
            @JsonFieldName("title") var title : String?=null,

            // Local state, no serialized name
            var actionId: Int?=1
            )



        /**
         * The divider and padding flags are row layout state, not JSON. By default a row has a
         * bottom divider only.
         */
        data class Status (

            @JsonFieldName("status") var taStatusFromServer : String?="",
            @JsonFieldName("sub-title") var subTitle : String?="",
            @JsonFieldName("title") var title : String?="",

            // Local state, no serialized name
            var bottomDividerNeedToShow: Boolean=true,
            var leftDividerNeedToShow: Boolean=false,
            var needPaddingAtEnd: Boolean=false
            )


        /**
         * Uses the same cnf/wl pair and Status rows as Data.
         */
        data class FinalStatus (
            @JsonFieldName("cnf") var cnf : ArrayList<Status> = ArrayList(),
            @JsonFieldName("wl") var wait : ArrayList<Status> = ArrayList()
        )

    }
}
