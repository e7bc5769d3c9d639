package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the config by its SerializedName key, so renaming a property keeps the
 * mapping while editing a key string drops that value. Every field defaults to null, so a key
 * missing from the config leaves its text null and callers must handle that.
 */
data class ZenleVioFirebaseConfigModel(
    @field:SerializedName("refund_ta_header_text")
    var refundTaHeaderText: String? = null,
    @field:SerializedName("refund_ta_sub_title_tex")
    var refundTaSubTitleTex: String? = null,
    @field:SerializedName("refund_ta_ticket_price_title")
    var refundTaTicketPriceTitle: String? = null,
    @field:SerializedName("refund_ta_ticket_price_sub_title")
    var refundTaTicketPriceSubTitle: String? = null,
    @field:SerializedName("refund_ta_3x_refund_price_title")
    var refundTa3xRefundPriceTitle: String? = null,
    @field:SerializedName("refund_ta_3x_refund_price_sub_title")
    var refundTa3xRefundPriceSubTitle: String? = null,
    @field:SerializedName("refund_ta_per_person_text")
    var refundTaPerPersonText: String? = null,
    @field:SerializedName("refund_ta_no_check_box_subtitle_text")
    var refundTaNoCheckBoxSubtitleText: String? = null,
    @field:SerializedName("refund_ta_yes_check_box_subtitle_text")
    var refundTaYesCheckBoxSubtitleText: String? = null,
    @field:SerializedName("ta_bottomsheet_header_text")
    var taBottomsheetHeaderText: String? = null,
    @field:SerializedName("ta_bottomsheet_sub_title_text")
    var taBottomsheetSubTitleText: String? = null,
    @field:SerializedName("ta_bottomsheet_train_ticket_remains_waitlisted")
    var taBottomsheetTrainTicketRemainsWaitlisted: String? = null,
    @field:SerializedName("ta_bottomsheet_train_ticket_confirmed")
    var taBottomsheetTrainTicketConfirmed: String? = null
)
