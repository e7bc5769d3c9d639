/*
 * Gson models for a trip assurance tracking response: an outer envelope with success, error and an
 * optional Data payload. Data carries two lists of Status steps, one for confirmed and one for
 * waitlisted tickets, plus a FinalStatus with the same two lists, a Conclusive card and fee,
 * wallet and refund fields. Because every constructor parameter has a default, Kotlin also
 * generates a no-argument constructor, so keys missing from the JSON keep these defaults.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.model

import `in`.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse
import com.google.gson.annotations.SerializedName

data class TaFullTrackApiResponse(


    @SerializedName("data") var data : Data?=null,
    @SerializedName("error") var error : String?="",
    @SerializedName("success") var success : Boolean?=false

) {

    /**
     * The JSON keys "wl" and "contact-no" map to wait and contactNo, so renaming a property never
     * changes the wire key.
     */
    data class Data (
    @SerializedName("cnf") var cnf : ArrayList<Status> = ArrayList(),
    @SerializedName("wl") var wait : ArrayList<Status> = ArrayList(),
    @SerializedName("final_status") var finalStatus : FinalStatus?=null,
    @SerializedName("conclusive") var conclusive : Conclusive?=null,
    @SerializedName("contact-no") var contactNo : String?=null,
    @SerializedName("flight_booked") var flightBooked: Boolean?=false,
    @SerializedName("ta_fee") var taFee: String?="",
    @SerializedName("tm_cash_added") var tmCashAdded: String?="",
    @SerializedName("tm_fee_processed") var tmFeeProcessed: Boolean?=false,
    @SerializedName("show_wallet_link") var canShowWalletLink: Boolean?=false,
    @SerializedName("3x_refund_bank_details") var refundDetails: RefundBankDetailsResponse.RefundBankDetailsData?=null

    )
    {

        /**
         * With no key of its own, actionId keeps its default of 1 unless the JSON has a key named
         * actionId or the app sets it.
         */
        data class Conclusive (

            @SerializedName("sub-title") var body : String?=null,
            @SerializedName("button_text") var buttonText : String?=null,
            @SerializedName("is_return_ticket_flow") var isReturnTicketFlow : Boolean?=false,
            @SerializedName("title") var title : String?=null,

            // Local state, no serialized name
            var actionId: Int?=1
            )



        /**
         * The three divider and padding flags start as shown bottom divider, no left divider and
         * no end padding. The app adjusts them per step.
         */
        data class Status (

            @SerializedName("status") var taStatusFromServer : String?="",
            @SerializedName("sub-title") var subTitle : String?="",
            @SerializedName("title") var title : String?="",

            // Local state, no serialized name
            var bottomDividerNeedToShow: Boolean=true,
            var leftDividerNeedToShow: Boolean=false,
            var needPaddingAtEnd: Boolean=false
            )


        /**
         * This uses the same confirmed and waitlist split as Data and reuses Status for each
         * entry.
         */
        data class FinalStatus (
            @SerializedName("cnf") var cnf : ArrayList<Status> = ArrayList(),
            @SerializedName("wl") var wait : ArrayList<Status> = ArrayList()
        )

    }
}
