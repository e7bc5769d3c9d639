/*
 * Maps six named JSON keys, such as the success, pending-payment and failed-transaction popups, to
 * nullable PopupData fields that Gson fills, with one content object for each popup case.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.Popup

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build it without arguments and any key absent from
 * the JSON stays null.
 */
data class Popup(
    @field:SerializedName("success_popup")
    var successPopup: PopupData? = null,
    @field:SerializedName("no_longer_eligible_popup")
    var noLongerEligiblePopup: PopupData? = null,
    @field:SerializedName("booking_limit_exceeded_popup")
    var bookingLimitExceededPopup: PopupData? = null,
    @field:SerializedName("on_back_press_popup")
    var onBackPressPopup: PopupData? = null,
    @field:SerializedName("transaction_failed_popup")
    var transactionFailedPopup: PopupData? = null,
    @field:SerializedName("payment_pending_popup")
    var paymentPendingPopup: PopupData? = null
)
